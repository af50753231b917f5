/*
 * A small working replacement, written for this project, of SoapSerializationEnvelope of the
 * kSOAP2 library (org.ksoap2), because no package registry serves that library.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Writes the SoapObject in bodyOut as a SOAP 1.1 request and reads the text of the answer's
 * "<method>Result" element, which getResponse() then returns as a String.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Kept for the callers: the request is always written the .NET way (parameters in the method's namespace). */
    public boolean dotNet;

    private Object response;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The text of the last answer's "<method>Result" element, or null if it had none. */
    public Object getResponse() {
        return response;
    }

    @Override
    public String createRequest() {
        SoapObject method = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder()
                .append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS).append("\"><soap:Body>")
                .append('<').append(method.name)
                .append(" xmlns=\"").append(escape(method.namespace)).append("\">");
        for (Map.Entry<String, Object> property : method.properties.entrySet()) {
            Object value = property.getValue();
            xml.append('<').append(property.getKey()).append('>')
                    .append(value == null ? "" : escape(value.toString()))
                    .append("</").append(property.getKey()).append('>');
        }
        return xml.append("</").append(method.name).append("></soap:Body></soap:Envelope>")
                .toString();
    }

    @Override
    public void parseResponse(InputStream in) throws IOException, XmlPullParserException {
        String resultName = ((SoapObject) bodyOut).name + "Result";
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, null);
        response = null;
        boolean fault = false;
        String faultCode = null;
        String faultString = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(resultName)) {
                response = parser.nextText();
                return;
            } else if (name.equals("Fault") && SOAP_NS.equals(parser.getNamespace())) {
                fault = true;
            } else if (fault && name.equals("faultcode")) {
                faultCode = parser.nextText();
            } else if (fault && name.equals("faultstring")) {
                faultString = parser.nextText();
            }
        }
        if (fault) {
            throw new IOException("SOAP fault " + faultCode + ": " + faultString);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
