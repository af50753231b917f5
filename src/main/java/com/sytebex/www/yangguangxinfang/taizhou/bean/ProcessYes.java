/*
 * Holds one record of a handling step as String fields, each reached through a plain setter and
 * getter with no conversion or checks. It is Serializable with a fixed version id, so a whole
 * record can be passed between components as one object.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import java.io.Serializable;

/**
 * @describe 办理进程以办结+退回
 */

public class ProcessYes implements Serializable {

	/**
	 * Fixes the serialized form's version id, so instances written by one build can be read by
	 * another while the fields stay compatible; changing this value breaks reading of instances
	 * serialized before the change.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field, including times, counts and flags, is a String, so no parsing happens here and
	 * any field stays null until its setter is called.
	 */
	private String id;
	private String xfid;
	/**
	 * The receiving organisation is described by receiveorgid, receiveorgname and receiveorgdm,
	 * mirroring the sending side's sendorgid, sendorgname and sendorgdm; each is set on its own,
	 * and nothing here keeps the three consistent.
	 */
	private String receiveorgid;
	private String sendorgdm;
	
	/**
	 * helporgids is held as one string, and no splitting into separate ids is done here.
	 */
	private String helporgids;
	private String receiveuserid;
	private String sendorgid;
	private String senduserid;
	/**
	 * sendtime, lastupdatetime, dotime and receiveovertime are stored exactly as given, with no
	 * date parsing or format check.
	 */
	private String sendtime;
	
	private String sendopinion;
	private String handlecontent;
	private String handlemode;
	private String handlestate;
	private String lastupdatetime;
	
	private String lastupdateuser;
	private String dotime;
	private String receiveovertime;
	/**
	 * returnnum is text, so comparing or incrementing it requires parsing by the caller.
	 */
	private String returnnum;
	/**
	 * ext1 to ext3 are stored and returned unchanged, like every other field.
	 */
	private String ext1;
	
	private String ext2;
	private String ext3;
	private String needback;
	private String sendorgname;
	private String sendusername;
	
