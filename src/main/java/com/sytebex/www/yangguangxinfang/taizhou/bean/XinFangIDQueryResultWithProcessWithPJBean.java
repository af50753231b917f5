/*
 * Same shape as the NoProcess bean, except that process holds ProcessYes entries; the other six
 * properties and the serialVersionUID of 1L match. The setters keep the given list objects
 * themselves, so a caller that later adds to or clears a list changes what the getters return. The
 * isprocess string is stored separately, and nothing here checks it against which kind of list is
 * present.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import java.io.Serializable;

/**
 *ID查询返回数据结果 （进行过办理的数据）
 */
public class XinFangIDQueryResultWithProcessWithPJBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ispj;
	private String isprocess;
	private String type;
	private String result;
	private java.util.List<ProcessYes> process;
	private java.util.List<ReData> reData;
	private java.util.List<Pjinfo> pjinfo;

	public void setIspj(String ispj) {
	this.ispj = ispj;
	}
	public String getIspj() {
	return ispj;
	}

	public void setIsprocess(String isprocess) {
	this.isprocess = isprocess;
	}
	public String getIsprocess() {
	return isprocess;
	}

	public void setType(String type) {
	this.type = type;
	}
	public String getType() {
	return type;
	}

	public void setResult(String result) {
	this.result = result;
	}
	public String getResult() {
	return result;
	}

	public void setProcess(java.util.List<ProcessYes> process) {
	this.process = process;
	}
	public java.util.List<ProcessYes> getProcess() {
	return process;
	}

	public void setReData(java.util.List<ReData> reData) {
	this.reData = reData;
	}
	public java.util.List<ReData> getReData() {
	return reData;
	}

	public void setPjinfo(java.util.List<Pjinfo> pjinfo) {
	this.pjinfo = pjinfo;
	}
	public java.util.List<Pjinfo> getPjinfo() {
	return pjinfo;
	}

}
