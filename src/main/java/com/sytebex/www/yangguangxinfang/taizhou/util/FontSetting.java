/*
 * Returns content as a SpannableString with characters from font_start (inclusive) to font_end
 * (exclusive) in bold. Indexes outside the text make setSpan throw.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class FontSetting {
	public static SpannableString setFont(String content, int font_start,
			int font_end) {
		SpannableString spannable = new SpannableString(content);
		spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
				font_start, font_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}
}
