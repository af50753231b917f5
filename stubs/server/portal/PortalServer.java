/*
 * PortalServer: a small working replacement of the petition portal (everything under
 * http://203.0.113.10/MassPortVersions/) and of its SOAP web service
 * (http://192.168.1.66/Webserice/Service.asmx), which cannot be had.
 *
 * It listens on 127.0.0.1 and the app reaches it through the JVM proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so a request line carries the app's own
 * absolute URL; the server dispatches on the path after /MassPortVersions/ or on
 * /Webserice/Service.asmx, and on the query / form parameters (names matched ignoring case,
 * values URL-decoded as UTF-8). The requests and answers are those of the project's SERVER.md.
 *
 * Its petitions, laws and app version come from seed.json beside this class; the complaints,
 * suggestions and evaluations the app submits are kept in memory and answered back from then on.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public final class PortalServer {

    private static final String PORTAL_PATH = "/MassPortVersions/";
    private static final String SOAP_PATH = "/Webserice/Service.asmx";
    private static final String PORTAL_URL = "http://203.0.113.10/MassPortVersions/";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String XML = "text/xml; charset=utf-8";

    /** The seven web-service methods (MyConstants.GET_*) and the columns of their rows. */
    private static final List<String> TABLES = Arrays.asList(
            "Get_qybzk_xfsxjbqkb_sj", "Get_qybzk_cfjdclqk_sj", "Get_qybzk_cfjdclyj_sj",
            "Get_qybzk_sqfcjdclqk_sj", "Get_qybzk_cfyj_sj", "Get_qybzk_sqfhjdclqk_sj", "Get_qybzk_chyj_sj");
    private static final int[] COLUMNS = {13, 14, 12, 9, 12, 9, 12};

    /** Opinion book fields (XinFangIDScanOpinionBookBean); ReData carries them in lower case. */
    private static final String[] OPINION = {"SdFs", "SdR", "SdSj", "QsBz", "YjsNr", "XfrYj"};

    /** XinFangIDScanBasicInformationBean field and the petition (ReData) field it comes from. */
    private static final String[][] BASIC = {
        {"XfId", "id"}, {"VisitorName", "visitorname"}, {"IdCard", "idcard"}, {"Mobile", "mobilephone"},
        {"Address", "address"}, {"TelPhone", "telphone"}, {"Way", "way"}, {"LimitDays", "limitdays"},
        {"VisitTime", "visittime"}, {"AddOrg", "addorg"}, {"LimitTime", "limittime"}, {"TiTle", "title"},
        {"Source", "source"}, {"Aim", "aim"}, {"XfCy", "xfcy"}, {"QuestionType", "questiontype"},
        {"QuestionArea", "questionarea"}, {"Ssxt", "ssxt"}, {"Content", "content"}, {"Result", "result"}};

    /** The ReData fields a complaint (PostXf) may set. */
    private static final List<String> COMPLAINT_FIELDS = Arrays.asList(
            "visitorname", "idcard", "address", "registerplace", "mobilephone", "telphone", "email",
            "postcode", "title", "questiontype", "questionarea", "aim", "content", "isopen", "addorg",
            "addorgid", "limitdays", "source", "way", "xfxsid", "formeraddress", "txdzdm", "zjlx", "zjlxid");
    private static final String[] COMPLAINT_REQUIRED = {"visitorname", "idcard", "mobilephone", "title", "content"};
    private static final String[] SUGGESTION_REQUIRED = {"visitorname", "mobilephone", "title", "content"};

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<JsonObject> petitions = new ArrayList<>();
    private final List<JsonObject> laws = new ArrayList<>();
    private final List<JsonObject> suggestions = new ArrayList<>();
    private final String apkName;
    private final byte[] apk;
    private int appVersion;
    private final HttpServer server;
    private final ExecutorService executor;

    private PortalServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = PortalServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not beside PortalServer.class");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("petitions")) {
            JsonObject p = e.getAsJsonObject();
            checkRows(p);
            p.addProperty("limittime", limitTime(str(p, "visittime"), str(p, "limitdays")));
            petitions.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("laws")) {
            laws.add(e.getAsJsonObject());
        }
        appVersion = seed.get("appVersion").getAsInt();
        apkName = seed.get("apkName").getAsString();
        apk = seed.get("apkContent").getAsString().getBytes(StandardCharsets.UTF_8);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "PortalServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1 at that port (0 = a free port). */
    public static PortalServer start(int port) throws IOException {
        return new PortalServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Changes the version answered by update/version.xml. */
    public synchronized void setAppVersion(int version) {
        appVersion = version;
    }

    public static void main(String[] args) throws IOException {
        PortalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
    }

    // ---- HTTP ----

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Reply reply;
            try {
                URI uri = ex.getRequestURI();
                String path = decode(uri.getRawPath(), false);
                byte[] body = readAll(ex.getRequestBody());
                if (path.equalsIgnoreCase(SOAP_PATH)) {
                    reply = soap(body);
                } else if (path.regionMatches(true, 0, PORTAL_PATH, 0, PORTAL_PATH.length())) {
                    Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    parseForm(uri.getRawQuery(), params);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (type == null || type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                        parseForm(new String(body, StandardCharsets.UTF_8), params);
                    }
                    synchronized (this) {
                        reply = portal(path.substring(PORTAL_PATH.length()), params);
                    }
                } else {
                    reply = notFound(path);
                }
            } catch (RuntimeException e) {
                reply = new Reply(500, "text/plain; charset=utf-8", "server error: " + e);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static Reply json(JsonElement e) {
        return new Reply(200, JSON, GSON.toJson(e));
    }

    private static Reply notFound(String what) {
        return new Reply(404, "text/plain; charset=utf-8", "not found: " + what);
    }

    private static Reply file(String name, byte[] bytes) {
        String lower = name.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".txt") ? "text/plain; charset=utf-8"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        return new Reply(200, type, bytes);
    }

    // ---- the portal ----

    private Reply portal(String name, Map<String, String> q) {
        String lower = name.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "xfcx_id.ashx":
                return json(queryById(q));
            case "xfcx_idcard.ashx":
                return json(queryByIdCard(q));
            case "post_pj.ashx":
                return json(evaluate(q));
            case "postxf.ashx":
                return json(complain(q));
            case "porthandler.ashx":
                return portHandler(q);
            case "update/version.xml":
                return new Reply(200, XML, "<update><version>" + appVersion + "</version><name>" + xmlEscape(apkName)
                        + "</name><url>" + xmlEscape(PORTAL_URL + "update/" + encode(apkName)) + "</url></update>");
            default:
                break;
        }
        if (lower.equals("update/" + apkName.toLowerCase(Locale.ROOT))) {
            return file(apkName, apk);
        }
        String[] parts = name.split("/", 3);
        if (parts.length == 3 && parts[0].equalsIgnoreCase("attach")) {
            JsonObject a = attachment(find(parts[1]), parts[2]);
            if (a != null) {
                return file(str(a, "name"), str(a, "content").getBytes(StandardCharsets.UTF_8));
            }
        }
        return notFound(name);
    }

    private Reply portHandler(Map<String, String> q) {
        String action = q.containsKey("action") ? q.get("action") : "";
        JsonObject p = find(q.get("xfid"));
        switch (action.toLowerCase(Locale.ROOT)) {
            case "xfbasicmsg":
                if (p == null) {
                    JsonObject none = new JsonObject();
                    none.addProperty("Message", "无数据！");
                    return json(none);
                }
                return json(basicMsg(p));
            case "dostatelist":
                return json(stateList(p));
            case "dfyjsdata":
                return json(opinionBook(p));
            case "getattachmentdata":
                return json(attachments(p));
            case "pingjiastate":
                return json(pingJiaState(p));
            case "iscanpjstate":
                String why = whyNotEvaluable(p);
                JsonObject o = new JsonObject();
                o.addProperty("ResultState", why == null);
                o.addProperty("Note", why == null ? "该信访件已办结，可以评价" : why);
                return json(o);
            case "insertrmjyxfj":
                return json(suggest(q));
            case "policylaw":
                return json(lawPage(q.get("pagenum")));
            case "lawdetail":
                return json(lawDetail(q.get("lawid")));
            default:
                return notFound("PortHandler.ashx?action=" + action);
        }
    }

    /** XfCx_Id.ashx?id=&mobilephone= */
    private JsonObject queryById(Map<String, String> q) {
        String id = given(q, "id");
        String phone = given(q, "mobilephone");
        if (id == null || phone == null) {
            return result("CxError");
        }
        JsonObject p = find(id);
        if (p == null || !phone.equals(str(p, "mobilephone"))) {
            return result("none");
        }
        JsonObject o = result("success");
        o.addProperty("type", "1");
        JsonArray process = new JsonArray();
        for (JsonObject step : steps(p)) {
            JsonObject s = step.deepCopy();
            s.addProperty("xfid", str(p, "id"));
            process.add(s);
        }
        JsonObject evaluation = obj(p, "evaluation");
        o.addProperty("isprocess", process.size() > 0 ? "yes" : "no");
        o.addProperty("ispj", evaluation != null ? "yes" : "no");
        if (evaluation == null) {
            o.addProperty("iscanpj", whyNotEvaluable(p) == null ? "yes" : "no");
        }
        JsonArray reData = new JsonArray();
        reData.add(reData(p));
        o.add("reData", reData);
        o.add("process", process);
        if (evaluation != null) {
            JsonObject pj = evaluation.deepCopy();
            pj.addProperty("xfid", str(p, "id"));
            JsonArray pjinfo = new JsonArray();
            pjinfo.add(pj);
            o.add("pjinfo", pjinfo);
        }
        return o;
    }

    /** XfCx_IdCard.ashx?visitorname=&id=(ID card)&mobilephone= */
    private JsonObject queryByIdCard(Map<String, String> q) {
        String name = given(q, "visitorname");
        String idcard = given(q, "id");
        String phone = given(q, "mobilephone");
        if (name == null || idcard == null || phone == null) {
            return result("CxError");
        }
        JsonArray reData = new JsonArray();
        for (JsonObject p : petitions) {
            if (name.equals(str(p, "visitorname")) && idcard.equalsIgnoreCase(str(p, "idcard"))
                    && phone.equals(str(p, "mobilephone"))) {
                reData.add(reData(p));
            }
        }
        if (reData.size() == 0) {
            return result("none");
        }
        JsonObject o = result("success");
        o.addProperty("type", "2");
        o.add("reData", reData);
        return o;
    }

    /** The petition as a ReData object: its plain fields, plus the opinion book in lower case. */
    private static JsonObject reData(JsonObject p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        JsonObject book = obj(p, "opinionBook");
        if (book != null) {
            for (String f : OPINION) {
                o.addProperty(f.toLowerCase(Locale.ROOT), str(book, f));
            }
        }
        return o;
    }

    private static JsonObject basicMsg(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String[] f : BASIC) {
            o.addProperty(f[0], str(p, f[1]));
        }
        List<JsonObject> steps = steps(p);
        JsonObject last = steps.isEmpty() ? new JsonObject() : steps.get(steps.size() - 1);
        o.addProperty("ZsjbId", str(last, "id"));
        o.addProperty("SendorgName", str(last, "sendorgname"));
        o.addProperty("ReceiveOrgName", str(last, "receiveorgname"));
        o.addProperty("SendTime", str(last, "sendtime"));
        o.addProperty("handlemode", str(last, "handlemode"));
        o.addProperty("Message", "");
        o.addProperty("IsEnd", "1".equals(str(p, "isend")) ? 1 : 0);
        return o;
    }

    private static JsonArray stateList(JsonObject p) {
        JsonArray a = new JsonArray();
        if (p == null) {
            return a;
        }
        for (JsonObject step : steps(p)) {
            JsonObject o = new JsonObject();
            o.addProperty("XfId", str(p, "id"));
            o.addProperty("ZsjbId", str(step, "id"));
            o.addProperty("SendorgName", str(step, "sendorgname"));
            o.addProperty("ReceiveOrgName", str(step, "receiveorgname"));
            o.addProperty("SendTime", str(step, "sendtime"));
            o.addProperty("handlemode", str(step, "handlemode"));
            o.addProperty("IsEnd", "1".equals(str(step, "handlestate")) ? 1 : 0);
            a.add(o);
        }
        return a;
    }

    private static JsonObject opinionBook(JsonObject p) {
        JsonObject o = new JsonObject();
        JsonObject book = p == null ? null : obj(p, "opinionBook");
        if (book != null) {
            o.addProperty("XfId", str(p, "id"));
            for (String f : OPINION) {
                o.addProperty(f, str(book, f));
            }
        }
        return o;
    }

    private static JsonArray attachments(JsonObject p) {
        JsonArray a = new JsonArray();
        if (p == null || !p.has("attachments")) {
            return a;
        }
        for (JsonElement e : p.getAsJsonArray("attachments")) {
            JsonObject at = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("AttachmentName", str(at, "name"));
            o.addProperty("AttachmentPath",
                    PORTAL_URL + "attach/" + encode(str(p, "id")) + "/" + encode(str(at, "name")));
            o.addProperty("Type", str(at, "type"));
            a.add(o);
        }
        return a;
    }

    private static JsonObject attachment(JsonObject p, String name) {
        if (p == null || !p.has("attachments")) {
            return null;
        }
        for (JsonElement e : p.getAsJsonArray("attachments")) {
            if (name.equals(str(e.getAsJsonObject(), "name"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray pingJiaState(JsonObject p) {
        JsonArray a = new JsonArray();
        JsonObject ev = p == null ? null : obj(p, "evaluation");
        if (ev != null) {
            JsonObject o = new JsonObject();
            o.addProperty("Type1", "单位");
            o.addProperty("Grade1", str(ev, "grade1"));
            o.addProperty("Content1", str(ev, "content1"));
            o.addProperty("Type2", "部门");
            o.addProperty("Grade2", str(ev, "grade2"));
            o.addProperty("Content2", str(ev, "content2"));
            a.add(o);
        }
        return a;
    }

    /** Null when the petition can be evaluated (known, finished, not yet evaluated), else why not. */
    private static String whyNotEvaluable(JsonObject p) {
        if (p == null) {
            return "未找到该信访件，不能评价";
        }
        if (obj(p, "evaluation") != null) {
            return "该信访件已评价，不能重复评价";
        }
        if (!"1".equals(str(p, "isend"))) {
            return "该信访件尚未办结，暂不能评价";
        }
        return null;
    }

    /** Post_Pj.ashx: id, grade1, content1, grade2, content2. */
    private JsonObject evaluate(Map<String, String> q) {
        JsonObject p = find(q.get("id"));
        String grade1 = given(q, "grade1");
        String grade2 = given(q, "grade2");
        if (whyNotEvaluable(p) != null || grade1 == null || grade2 == null) {
            return result("error");
        }
        JsonObject ev = new JsonObject();
        ev.addProperty("grade1", grade1);
        ev.addProperty("content1", q.containsKey("content1") ? q.get("content1") : "");
        ev.addProperty("grade2", grade2);
        ev.addProperty("content2", q.containsKey("content2") ? q.get("content2") : "");
        ev.addProperty("pjtime", LocalDateTime.now().format(TIME));
        p.add("evaluation", ev);
        return result("success");
    }

    /** PostXf.ashx: a new petition under a new id, not yet finished, being sorted. */
    private JsonArray complain(Map<String, String> q) {
        JsonArray answer = new JsonArray();
        for (String f : COMPLAINT_REQUIRED) {
            if (given(q, f) == null) {
                answer.add(result("error"));
                return answer;
            }
        }
        long max = 0;
        for (JsonObject p : petitions) {
            max = Math.max(max, Long.parseLong(str(p, "id")));
        }
        String now = LocalDateTime.now().format(TIME);
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(max + 1));
        for (String f : COMPLAINT_FIELDS) {
            p.addProperty(f, q.containsKey(f) ? q.get(f).trim() : "");
        }
        if (!str(p, "limitdays").matches("\\d{1,4}")) {
            p.addProperty("limitdays", "60");
        }
        p.addProperty("visittime", now);
        p.addProperty("addtime", now);
        p.addProperty("endtime", "");
        p.addProperty("isend", "0");
        p.addProperty("isxf", "10");
        p.addProperty("result", "");
        p.addProperty("limittime", limitTime(now, str(p, "limitdays")));
        p.add("steps", new JsonArray());
        p.add("attachments", new JsonArray());
        petitions.add(p);
        JsonObject o = result("success");
        o.addProperty("xfid", str(p, "id"));
        answer.add(o);
        return answer;
    }

    /** PortHandler.ashx?action=InsertRmjyXfj: visitorname, mobilephone, title, content. */
    private JsonObject suggest(Map<String, String> q) {
        JsonObject s = new JsonObject();
        for (String f : SUGGESTION_REQUIRED) {
            String v = given(q, f);
            if (v == null) {
                return result("error");
            }
            s.addProperty(f, v);
        }
        s.addProperty("id", String.valueOf(suggestions.size() + 1));
        s.addProperty("addtime", LocalDateTime.now().format(TIME));
        suggestions.add(s);
        return result("success");
    }

    private JsonArray lawPage(String pagenum) {
        JsonArray a = new JsonArray();
        int page;
        try {
            page = Integer.parseInt(pagenum == null ? "" : pagenum.trim());
        } catch (NumberFormatException e) {
            return a;
        }
        for (int i = Math.max(0, (page - 1) * 10); page >= 1 && i < Math.min(laws.size(), page * 10); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(laws.get(i), "id"));
            o.addProperty("title", str(laws.get(i), "title"));
            a.add(o);
        }
        return a;
    }

    private JsonObject lawDetail(String lawid) {
        for (JsonObject law : laws) {
            if (str(law, "id").equals(lawid == null ? null : lawid.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(law, "id"));
                o.addProperty("title", str(law, "title"));
                o.addProperty("content", str(law, "content"));
                return o;
            }
        }
        return new JsonObject();
    }

    // ---- the SOAP web service ----

    private Reply soap(byte[] body) {
        Element method = null;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = f.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            Document doc = builder.parse(new ByteArrayInputStream(body));
            Node soapBody = doc.getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
            method = soapBody == null ? null : firstElement(soapBody.getFirstChild());
        } catch (Exception e) {
            return fault("soap:Client", "请求不是有效的SOAP 1.1消息");
        }
        if (method == null) {
            return fault("soap:Client", "SOAP消息中没有方法");
        }
        String name = method.getLocalName();
        if (!TABLES.contains(name)) {
            return fault("soap:Client", "未知的方法：" + name);
        }
        String infoid = null;
        for (Element e = firstElement(method.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
            if ("infoid".equals(e.getLocalName())) {
                infoid = e.getTextContent().trim();
            }
        }
        JsonArray row;
        synchronized (this) {
            row = row(find(infoid), name);
        }
        if (row == null) {
            return fault("soap:Server", "无数据：" + infoid);
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject result = new JsonObject();
        result.add("Rows", rows);
        return new Reply(200, XML, "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body>"
                + "<" + name + "Response xmlns=\"service\"><" + name + "Result>" + xmlEscape(GSON.toJson(result))
                + "</" + name + "Result></" + name + "Response></soap:Body></soap:Envelope>");
    }

    private static Reply fault(String code, String text) {
        return new Reply(500, XML, "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body><soap:Fault>"
                + "<faultcode>" + code + "</faultcode><faultstring>" + xmlEscape(text) + "</faultstring>"
                + "</soap:Fault></soap:Body></soap:Envelope>");
    }

    private static Element firstElement(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    /**
     * The petition's row of that table: from the seed, or for the basic table of a submitted
     * petition, made from what was submitted. Null when there is none.
     */
    private static JsonArray row(JsonObject p, String table) {
        if (p == null) {
            return null;
        }
        JsonObject rows = obj(p, "rows");
        if (rows != null && rows.has(table)) {
            return rows.getAsJsonArray(table).deepCopy();
        }
        if (!table.equals(TABLES.get(0))) {
            return null;
        }
        String idcard = str(p, "idcard");
        String gender = "无";
        String age = "无";
        if (idcard.matches("\\d{17}[\\dXx]")) {
            gender = (idcard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
            try {
                LocalDate birth = LocalDate.parse(idcard.substring(6, 10) + "-" + idcard.substring(10, 12) + "-"
                        + idcard.substring(12, 14));
                LocalDate visit = LocalDate.parse(str(p, "visittime").substring(0, 10));
                age = String.valueOf(Period.between(birth, visit).getYears());
            } catch (RuntimeException e) {
                age = "无";
            }
        }
        String[] values = {str(p, "id"), str(p, "visitorname"), str(p, "visitorname"), "无", gender, age, "1",
            idcard, str(p, "mobilephone"), "无", str(p, "questionarea"), str(p, "address"), str(p, "title")};
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v.trim().isEmpty() ? "无" : v.trim());
        }
        return a;
    }

    /** Seed rows must be what the fragments read: right column count, id first. */
    private static void checkRows(JsonObject p) {
        JsonObject rows = obj(p, "rows");
        if (rows == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : rows.entrySet()) {
            int table = TABLES.indexOf(e.getKey());
            JsonArray row = e.getValue().getAsJsonArray();
            if (table < 0 || row.size() != COLUMNS[table] || !str(p, "id").equals(row.get(0).getAsString())) {
                throw new IllegalStateException("seed.json: bad row " + e.getKey() + " of " + str(p, "id"));
            }
        }
    }

    // ---- helpers ----

    private JsonObject find(String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject p : petitions) {
            if (str(p, "id").equals(id.trim())) {
                return p;
            }
        }
        return null;
    }

    private static List<JsonObject> steps(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        if (p.has("steps")) {
            for (JsonElement e : p.getAsJsonArray("steps")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String limitTime(String visittime, String limitdays) {
        try {
            return LocalDate.parse(visittime.substring(0, 10)).plusDays(Long.parseLong(limitdays)).toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static JsonObject result(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The parameter's value, or null when it is missing or blank. */
    private static String given(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            into.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1), true));
        }
    }

    /** Percent-decodes as UTF-8 (and '+' as a space in forms); a malformed escape stays as it is. */
    private static String decode(String s, boolean plusIsSpace) {
        if (s == null) {
            return "";
        }
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i++) {
            int hi = i + 2 < in.length && in[i] == '%' ? Character.digit(in[i + 1], 16) : -1;
            int lo = hi >= 0 ? Character.digit(in[i + 2], 16) : -1;
            if (lo >= 0) {
                out.write(hi * 16 + lo);
                i += 2;
            } else {
                out.write(plusIsSpace && in[i] == '+' ? ' ' : in[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xmlEscape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
