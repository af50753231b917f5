/*
 * A small working replacement, written for this project, of SoapEnvelope of the kSOAP2 library
 * (org.ksoap2), because no package registry serves that library.
 */
package org.ksoap2;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/** A SOAP message: what is sent (bodyOut) and how the answer is read. Only SOAP 1.1 is spoken. */
public abstract class SoapEnvelope {
    public static final int VER11 = 110;

    /** The request body; the transport expects an org.ksoap2.serialization.SoapObject. */
    public Object bodyOut;

    protected SoapEnvelope(int version) {
    }

    /** The whole request document (called by the transport). */
    public abstract String createRequest();

    /** Reads the response document; throws an IOException for a SOAP fault (called by the transport). */
    public abstract void parseResponse(InputStream in) throws IOException, XmlPullParserException;
}
