/*
 * Shared base for container deserializers. One helper decodes a nested element by the type id in
 * its g5-ref-type field. The other resolves the container's own type from its unique_id field
 * through the type spec provider.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.backgroundjob.internal.JacksonG5TypeResolver;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.utils.common.io.UncheckedIOException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public abstract class ContainerBaseDeserializer<T> extends StdDeserializer<T> {
    private final JacksonG5TypeResolver typeResolver;
    private final ITypeSpecByIdProvider typeSpecByIdProvider;
    private final ObjectMapper mapper;

    protected ContainerBaseDeserializer(final Class<?> t,
                                        final JacksonG5TypeResolver typeResolver,
                                        final ITypeSpecByIdProvider typeSpecByIdProvider,
                                        final ObjectMapper mapper
    ) {
        super(t);
        this.typeResolver = typeResolver;
        this.typeSpecByIdProvider = typeSpecByIdProvider;
        this.mapper = mapper;
    }

    protected final <V> V getTypedValueFromNode(final JsonNode node,
                                                final DeserializationContext ctxt
    ) {
        try {
            // The element's g5-ref-type text is mapped to a Jackson type, which picks the
            // deserializer that will run on the element.
            JavaType type = typeResolver.typeIdResolver().typeFromId(ctxt, node.get("g5-ref-type").asText());
            // The element node is printed back to JSON and reparsed by the mapper, so whichever
            // deserializer is registered for that type, container ones included, handles it.
            return mapper.readValue(node.toString(), type);
        } catch (IOException exception) {
            // The checked IOException is rethrown unchecked, which lets callers such as
            // ArrayDeserializer call this from a lambda; the message carries the type id and the
            // raw element JSON.
            throw new UncheckedIOException(
                    String.format("Deserialize for type %s failed: %s",
                            node.get("g5-ref-type").asText(), node.toString()),
                    exception
            );
        }
    }

    protected final IG5Type getTypeFromNode(final JsonNode node) {
        return IG5Type.deserializeById(node.get("unique_id").asText(), typeSpecByIdProvider);
    }
}