	private String receiveorgname;
	/**
	 * isinvalid and needback are held as strings rather than booleans, and their allowed values
	 * are not checked here.
	 */
	private String isinvalid;
	private String receiveorgdm;
	private String xqxmc;
	private String receivedeptid;
	private String receiveusername;
	private String lastupdateuserid;
	private String senddeptid;
	private String senddeptname;
	
	
	/**
	 * Accessors follow the lowercase field names, for example getXfid for xfid, and each pair only
	 * reads or writes its own field.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setXfid(String xfid) {
		this.xfid = xfid;
	}

	public String getXfid() {
		return this.xfid;
	}

	public void setReceiveorgid(String receiveorgid) {
		this.receiveorgid = receiveorgid;
	}

	public String getReceiveorgid() {
		return this.receiveorgid;
	}

	public void setHelporgids(String helporgids) {
		this.helporgids = helporgids;
	}

	public String getHelporgids() {
		return this.helporgids;
	}

	public void setReceiveuserid(String receiveuserid) {
		this.receiveuserid = receiveuserid;
	}

	public String getReceiveuserid() {
		return this.receiveuserid;
	}

	public void setSendorgid(String sendorgid) {
		this.sendorgid = sendorgid;
	}

	public String getSendorgid() {
		return this.sendorgid;
	}

	public void setSenduserid(String senduserid) {
		this.senduserid = senduserid;
	}

	public String getSenduserid() {
		return this.senduserid;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public String getSendtime() {
		return this.sendtime;
	}

	public void setSendopinion(String sendopinion) {
		this.sendopinion = sendopinion;
	}

	public String getSendopinion() {
		return this.sendopinion;
	}

	public void setHandlecontent(String handlecontent) {
		this.handlecontent = handlecontent;
	}

	public String getHandlecontent() {
		return this.handlecontent;
	}

	public void setHandlemode(String handlemode) {
		this.handlemode = handlemode;
	}

	public String getHandlemode() {
		return this.handlemode;
	}

	public void setHandlestate(String handlestate) {
		this.handlestate = handlestate;
	}

	public String getHandlestate() {
		return this.handlestate;
	}

	public void setLastupdatetime(String lastupdatetime) {
		this.lastupdatetime = lastupdatetime;
	}

	public String getLastupdatetime() {
		return this.lastupdatetime;
	}

	public void setLastupdateuser(String lastupdateuser) {
		this.lastupdateuser = lastupdateuser;
	}

	public String getLastupdateuser() {
		return this.lastupdateuser;
	}

	public void setDotime(String dotime) {
		this.dotime = dotime;
	}

	public String getDotime() {
		return this.dotime;
	}

	public void setReceiveovertime(String receiveovertime) {
		this.receiveovertime = receiveovertime;
	}

	public String getReceiveovertime() {
		return this.receiveovertime;
	}

	public void setReturnnum(String returnnum) {
		this.returnnum = returnnum;
	}

	public String getReturnnum() {
		return this.returnnum;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt1() {
		return this.ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt2() {
		return this.ext2;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExt3() {
		return this.ext3;
	}

	public void setNeedback(String needback) {
		this.needback = needback;
	}

	public String getNeedback() {
		return this.needback;
	}

	public void setSendorgname(String sendorgname) {
		this.sendorgname = sendorgname;
	}

	public String getSendorgname() {
		return this.sendorgname;
	}

	public void setSendusername(String sendusername) {
		this.sendusername = sendusername;
	}

	public String getSendusername() {
		return this.sendusername;
	}

	public void setReceiveorgname(String receiveorgname) {
		this.receiveorgname = receiveorgname;
	}

	public String getReceiveorgname() {
		return this.receiveorgname;
	}

	public void setReceiveusername(String receiveusername) {
		this.receiveusername = receiveusername;
	}

	public String getReceiveusername() {
		return this.receiveusername;
	}

	public void setSenddeptid(String senddeptid) {
		this.senddeptid = senddeptid;
	}

	public String getSenddeptid() {
		return this.senddeptid;
	}

	public void setSenddeptname(String senddeptname) {
		this.senddeptname = senddeptname;
	}

	public String getSenddeptname() {
		return this.senddeptname;
	}

	public void setReceivedeptid(String receivedeptid) {
		this.receivedeptid = receivedeptid;
	}

	public String getReceivedeptid() {
		return this.receivedeptid;
	}

	/**
	 * These accessors use receivedeptname, which is declared at the end of the class; Java allows
	 * a field to be declared after the methods that use it.
	 */
	public void setReceivedeptname(String receivedeptname) {
		this.receivedeptname = receivedeptname;
	}

	public String getReceivedeptname() {
		return this.receivedeptname;
	}

	public void setLastupdateuserid(String lastupdateuserid) {
		this.lastupdateuserid = lastupdateuserid;
	}

	public String getLastupdateuserid() {
		return this.lastupdateuserid;
	}

	public void setIsinvalid(String isinvalid) {
		this.isinvalid = isinvalid;
	}

	public String getIsinvalid() {
		return this.isinvalid;
	}

	public void setSendorgdm(String sendorgdm) {
		this.sendorgdm = sendorgdm;
	}

	public String getSendorgdm() {
		return this.sendorgdm;
	}

	public void setReceiveorgdm(String receiveorgdm) {
		this.receiveorgdm = receiveorgdm;
	}

	public String getReceiveorgdm() {
		return this.receiveorgdm;
	}

	public void setXqxmc(String xqxmc) {
		this.xqxmc = xqxmc;
	}

	public String getXqxmc() {
		return this.xqxmc;
	}
	
	/**
	 * As a plain instance field it is serialized like the others, whatever its position in the
	 * class.
	 */
	private String receivedeptname;


}
