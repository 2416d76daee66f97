/*
 * Rebuilds a set from an object whose "values" array holds typed elements and which also carries
 * the set's type. Each element is decoded through getTypedValueFromNode from
 * ContainerBaseDeserializer and added to the buffer from G5Set.initInner. The type from
 * getTypeFromNode then selects the wrapper: G5Set for a SetG5Type spec and G5ReadableSet for a
 * ReadableSetG5Type spec. Any other spec is rejected with an InvalidTypeIdException whose type id
 * is the type's English signature.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.backgroundjob.internal.JacksonG5TypeResolver;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.ReadableSetG5Type;
import com.e1c.g5rt.types.collections.SetG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableSet;
import com.e1c.g5rt.types.collections.impl.G5ReadableSet;
import com.e1c.g5rt.types.collections.impl.G5Set;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.utils.common.LangAlias;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;
import com.fasterxml.jackson.databind.type.SimpleType;

import java.io.IOException;
import java.util.Set;

import java8.lang.Iterables;

public final class SetDeserializer extends ContainerBaseDeserializer<IG5ReadableSet> {

    public SetDeserializer(JacksonG5TypeResolver typeResolver,
                           ITypeSpecByIdProvider typeProvider,
                           ObjectMapper owningMapper) {
        super(IG5ReadableSet.class, typeResolver, typeProvider, owningMapper);
    }

    @Override
    public IG5ReadableSet<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        final JsonNode root = p.getCodec().readTree(p);
        final Set buffer = G5Set.initInner(10);
        Iterables.forEach(root.get("values"), (node) -> buffer.add(getTypedValueFromNode(node, ctxt)));

        // The type is read only after every element has been decoded, so an error in an element is
        // raised before a type mismatch is found.
        final IG5Type g5Type = getTypeFromNode(root);
        if (g5Type.getSpec() instanceof SetG5Type) {
            return (IG5ReadableSet) G5Set.wrap((G5GenType) g5Type, buffer);
        } else if (g5Type.getSpec() instanceof ReadableSetG5Type) {
            return (IG5ReadableSet) G5ReadableSet.wrap((G5GenType) g5Type, buffer);
        }
        throw InvalidTypeIdException.from(p,
                "Expected Set, but actual is " + g5Type,
                SimpleType.constructUnsafe(g5Type.getClass()),
                g5Type.getSignature(LangAlias.English));
    }
}
