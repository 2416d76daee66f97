/*
 * Writes an object reference as its type's unique id under type_id plus the referenced object
 * under item, the layout G5ItemReferenceDeserializer reads back.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.entity.common.ObjectReference;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class G5ObjectReferenceSerializer extends SchedulerBaseSerializer<ObjectReference> {
    public static final G5ObjectReferenceSerializer INSTANCE = new G5ObjectReferenceSerializer();

    private G5ObjectReferenceSerializer() {
        super(ObjectReference.class, "g5-item-reference");
    }

    @Override
    @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.AvoidInstanceofChecksInCatchClause"})
    void internalSerialize(final ObjectReference t,
                           final JsonGenerator gen,
                           final SerializerProvider serializers,
                           final TypeSerializer typeSer) throws IOException {
        String id = t.getG5Type().getUniqueId();
        Object item = t.getObject();
        // The order matters to the reader, which locates item with a field-order search.
        gen.writeStringField("type_id", id);
        gen.writeFieldName("item");
        // The object is serialized by the serializer for its runtime class with type information,
        // so the reader can resolve its type from g5-ref-type before decoding it.
        serializers.findValueSerializer(item.getClass()).serializeWithType(item, gen, serializers, typeSer);
    }
}
