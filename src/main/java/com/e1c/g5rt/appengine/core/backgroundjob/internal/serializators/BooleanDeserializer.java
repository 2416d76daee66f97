/*
 * Reads a Boolean from the object BooleanSerializer writes, where the flag is stored as the text
 * of value.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public final class BooleanDeserializer extends StdDeserializer<Boolean> {
    public static final BooleanDeserializer INSTANCE = new BooleanDeserializer();

    private BooleanDeserializer() {
        super(Boolean.class);
    }

    @Override
    public final Boolean deserialize(
            final JsonParser p,
            final DeserializationContext ctxt) throws IOException
    {
        // Boolean.valueOf returns true only for "true" in any letter case; any other text, or a
        // missing text value, becomes false.
        return Boolean.valueOf(((JsonNode) p.getCodec().readTree(p)).get("value").textValue());
    }
}
