/*
 * Reads the "value" text written by LocalDateTimeSerializer and parses it with
 * LocalDateTime.parse, which expects the ISO date-time form with a "T" between date and time. No
 * time zone is stored or applied, so the result is the same wall-clock value that was written.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.threeten.bp.LocalDateTime;

public final class LocalDateTimeDeserializer extends StdDeserializer<LocalDateTime> {

    public static final LocalDateTimeDeserializer INSTANCE = new LocalDateTimeDeserializer();

    private LocalDateTimeDeserializer() {
        super(LocalDateTime.class);
    }

    @Override
    public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        var root = (JsonNode) p.getCodec().readTree(p);
        return LocalDateTime.parse(root.get("value").textValue());
    }
}
