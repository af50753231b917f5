/*
 * A small working replacement, written for this project, of HttpTransportSE of the kSOAP2 library
 * (org.ksoap2), because no package registry serves that library.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends a SOAP 1.1 request over HTTP and hands the answer to the envelope. */
public class HttpTransportSE {
    /** Kept for the callers; nothing is recorded. */
    public boolean debug;

    private final String url;
    private final int timeout;

    /** timeout: connect and read timeout in milliseconds. */
    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * POSTs the envelope's request and lets it read the answer. Throws an IOException for a SOAP
     * fault or any other non-2xx status, or an XmlPullParserException for an answer that is not XML.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = envelope.createRequest().getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();
            int status = connection.getResponseCode();
            if (status >= 200 && status <= 299) {
                InputStream in = connection.getInputStream();
                envelope.parseResponse(in);
                in.close();
                return;
            }
            InputStream error = connection.getErrorStream();
            if (status == 500 && error != null) {
                envelope.parseResponse(error); // a SOAP fault comes with status 500 and throws here
            }
            throw new IOException("HTTP " + status + " from " + url);
        } finally {
            connection.disconnect();
        }
    }
}
