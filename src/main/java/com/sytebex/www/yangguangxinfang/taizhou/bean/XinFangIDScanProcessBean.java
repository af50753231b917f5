/*
 * Holds the same fields as XinFangIDScanOpinionBookBean, with the same types and in the same
 * order: the basic-information record plus six extra strings, kept as mutable state behind paired
 * setters and getters. Nothing is validated, converted or derived, and no field depends on
 * another, so values can be set in any order and read back unchanged. The class neither extends
 * nor shares a base with the other beans, so moving data between them means copying field by
 * field, and a field added here does not appear in the others.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

public class XinFangIDScanProcessBean {
    private String XfId;//：信访id
    private String VisitorName;//：姓名
    private String IdCard;//：身份证
    private String Mobile;//：手机号
    private String Address;//：地址
    private String TelPhone;//：固话
    private String Way;//：上访方式
    /**
     * The deadline is held in both LimitDays and LimitTime, and neither is computed from the
     * other, so keeping them consistent is up to whoever sets them.
     */
    private String LimitDays;//：办理时限天数
    /**
     * Visit and send times are plain strings, so sorting or comparing them as text only works if
     * the producer uses a fixed, zero-padded format.
     */
    private String VisitTime;//：来访时间
    private String AddOrg;//：单位
    private String LimitTime;//：办理时限截至日期
    private String TiTle;//：标题
    private String Source;//：来源
    private String Aim;//：上访目的
    private String XfCy;//：信访承诺
    private String QuestionType;//：问题类别
    private String QuestionArea;//：问题归属
    private String Ssxt;//：所涉系统
    private String Content;//：详细内容
    private String Result;//：回复
    private String ZsjbId;//：转上级信访id
    private String SendorgName;//：交办机关
    private String ReceiveOrgName;//：接收机关
    private String SendTime;//：办理时间
    private String handlemode;//：办理状态
    /**
     * As a primitive int it starts at 0 and can never be null, and only setIsEnd gives it another
     * value.
     */
    private int IsEnd;//：错误编码
    private String SdFs;
    private String SdR;
    private String SdSj;
    private String QsBz;
    private String YjsNr;
    private String XfrYj;
    private String Message;//：错误信息

    /**
     * Setters keep the passed reference as it is, so null or empty text is stored without
     * complaint.
     */
    public void setXfId(String XfId){this.XfId=XfId;}
    public String getXfId(){return XfId;}

    public void setVisitorName(String VisitorName){this.VisitorName=VisitorName;}
    public String getVisitorName(){return VisitorName;}

    public void setIdCard(String IdCard){this.IdCard=IdCard;}
    public String getIdCard(){return IdCard;}

    public void setMobile(String Mobile){this.Mobile=Mobile;}
    public String getMobile(){return Mobile;}

    public void setAddress(String Address){this.Address=Address;}
    public String getAddress(){return Address;}

    public void setTelPhone(String TelPhone){this.TelPhone=TelPhone;}
    public String getTelPhone(){return TelPhone;}

    public void setWay(String Way){this.Way=Way;}
    public String getWay(){return Way;}

    public void setLimitDays(String LimitDays){this.LimitDays=LimitDays;}
    public String getLimitDays(){return LimitDays;}

    public void setVisitTime(String VisitTime){this.VisitTime=VisitTime;}
    public String getVisitTime(){return VisitTime;}

    public void setAddOrg(String AddOrg){this.AddOrg=AddOrg;}
    public String getAddOrg(){return AddOrg;}

    public void setLimitTime(String LimitTime){this.LimitTime=LimitTime;}
    public String getLimitTime(){return LimitTime;}

    /**
     * JavaBeans introspection turns getTiTle into the property tiTle, so binding that looks up
     * title by name does not match.
     */
    public void setTiTle(String TiTle){this.TiTle=TiTle;}
    public String getTiTle(){return this.TiTle;}

    public void setSource(String Source){this.Source=Source;}
    public String getSource(){return this.Source;}

    public void setAim(String Aim){this.Aim=Aim;}
    public String getAim(){return this.Aim;}

    public void setXfCy(String XfCy){this.XfCy=XfCy;}
    public String getXfCy(){return this.XfCy;}

    public void setQuestionType(String QuestionType){this.QuestionType=QuestionType;}
    public String getQuestionType(){return this.QuestionType;}

    public void setQuestionArea(String QuestionArea){this.QuestionArea=QuestionArea;}
    public String getQuestionArea(){return this.QuestionArea;}

    public void setSsxt(String Ssxt){this.Ssxt=Ssxt;}
    public String getSsxt(){return this.Ssxt;}

    public void setContent(String Content){this.Content=Content;}
    public String getContent(){return this.Content;}

    public void setResult(String Result){this.Result=Result;}
    public String getResult(){return this.Result;}

    public void setZsjbId(String ZsjbId){this.ZsjbId=ZsjbId;}
    public String getZsjbId(){return this.ZsjbId;}

    public void setSendorgName(String SendorgName){this.SendorgName=SendorgName;}
    public String getSendorgName(){return this.SendorgName;}

    public void setReceiveOrgName(String ReceiveOrgName){this.ReceiveOrgName=ReceiveOrgName;}
    public String getReceiveOrgName(){return this.ReceiveOrgName;}

    public void setSendTime(String SendTime){this.SendTime=SendTime;}
    public String getSendTime(){return this.SendTime;}

    /**
     * The field keeps its lower-case spelling handlemode, while the accessors capitalise it in the
     * usual way.
     */
    public void setHandlemode(String handlemode){this.handlemode=handlemode;}
    public String getHandlemode(){return this.handlemode;}

    /**
     * Because getIsEnd returns int, JavaBeans rules read the property isEnd through this
     * get-prefixed getter.
     */
    public void setIsEnd(int IsEnd){this.IsEnd=IsEnd;}
    public int getIsEnd(){return this.IsEnd;}

    public void setSdFs(String SdFs){this.SdFs=SdFs;}
    public String getSdFs(){return this.SdFs;}

    public void setSdR(String SdR){this.SdR=SdR;}
    public String getSdR(){return this.SdR;}

    public void setSdSj(String SdSj){this.SdSj=SdSj;}
    public String getSdSj(){return this.SdSj;}

    public void setQsBz(String QsBz){this.QsBz=QsBz;}
    public String getQsBz(){return this.QsBz;}

    public void setYjsNr(String YjsNr){this.YjsNr=YjsNr;}
    public String getYjsNr(){return this.YjsNr;}

    /**
     * The six added accessors mirror the opinion-book bean exactly, so code written against one
     * carries over to the other with only the type name changed.
     */
    public void setXfrYj(String XfrYj){this.XfrYj=XfrYj;}
    public String getXfrYj(){return this.XfrYj;}

    public void setMessage(String Message){this.Message=Message;}
    public String getMessage(){return this.Message;}
}
