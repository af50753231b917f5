/*
 * A small working replacement, written for this project, of TASyncHttpClient of the ThinkAndroid
 * library (com.ta), because no package registry serves that library.
 */
package com.ta;

import com.ta.util.http.AsyncHttpClient;

import java.io.IOException;

/** Blocking requests on the calling thread; each returns the response body, or null on failure. */
public class TASyncHttpClient {

    public String get(String url) {
        try {
            return AsyncHttpClient.request(url, null);
        } catch (IOException e) {
            return null;
        }
    }

    /** A POST with an empty form body. */
    public String post(String url) {
        try {
            return AsyncHttpClient.request(url, "");
        } catch (IOException e) {
            return null;
        }
    }
}
