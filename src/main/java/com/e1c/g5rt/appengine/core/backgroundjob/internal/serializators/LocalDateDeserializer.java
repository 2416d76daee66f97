/*
 * Reads the "value" text written by LocalDateSerializer and parses it with LocalDate.parse. The
 * text must be in ISO yyyy-MM-dd form, the same form toString produces, and any other text makes
 * parse throw DateTimeParseException.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.threeten.bp.LocalDate;

public final class LocalDateDeserializer extends StdDeserializer<LocalDate> {

    public static final LocalDateDeserializer INSTANCE = new LocalDateDeserializer();

    private LocalDateDeserializer() {
        super(LocalDate.class);
    }

    @Override
    public LocalDate deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        var root = (JsonNode) p.getCodec().readTree(p);
        return LocalDate.parse(root.get("value").textValue());
    }
}
