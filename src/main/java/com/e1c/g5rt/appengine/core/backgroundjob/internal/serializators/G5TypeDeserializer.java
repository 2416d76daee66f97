/*
 * Rebuilds a type from the object written by G5TypeSerializer. The whole object is read as a tree,
 * and only its "unique_id" string is looked up through IG5Type.deserializeById with the injected
 * provider.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public final class G5TypeDeserializer extends StdDeserializer<IG5Type> {

    private final ITypeSpecByIdProvider typeProvider;

    public G5TypeDeserializer(ITypeSpecByIdProvider typeProvider) {
        super(IG5Type.class);
        this.typeProvider = typeProvider;
    }

    @Override
    public IG5Type deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        var root = (JsonNode) p.getCodec().readTree(p);
        // If "unique_id" is absent, root.get returns null and this line throws
        // NullPointerException.
        return IG5Type.deserializeById(root.get("unique_id").textValue(), typeProvider);
    }
}
