/*
 * Writes a key/value pair as an object tagged "g5-key-and-value" with nested "key" and "value"
 * objects, followed by the pair's "unique_id" type field.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class KeyAndValueSerializer extends SchedulerBaseSerializer<G5KeyAndValue> {
    public static final KeyAndValueSerializer INSTANCE = new KeyAndValueSerializer();

    private KeyAndValueSerializer() {
        super(G5KeyAndValue.class, "g5-key-and-value");
    }

    @Override
    void internalSerialize(G5KeyAndValue value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        // Each part's serializer is looked up by its runtime class and called with the same
        // TypeSerializer, so the part carries its own type id.
        g.writeFieldName("key");
        provider.findValueSerializer(value.getKey().getClass())
                .serializeWithType(value.getKey(), g, provider, typeSer);

        g.writeFieldName("value");
        provider.findValueSerializer(value.getValue().getClass())
                .serializeWithType(value.getValue(), g, provider, typeSer);

        // Calling internalSerialize directly puts "unique_id" into this object instead of a
        // nested, tagged one.
        G5TypeSerializer.INSTANCE.internalSerialize(value.getG5Type(), g, provider, typeSer);
    }
}
