/*
 * Rebuilds a binary object reference from the compact object BinaryDataRefSerializer writes, with
 * the blob id bytes as Base64 text in v and the public flag in p.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.binary.G5BinaryObjectRef;
import com.e1c.g5rt.blobstorage.api.BlobId;
import com.e1c.g5rt.bytes.ByteString;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public final class BinaryDataRefDeserializer extends StdDeserializer<G5BinaryObjectRef> {
    public static final BinaryDataRefDeserializer INSTANCE = new BinaryDataRefDeserializer();

    private BinaryDataRefDeserializer() {
        super(G5BinaryObjectRef.class);
    }

    @Override
    public final G5BinaryObjectRef deserialize(
            final JsonParser p,
            final DeserializationContext ctxt) throws IOException
    {
        JsonNode node = p.getCodec().readTree(p);
        JsonNode value = node.get("v");
        JsonNode isPublic = node.get("p");
        // The Base64 text is decoded to bytes and turned into the BlobId, the reverse of
        // toBase64String on the writing side.
        ByteString bytes = ByteString.copyFromBase64String(value.textValue());
        // asBoolean turns anything other than a JSON true or the text true into false, so such a
        // reference is read as non-public.
        boolean publicFlag = isPublic.asBoolean();
        return new G5BinaryObjectRef(BlobId.fromBytes(bytes), publicFlag);
    }
}
