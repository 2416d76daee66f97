/*
 * Writes a LocalDate as an object tagged "g5-date" whose "value" field is the ISO text from
 * toString, which LocalDateDeserializer parses back. Years beyond 9999 are written with a leading
 * plus sign, which LocalDate.parse also accepts.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

import org.threeten.bp.LocalDate;

public final class LocalDateSerializer extends SchedulerBaseSerializer<LocalDate> {

    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();

    private LocalDateSerializer() {
        super(LocalDate.class, "g5-date");
    }

    @Override
    void internalSerialize(LocalDate value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        g.writeStringField("value", value.toString());
    }
}
