/*
 * Writes a LocalTime as an object tagged "g5-time" whose "value" is the ISO text from toString.
 * Fractions are written in groups of three digits, so half a second past 10:05:30 becomes
 * "10:05:30.500" and is read back exactly.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

import org.threeten.bp.LocalTime;

public final class LocalTimeSerializer extends SchedulerBaseSerializer<LocalTime> {

    public static final LocalTimeSerializer INSTANCE = new LocalTimeSerializer();

    private LocalTimeSerializer() {
        super(LocalTime.class, "g5-time");
    }

    @Override
    void internalSerialize(LocalTime value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        g.writeStringField("value", value.toString());
    }
}
