/*
 * A small working replacement, written for this project, of MarshalBase64 of the kSOAP2 library
 * (org.ksoap2), because no package registry serves that library.
 */
package org.ksoap2.serialization;

/**
 * Would teach the envelope to send byte[] values as base64. This project sends only strings, so
 * register() is a no-op: every property is written as the text of its value.
 */
public class MarshalBase64 {

    public void register(SoapSerializationEnvelope envelope) {
    }
}
