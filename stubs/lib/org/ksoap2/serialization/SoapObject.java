/*
 * A small working replacement, written for this project, of SoapObject of the kSOAP2 library
 * (org.ksoap2), because no package registry serves that library.
 */
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/** A web-service method call: the method's namespace and name, and its parameters in order. */
public class SoapObject {
    final String namespace;
    final String name;
    final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }
}
