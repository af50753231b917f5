/*
 * Serializable type with no fields, for a result's evaluation info.
 */
package com.sytebex.www.yangguangxinfang.taizhou.bean;

import java.io.Serializable;

/**
 * 查询结果中的评价信息（pjinfo）
 */
public class Pjinfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
