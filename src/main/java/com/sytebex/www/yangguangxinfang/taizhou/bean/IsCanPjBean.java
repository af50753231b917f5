/*
 * Holds a boolean result state and a descriptive note, each with a plain getter and setter and no
 * validation.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

public class IsCanPjBean {
	private boolean ResultState; // 处理结果
	private String Note; // 处理结果描述

	public void setResultState(boolean ResultState) {
		this.ResultState = ResultState;
	}

	public boolean getResultState() {
		return ResultState;
	}

	public void setNote(String Note) {
		this.Note = Note;
	}

	public String getNote() {
		return Note;
	}
}
