/*
 * A small working replacement, written for this project, of RequestParams of the ThinkAndroid
 * library (com.ta), because no package registry serves that library.
 */
package com.ta.util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a form POST, in the order they were first put; a key put again gets the new value,
 * and a null value is not sent.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    /** The fields as an application/x-www-form-urlencoded body, UTF-8. */
    String toFormBody() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // every JVM has UTF-8
        }
        return body.toString();
    }
}
