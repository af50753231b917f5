/*
 * Serializable shape of an ID query answer whose process list holds ProcessYes entries. Getters
 * expose only that list and reData; ispj, isprocess, type, result and iscanpj have none.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import java.io.Serializable;

/**
 *ID查询返回数据结果 （进行过办理、未评价的数据）
 */
public class XinFangIDQueryResultWithProcessNoPJBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ispj;
	private String isprocess;
	private String type;
	private String result;
	private String iscanpj;
	private java.util.List<ProcessYes> process;
	private java.util.List<ReData> reData;

	public java.util.List<ProcessYes> getProcess() {
	return process;
	}

	public java.util.List<ReData> getReData() {
	return reData;
	}

}
