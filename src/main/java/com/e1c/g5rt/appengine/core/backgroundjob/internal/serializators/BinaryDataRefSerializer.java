/*
 * Writes a binary object reference as two short fields that BinaryDataRefDeserializer reads back:
 * v holds the blob id bytes in Base64 and p holds the public flag.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.binary.G5BinaryObjectRef;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class BinaryDataRefSerializer extends SchedulerBaseSerializer<G5BinaryObjectRef> {
    public static final BinaryDataRefSerializer INSTANCE = new BinaryDataRefSerializer();

    private BinaryDataRefSerializer() {
        super(G5BinaryObjectRef.class, "g5-binary-data-ref");
    }

    @Override
    @SuppressWarnings("PMD.OnlyOneReturn")
    void internalSerialize(final G5BinaryObjectRef t,
                           final JsonGenerator gen,
                           final SerializerProvider serializers,
                           final TypeSerializer typeSer) throws IOException {
        // Base64 keeps the raw id bytes intact inside a JSON string; the field names must match
        // the ones the deserializer looks up.
        gen.writeStringField("v", t.id().getBytes().toBase64String());
        gen.writeBooleanField("p", t.isPublic());
    }
}
