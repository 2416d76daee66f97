/*
 * Writes a Boolean as the string "true" or "false" under value, the form BooleanDeserializer
 * parses back.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class BooleanSerializer extends SchedulerBaseSerializer<Boolean> {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    private BooleanSerializer() {
        super(Boolean.class, "g5-boolean");
    }

    @Override
    @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.AvoidInstanceofChecksInCatchClause"})
    void internalSerialize(final Boolean t,
                           final JsonGenerator gen,
                           final SerializerProvider serializers,
                           final TypeSerializer typeSer) throws IOException {
        // The flag is written as text rather than as a JSON boolean because the reading side takes
        // textValue, which is null for a JSON boolean node.
        gen.writeStringField("value", t.toString());
    }
}
