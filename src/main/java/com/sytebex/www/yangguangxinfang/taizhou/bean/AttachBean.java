/*
 * Carries one attachment's name, path and file type as plain strings, each with a getter and
 * setter. Implementing Serializable lets an instance be put into an Intent or Bundle extra.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import java.io.Serializable;

public class AttachBean implements Serializable {
	private String AttachmentName; // 附件名称
	private String AttachmentPath; // 附件路径
	private String Type; // 文件类型

	public void setAttachmentName(String AttachmentName) {
		this.AttachmentName = AttachmentName;
	}

	public String getAttachmentName() {
		return AttachmentName;
	}

	public void setAttachmentPath(String AttachmentPath) {
		this.AttachmentPath = AttachmentPath;
	}

	public String getAttachmentPath() {
		return AttachmentPath;
	}

	public void setType(String Type) {
		this.Type = Type;
	}

	public String getType() {
		return Type;
	}
}
