/*
 * Holds the shared endpoints, storage path, download status codes and SOAP method names. Most HTTP
 * endpoints are built by appending a handler path and an action query to URL. Several contain {0},
 * {1} and {2} placeholders that callers fill in positional order. The SOAP entries come in pairs:
 * a method name, and an action formed from NAMESPACE, a slash and that name. The review fragments
 * pass both of these, with a SoapObject, to HttpUtil.
 */
package com.sytebex.www.yangguangxinfang.taizhou.constant;

import android.os.Environment;

import java.io.File;

/**
 * 常量类
 */
public class MyConstants {
    //webservice的地址
    public static final String webServiceUrl =  "http://192.168.1.66/Webserice/Service.asmx";
    /**
     * Serves as the namespace of the SOAP objects and as the prefix of every *_SOAP_ACTION value
     * in this class.
     */
    public static final String NAMESPACE =  "service";
    //信访查询地址
    public static final String QUERY_URL_1 = "http://203.0.113.10/MassPortVersions/XfCx_Id.ashx?id={0}&mobilephone={1}";

    /**
     * Takes three placeholders: visitor name, then id, then mobile phone.
     */
    public static final String QUERY_URL_2 = "http://203.0.113.10/MassPortVersions/XfCx_IdCard.ashx?visitorname={0}&id={1}&mobilephone={2}";
    public static final String URL = "http://203.0.113.10/MassPortVersions/";
    /**
     * Like the other action endpoints, this is derived from URL, so changing the base address
     * moves all of them at once.
     */
    public static final String SEND_CODE = URL + "PortHandler.ashx?action=InsertToService";
    //下载文件存放路径
    public static final String FILE_PATH = Environment.getExternalStorageDirectory() + File.separator;
    //文件下载状态--正在下载
    public static final int DOWNLOADING = 1;
    //文件下载状态--下载完毕
    public static final int FILE_DOWNLOAD_FINISH = 3;
    //服务器下载文件的文件夹
    public static final String SERVER_URL = URL + "update/";
    //记录版本号的xml
    public static final String XML_FILE_NAME = "version.xml";
    //标识xml下载完毕
    public static final int XML_DOWNLOAD_FINISH = 2;

    public static final String DOWNLOAD_DIR_NAME = "泰州手机信访";

    /**
     * The codes 1, 2, 3 and 4 are distinct ints, so one receiver can switch on them to tell
     * downloading, XML finished, file finished and server failure apart.
     */
    public static final int SERVER_EXCEPTION = 4;

    public static final String SCAN_QUERY_URL_BASIC = URL + "PortHandler.ashx?action=XfBasicMsg&xfid={0}";
    public static final String SCAN_QUERY_URL_PROCESS = URL + "PortHandler.ashx?Action=DoStateList&xfid={0}";
    public static final String SCAN_QUERY_URL_OPINION = URL + "PortHandler.ashx?Action=DfyjSData&xfid={0}";


    /**
     * 满意度评价
     */
    //是否可以提交评价
    public static final String IS_CAN_PING_JIA = URL + "PortHandler.ashx?action=IsCanPjState";
    //提交评价
    public static final String TI_JIAO_PING_JIA = URL + "PortHandler.ashx?action=SubmitPj";

    //查询评价
    public static final String CHA_XUN_PING_JIA = URL + "PortHandler.ashx?action=PingJiaState";

    //短信开关
    public static final String CAN_MSG = URL + "PortHandler.ashx?action=NoteSwitch";

    //问题属地
    public static final String WEN_TI_SHU_DI = URL + "PortHandler.ashx?action=Xfdz";
    //投诉信息的提交
    public static final String COMPLAIN_SUMMIT_URL = URL + "PostXf.ashx";

    //评价的提交
    public static final String EVALUATE_URL = URL + "Post_Pj.ashx";

    //获取当前页面可下载的附件的信息
    public static final String GET_ATTACH_URL = URL + "PortHandler.ashx?action=GetAttachmentData&xfid={0}&isend={1}";

    //人民建议征集
    public static final String REN_MIN_JIAN_YI = URL + "PortHandler.ashx?action=InsertRmjyXfj";


    // 法规政策清单
    public static final String POLICY_LAW_LIST = URL + "PortHandler.ashx?action=PolicyLaw&pagenum={0}";

    // 法规陈述明细
    public static final String POLICY_LAW_DETAIL =URL + "PortHandler.ashx?action=LawDetail&lawid={0}";

    /**
     * WebService方法名及对应的SOAP Action
     */
    public static String GET_BASIC_INFORMATION = "Get_qybzk_xfsxjbqkb_sj";
    /**
     * These fields are not final. The action string is computed once, when the class is
     * initialised; here it is service/Get_qybzk_xfsxjbqkb_sj. Reassigning the method name later
     * would not update the action.
     */
    public static String GET_BASIC_INFORMATION_SOAP_ACTION = NAMESPACE + "/" + GET_BASIC_INFORMATION;

    public static String GET_FIRST_RECEPTION_HANDLE_1 = "Get_qybzk_cfjdclqk_sj";
    public static String GET_FIRST_RECEPTION_HANDLE_1_SOAP_ACTION = NAMESPACE + "/" + GET_FIRST_RECEPTION_HANDLE_1;
    public static String GET_FIRST_RECEPTION_HANDLE_2 = "Get_qybzk_cfjdclyj_sj";
    public static String GET_FIRST_RECEPTION_HANDLE_2_SOAP_ACTION =  NAMESPACE + "/" + GET_FIRST_RECEPTION_HANDLE_2;

    /**
     * The _1 pair feeds ApplyCheckAgainHandleFragment_1 and the _2 pair feeds
     * ApplyCheckAgainHandleFragment_2. Each is called with a single infoid property.
     */
    public static String GET_APPLY_CHECK_AGAIN_HANDLE_1 = "Get_qybzk_sqfcjdclqk_sj";
    public static String GET_APPLY_CHECK_AGAIN_HANDLE_1_SOAP_ACTION = NAMESPACE + "/" + GET_APPLY_CHECK_AGAIN_HANDLE_1;
    public static String GET_APPLY_CHECK_AGAIN_HANDLE_2 = "Get_qybzk_cfyj_sj";
    public static String GET_APPLY_CHECK_AGAIN_HANDLE_2_SOAP_ACTION = NAMESPACE + "/" + GET_APPLY_CHECK_AGAIN_HANDLE_2;

    public static String GET_APPLY_REVIEW_HANDLE_1 = "Get_qybzk_sqfhjdclqk_sj";
    public static String GET_APPLY_REVIEW_HANDLE_1_SOAP_ACTION = NAMESPACE + "/" + GET_APPLY_REVIEW_HANDLE_1;
    public static String GET_APPLY_REVIEW_HANDLE_2 = "Get_qybzk_chyj_sj";
    public static String GET_APPLY_REVIEW_HANDLE_2_SOAP_ACTION = NAMESPACE + "/" + GET_APPLY_REVIEW_HANDLE_2;


}
