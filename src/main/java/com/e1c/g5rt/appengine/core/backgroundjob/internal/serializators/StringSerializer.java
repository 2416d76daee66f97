/*
 * Writes a string as an object tagged "g5-string", with the text in a "value" field rather than as
 * a bare JSON string, so it carries a type id like every other SchedulerBaseSerializer subclass.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class StringSerializer extends SchedulerBaseSerializer<String> {

    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
        super(String.class, "g5-string");
    }

    @Override
    void internalSerialize(String s, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        g.writeStringField("value", s);
    }
}
