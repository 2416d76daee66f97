/*
 * Reads the "value" text written by LocalTimeSerializer and parses it with LocalTime.parse. Parse
 * accepts hour and minute alone, or with seconds and a fraction, such as "10:05" or "10:05:30.5",
 * and any other text makes it throw DateTimeParseException.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.threeten.bp.LocalTime;

public final class LocalTimeDeserializer extends StdDeserializer<LocalTime> {

    public static final LocalTimeDeserializer INSTANCE = new LocalTimeDeserializer();

    private LocalTimeDeserializer() {
        super(LocalTime.class);
    }

    @Override
    public LocalTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        var root = (JsonNode) p.getCodec().readTree(p);
        return LocalTime.parse(root.get("value").textValue());
    }
}
