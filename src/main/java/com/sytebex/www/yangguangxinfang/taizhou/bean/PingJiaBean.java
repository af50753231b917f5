/*
 * Holds two parallel sets of evaluation data, a type, a grade and a content text for slots 1 and
 * 2, each with a plain getter and setter. All values are strings, so grades are kept as text and
 * any numeric use needs parsing by the caller.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

public class PingJiaBean {
	private String Type1;
	private String Type2;
	private String Grade1; // 评分1
	private String Grade2; // 评分2
	private String Content1; // 评价1
	private String Content2; // 评价2

	public void setType1(String Type1) {
		this.Type1 = Type1;
	}

	public String getType1() {
		return this.Type1;

	}

	public void setType2(String Type2) {
		this.Type2 = Type2;

	}

	public String getType2() {
		return this.Type2;
	}

	public void setGrade1(String Grade1) {
		this.Grade1 = Grade1;

	}

	public String getGrade1() {
		return this.Grade1;
	}

	public void setGrade2(String Grade2) {
		this.Grade2 = Grade2;
	}

	public String getGrade2() {
		return this.Grade2;
	}

	public void setContent1(String Content1) {
		this.Content1 = Content1;
	}

	public String getContent1() {
		return this.Content1;
	}

	public void setContent2(String Content2) {
		this.Content2 = Content2;
	}

	public String getContent2() {
		return this.Content2;
	}
}
