/*
 * Writes arrays, sets and maps through one routine. The collection's own type fields go first.
 * They are followed by a values array holding each element, serialized with its runtime class's
 * serializer and type information.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.collections.iface.IG5Iterable;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;
import com.e1c.g5rt.types.collections.iface.IG5ReadableSet;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class G5IterableSerializer<T extends IG5Iterable> extends SchedulerBaseSerializer<T> {
    /**
     * One shared instance per collection kind; each passes its interface and name to
     * SchedulerBaseSerializer.
     */
    public static final G5IterableSerializer<IG5ReadableArray> ARRAY_INSTANCE = new G5IterableSerializer<>(IG5ReadableArray.class, "g5-array");
    public static final G5IterableSerializer<IG5ReadableSet> SET_INSTANCE = new G5IterableSerializer<>(IG5ReadableSet.class, "g5-set");
    public static final G5IterableSerializer<IG5ReadableMap> MAP_INSTANCE = new G5IterableSerializer<>(IG5ReadableMap.class, "g5-map");

    private G5IterableSerializer(Class<T> t, String name) {
        super(t, name);
    }


    @Override
    @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.AvoidInstanceofChecksInCatchClause"})
    void internalSerialize(final T t,
                           final JsonGenerator gen,
                           final SerializerProvider serializers,
                           final TypeSerializer typeSer) throws IOException
    {
        G5TypeSerializer.INSTANCE.internalSerialize(t.getG5Type(), gen, serializers, typeSer);
        gen.writeArrayFieldStart("values");
        for (Object value : t) {
            // serializeWithType embeds a type id in every element, which the reading side needs to
            // pick each element's deserializer, as ContainerBaseDeserializer does with
            // g5-ref-type.
            serializers.findValueSerializer(value.getClass()).serializeWithType(value, gen, serializers, typeSer);
        }
        gen.writeEndArray();

    }
}
