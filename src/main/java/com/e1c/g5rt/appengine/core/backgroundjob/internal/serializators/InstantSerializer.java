/*
 * Writes an Instant as an object tagged "g5-instant" whose "value" field holds the epoch
 * milliseconds as a decimal string. toEpochMilli drops sub-millisecond precision, so an instant
 * 1.5 ms after the epoch is written as "1".
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

import org.threeten.bp.Instant;

public final class InstantSerializer extends SchedulerBaseSerializer<Instant> {

    public static final InstantSerializer INSTANCE = new InstantSerializer();

    private InstantSerializer() {
        super(Instant.class, "g5-instant");
    }

    @Override
    void internalSerialize(Instant value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        g.writeStringField("value", String.valueOf(value.toEpochMilli()));
    }
}
