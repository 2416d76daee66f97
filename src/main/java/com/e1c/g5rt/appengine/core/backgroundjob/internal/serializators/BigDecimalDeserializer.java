/*
 * Reads a BigDecimal back from the object BigDecimalSerializer writes, where the number is kept as
 * text under value.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.math.BigDecimal;

public final class BigDecimalDeserializer extends StdDeserializer<BigDecimal> {
    public static final BigDecimalDeserializer INSTANCE = new BigDecimalDeserializer();

    private BigDecimalDeserializer() {
        super(BigDecimal.class);
    }

    @Override
    public final BigDecimal deserialize(
            final JsonParser p,
            final DeserializationContext ctxt) throws IOException
    {
        // Parsing the string restores both unscaled value and scale, so "123.40" comes back with
        // scale 2; a non-text value gives textValue null, and the constructor then throws.
        return new BigDecimal(((JsonNode) p.getCodec().readTree(p)).get("value").textValue());
    }
}
