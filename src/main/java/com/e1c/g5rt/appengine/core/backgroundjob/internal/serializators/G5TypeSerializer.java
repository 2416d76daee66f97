/*
 * Writes a type as an object tagged "g5-type" whose only field, "unique_id", holds
 * value.serializeById(), which G5TypeDeserializer reads back. KeyAndValueSerializer calls
 * internalSerialize directly to embed this same field in its own object.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.IG5Type;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class G5TypeSerializer extends SchedulerBaseSerializer<IG5Type> {

    public static final G5TypeSerializer INSTANCE = new G5TypeSerializer();

    private G5TypeSerializer() {
        super(IG5Type.class, "g5-type");
    }

    @Override
    void internalSerialize(IG5Type value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        g.writeStringField("unique_id", value.serializeById());
    }
}
