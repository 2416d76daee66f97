/*
 * Writes a LocalDateTime as an object tagged "g5-datetime" whose "value" is the ISO text from
 * toString. That text drops zero seconds, for example a time part of "10:05" rather than
 * "10:05:00", and LocalDateTime.parse accepts the shorter form.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

import org.threeten.bp.LocalDateTime;

public final class LocalDateTimeSerializer extends SchedulerBaseSerializer<LocalDateTime> {

    public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();

    private LocalDateTimeSerializer() {
        super(LocalDateTime.class, "g5-datetime");
    }

    @Override
    void internalSerialize(LocalDateTime value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        g.writeStringField("value", value.toString());
    }
}
