/*
 * Rebuilds a key/value pair from the object written by KeyAndValueSerializer. The "key" and
 * "value" fields are each decoded through getTypedValueFromNode from ContainerBaseDeserializer,
 * and the pair's own type comes from getTypeFromNode on the same object. MapDeserializer casts
 * each decoded element of its "values" array to this pair type.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.backgroundjob.internal.JacksonG5TypeResolver;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public final class KeyAndValueDeserializer extends ContainerBaseDeserializer<G5KeyAndValue> {
    public KeyAndValueDeserializer(JacksonG5TypeResolver typeResolver,
                                   ITypeSpecByIdProvider typeProvider,
                                   ObjectMapper mapper) {
        super(G5KeyAndValue.class, typeResolver, typeProvider, mapper);
    }

    @Override
    public G5KeyAndValue<?, ?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        final JsonNode root = p.getCodec().readTree(p);

        var key = getTypedValueFromNode(root.get("key"), ctxt);
        var value = getTypedValueFromNode(root.get("value"), ctxt);
        var g5Type = getTypeFromNode(root);

        // The type read from the node is cast to G5GenType, so a pair whose type is not a
        // G5GenType fails here with ClassCastException.
        return new G5KeyAndValue<>((G5GenType) g5Type, key, value);
    }
}
