/*
 * Rebuilds a map from an object whose "values" array holds typed key/value pairs and which also
 * carries the map's type. Each array element is decoded through getTypedValueFromNode from
 * ContainerBaseDeserializer and cast to a pair, whose key and value go into a plain HashMap. The
 * type from getTypeFromNode then picks the wrapper: a MapG5Type spec gives G5Map, a
 * ReadableMapG5Type spec gives G5ReadableMap, and any other spec is rejected.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.backgroundjob.internal.JacksonG5TypeResolver;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.MapG5Type;
import com.e1c.g5rt.types.collections.ReadableMapG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;
import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.e1c.g5rt.types.collections.impl.G5Map;
import com.e1c.g5rt.types.collections.impl.G5ReadableMap;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.utils.common.LangAlias;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;
import com.fasterxml.jackson.databind.type.SimpleType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class MapDeserializer extends ContainerBaseDeserializer<IG5ReadableMap> {

    public MapDeserializer(JacksonG5TypeResolver typeResolver,
                           ITypeSpecByIdProvider typeProvider,
                           ObjectMapper owningMapper) {
        super(IG5ReadableMap.class, typeResolver, typeProvider, owningMapper);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public IG5ReadableMap<?, ?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        final JsonNode root = p.getCodec().readTree(p);

        // Pairs are added in array order, so a key that appears twice keeps the value from its
        // last pair.
        final Map buff = new HashMap(10);
        for (JsonNode node : root.get("values")) {
            G5KeyAndValue keyValue = (G5KeyAndValue) getTypedValueFromNode(node, ctxt);
            buff.put(keyValue.getKey(), keyValue.getValue());
        }

        IG5Type g5Type = getTypeFromNode(root);
        if (g5Type.getSpec() instanceof MapG5Type) {
            return (IG5ReadableMap) G5Map.wrap((G5GenType) g5Type, buff);
        }
        if (g5Type.getSpec() instanceof ReadableMapG5Type) {
            return (IG5ReadableMap) G5ReadableMap.wrap((G5GenType) g5Type, buff);
        }
        // Any other spec is reported as an InvalidTypeIdException whose type id is the type's
        // English signature.
        throw InvalidTypeIdException.from(p,
                "Expected Map, but actual is " + g5Type,
                SimpleType.constructUnsafe(g5Type.getClass()),
                g5Type.getSignature(LangAlias.English));
    }
}
