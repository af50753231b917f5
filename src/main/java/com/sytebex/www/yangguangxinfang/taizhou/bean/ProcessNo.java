/*
 * Serializable type with no fields, for process entries without handling.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import java.io.Serializable;

/**
 * 无办理流程时查询结果中的process
 */
public class ProcessNo implements Serializable {
	private static final long serialVersionUID = 1L;
}
