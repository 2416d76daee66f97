/*
 * Writes the null value as an object carrying only the "g5-null" type tag. internalSerialize adds
 * nothing, and NullDeserializer maps the tag back to the single NullValue.INSTANCE.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.base.NullG5Type;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

public final class NullSerializer extends SchedulerBaseSerializer<NullG5Type.NullValue> {

    public static final NullSerializer INSTANCE = new NullSerializer();

    private NullSerializer() {
        super(NullG5Type.NullValue.class, "g5-null");
    }

    @Override
    void internalSerialize(NullG5Type.NullValue value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer) {}
}
