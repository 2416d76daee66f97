/*
 * Rebuilds a typed array from the JSON object written for array collections. Every entry of the
 * values field is decoded through its own type id. The container type from the same object then
 * decides whether the elements are wrapped as a mutable G5Array or as a G5ReadableArray. Any other
 * container type is rejected with InvalidTypeIdException.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.backgroundjob.internal.JacksonG5TypeResolver;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.ArrayG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.iface.IG5ReadableCollection;
import com.e1c.g5rt.types.collections.impl.G5Array;
import com.e1c.g5rt.types.collections.impl.G5ReadableArray;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.utils.common.LangAlias;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;
import com.fasterxml.jackson.databind.type.SimpleType;

import java.io.IOException;
import java.util.List;

import java8.lang.Iterables;

public final class ArrayDeserializer extends ContainerBaseDeserializer<IG5ReadableArray> {
    public ArrayDeserializer(final JacksonG5TypeResolver typeResolver,
                             final ITypeSpecByIdProvider typeSpecByIdProvider,
                             final ObjectMapper mapper
    ) {
        // The handled class passed to Jackson is IG5ReadableCollection, not the array interface
        // named in the type parameter.
        super(IG5ReadableCollection.class, typeResolver, typeSpecByIdProvider, mapper);
    }

    @Override
    public final IG5ReadableArray<?> deserialize(final JsonParser p, final DeserializationContext ctxt)
            throws IOException {
        JsonNode node = p.getCodec().readTree(p);
        final List list = G5Array.initInner(10);

        // Elements are decoded before the container type is looked up, so a failing element
        // surfaces as UncheckedIOException from getTypedValueFromNode even when the type would
        // later be rejected.
        Iterables.forEach(
                node.get("values"),
                n -> list.add(getTypedValueFromNode(n, ctxt))
        );

        IG5Type g5Type = getTypeFromNode(node);

        // ArrayG5Type is tested first; a type whose spec is ReadableArrayG5Type instead yields a
        // G5ReadableArray over the same list.
        if (g5Type.getSpec() instanceof ArrayG5Type) {
            return G5Array.wrap((G5GenType) g5Type, list);
        } else if (g5Type.getSpec() instanceof ReadableArrayG5Type) {
            return G5ReadableArray.wrap((G5GenType) g5Type, list);
        } else {
            // The exception carries the type's English signature as the rejected type id.
            throw InvalidTypeIdException.from(
                    p,
                    "Expected Array, but actual is " + g5Type,
                    SimpleType.constructUnsafe(g5Type.getClass()),
                    g5Type.getSignature(LangAlias.English)
            );
        }
    }
}
