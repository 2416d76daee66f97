/*
 * Writes a ByteString as Base64 text under value so that arbitrary bytes fit into a JSON string;
 * ByteStringDeserializer decodes the same field.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.bytes.ByteString;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public final class ByteStringSerializer extends SchedulerBaseSerializer<ByteString> {
    public static final ByteStringSerializer INSTANCE = new ByteStringSerializer();

    private ByteStringSerializer() {
        super(ByteString.class, "g5-byte-string");
    }

    @Override
    @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.AvoidInstanceofChecksInCatchClause"})
    void internalSerialize(final ByteString t,
                           final JsonGenerator gen,
                           final SerializerProvider serializers,
                           final TypeSerializer typeSer) throws IOException {

        // For example, the bytes 0x01 0x02 0x03 are written as "AQID" and decoded back to the same
        // three bytes.
        gen.writeStringField("value", t.toBase64String());
    }
}
