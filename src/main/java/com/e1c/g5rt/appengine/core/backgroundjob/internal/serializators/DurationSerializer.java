/*
 * Writes a Duration as a JSON number of milliseconds under value, which DurationDeserializer reads
 * back.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

import org.threeten.bp.Duration;

public final class DurationSerializer extends SchedulerBaseSerializer<Duration> {
    public static final DurationSerializer INSTANCE = new DurationSerializer();

    private DurationSerializer() {
        super(Duration.class, "g5-duration");
    }

    @Override
    @SuppressWarnings("PMD.OnlyOneReturn")
    void internalSerialize(final Duration t,
                           final JsonGenerator gen,
                           final SerializerProvider serializers,
                           final TypeSerializer typeSer) throws IOException {
        // toMillis drops any sub-millisecond remainder, so 2.7 ms is written as 2, and it throws
        // ArithmeticException when the duration is too long to fit in a long of milliseconds.
        gen.writeNumberField("value", t.toMillis());
    }
}
