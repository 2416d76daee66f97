/*
 * Writes an enum item as a pair of ids, the unique id of its type and its own id, which
 * G5EnumItemDeserializer resolves back.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class G5EnumItemSerializer extends SchedulerBaseSerializer<IG5EnumItem> {
    public static final G5EnumItemSerializer INSTANCE = new G5EnumItemSerializer();

    private G5EnumItemSerializer() {
        super(IG5EnumItem.class, "g5-enum-item");
    }

    @Override
    void internalSerialize(final IG5EnumItem t,
                           final JsonGenerator gen,
                           final SerializerProvider serializers,
                           final TypeSerializer typeSer) throws IOException {
        gen.writeStringField("type_id", t.getG5Type().getUniqueId());
        // The item id goes out through toString; the reading side parses it with
        // FastUUID.parseUUID, so it must have the standard UUID text form.
        gen.writeStringField("value_id", t.id().toString());
    }
}
