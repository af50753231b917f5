/*
 * A small working replacement, written for this project, of AsyncHttpClient of the ThinkAndroid
 * library (com.ta), because no package registry serves that library.
 */
package com.ta.util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Runs each request on a new thread and reports to the handler on the handler's own thread. */
public class AsyncHttpClient {
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 30000;

    public void get(String url, AsyncHttpResponseHandler handler) {
        send(url, null, handler);
    }

    public void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        send(url, params.toFormBody(), handler);
    }

    private void send(final String url, final String formBody, final AsyncHttpResponseHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String content = request(url, formBody);
                    handler.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSuccess(content);
                        }
                    });
                } catch (final IOException e) {
                    handler.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sends a GET (formBody null) or a form POST and returns the body of a 2xx answer, read as
     * UTF-8; any other status is thrown as an IOException. Also used by com.ta.TASyncHttpClient.
     */
    public static String request(String url, String formBody) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            if (formBody != null) {
                byte[] body = formBody.getBytes("UTF-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
