/*
 * Serializes objects to JSON through the parent serializer and appends a CRLF line ending to every
 * result.
 */
package hu.obratix.android.http.oauth;

import java.io.Serializable;

import org.codegist.crest.serializer.ObjectToJSONSerializer;

public class CustomObjectToJSONSerializer extends ObjectToJSONSerializer {

    @Override
    public String serialize(Serializable object) {
        String ret = super.serialize(object);
        return ret + "\r\n";
    }

}
