/*
 * Reads an XML stream with a pull parser into a flat map from tag name to the text inside it.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 解析版本信息的xml（version、name、url）
 */
public class XMLParse {

    /** 每个元素的文本，以标签名为键 */
    public static HashMap<String, String> parseXml(InputStream inputStream) throws Exception {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        // Text is keyed by the most recent start tag, so nesting is lost and a repeated tag keeps
        // its last text. Whitespace-only text between tags is skipped.
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT && !parser.isWhitespace()) {
                hashMap.put(tag, parser.getText());
            }
        }
        return hashMap;
    }
}
