/*
 * Returns the text of the "value" field written by StringSerializer. The surrounding object,
 * including its type tag, is read as a tree and then discarded. A "value" that is not a JSON
 * string gives null from textValue.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public final class StringDeserializer extends StdDeserializer<String> {

    public static final StringDeserializer INSTANCE = new StringDeserializer();

    public StringDeserializer() {
        super(String.class);
    }

    @Override
    public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        var root = (JsonNode) p.getCodec().readTree(p);
        return root.get("value").textValue();
    }
}
