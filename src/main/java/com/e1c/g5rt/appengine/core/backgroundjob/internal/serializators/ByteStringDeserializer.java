/*
 * Reads a ByteString back from the Base64 text that ByteStringSerializer stores under value.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.bytes.ByteString;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public final class ByteStringDeserializer extends StdDeserializer<ByteString> {
    public static final ByteStringDeserializer INSTANCE = new ByteStringDeserializer();

    private ByteStringDeserializer() {
        super(ByteString.class);
    }

    @Override
    public final ByteString deserialize(
            final JsonParser p,
            final DeserializationContext ctxt) throws IOException
    {
        // The Base64 text is decoded back into bytes; the value field must be a JSON string, since
        // textValue gives null for any other node kind.
        return ByteString.copyFromBase64String(((JsonNode) p.getCodec().readTree(p)).get("value").textValue());
    }
}
