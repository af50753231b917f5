/*
 * Carries one query result: four String status fields (ispj, isprocess, type, result) next to
 * three lists of ProcessNo, ReData and Pjinfo entries. Every property is a plain getter and setter
 * with no checks. Each list is the caller's own object held by reference and is null until set.
 * The only difference from the WithProcess bean is that process holds ProcessNo rather than
 * ProcessYes entries.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import java.io.Serializable;

public class XinFangIDQueryResultNoProcessWithPJBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ispj;
	private String isprocess;
	private String type;
	private String result;
	private java.util.List<ProcessNo> process;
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

	public void setProcess(java.util.List<ProcessNo> process) {
	this.process = process;
	}
	public java.util.List<ProcessNo> getProcess() {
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
