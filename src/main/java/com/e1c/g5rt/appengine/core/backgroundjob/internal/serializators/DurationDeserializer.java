/*
 * Rebuilds a Duration from the whole milliseconds DurationSerializer writes under value.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.threeten.bp.Duration;

public final class DurationDeserializer extends StdDeserializer<Duration> {
    public static final DurationDeserializer INSTANCE = new DurationDeserializer();

    private DurationDeserializer() {
        super(Duration.class);
    }

    @Override
    public final Duration deserialize(
            final JsonParser p,
            final DeserializationContext ctxt) throws IOException
    {
        // Only millisecond precision survives the round trip: a duration of 1,500,000 nanoseconds
        // is written as 1 and read back as exactly 1 ms.
        return Duration.ofMillis(((JsonNode) p.getCodec().readTree(p)).get("value").asLong());
    }

}
