/*
 * A small working replacement, written for this project, of AsyncHttpResponseHandler of the
 * ThinkAndroid library (com.ta), because no package registry serves that library.
 */
package com.ta.util.http;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives the outcome of an AsyncHttpClient request. Both callbacks run on the thread that
 * created this handler (on the main thread if that thread has no Looper).
 */
public class AsyncHttpResponseHandler {
    final Handler handler;

    public AsyncHttpResponseHandler() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The response body of a 2xx answer. */
    public void onSuccess(String content) {
    }

    /** An I/O error, or an IOException naming the status of a non-2xx answer. */
    public void onFailure(Throwable error) {
    }
}
