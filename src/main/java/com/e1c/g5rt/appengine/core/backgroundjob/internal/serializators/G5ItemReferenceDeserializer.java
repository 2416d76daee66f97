/*
 * Rebuilds an item reference from the object G5ObjectReferenceSerializer writes. The nested item
 * is decoded first through the type id in its g5-ref-type field. type_id then selects the
 * reference type from the type spec provider, and the factory builds the reference from that type
 * and the decoded value. An unknown id, or a type that is not ObjectReferenceType, throws
 * ScheduledSerializationException.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.backgroundjob.internal.JacksonG5TypeResolver;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.TypeNameConstants;
import com.e1c.g5rt.appengine.core.entity.common.ItemReference;
import com.e1c.g5rt.appengine.core.entity.common.ObjectReferenceType;
import com.e1c.g5rt.appengine.core.entity.runtime.ItemReferenceFactory;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.io.Serializable;

public final class G5ItemReferenceDeserializer extends StdDeserializer<ItemReference> implements TypeNameConstants {
    private final ITypeSpecByIdProvider typeProvider;
    private final ObjectMapper mapper;
    private final JacksonG5TypeResolver typeResolver;
    private final ItemReferenceFactory itemReferenceFactory;

    public G5ItemReferenceDeserializer(final ITypeSpecByIdProvider typeProvider,
                                       final ObjectMapper mapper,
                                       final JacksonG5TypeResolver typeResolver,
                                       final ItemReferenceFactory itemReferenceFactory) {
        super(ItemReference.class);
        this.typeProvider = typeProvider;
        this.mapper = mapper;
        this.typeResolver = typeResolver;
        this.itemReferenceFactory = itemReferenceFactory;
    }

    @Override
    public final ItemReference deserialize(final JsonParser p,
                                           final DeserializationContext ctxt) throws IOException
    {
        JsonNode node = p.getCodec().readTree(p);
        // findValue searches the object and its descendants in field order; since the serializer
        // writes type_id, a text field, before item, the top-level item is the one found.
        JsonNode item = node.findValue("item");
        JavaType type = typeResolver.typeIdResolver().typeFromId(ctxt, item.get("g5-ref-type").asText());
        // The item is printed back to JSON and reparsed so that the deserializer registered for
        // its type runs; an IOException here propagates unwrapped, unlike in
        // ContainerBaseDeserializer.
        Serializable value = mapper.readValue(item.toString(), type);
        G5TypeSpec typeSpec;
        String typeId = node.get("type_id").textValue();
        if ((typeSpec = typeProvider.getById(typeId)) == null) {
            throw new ScheduledSerializationException(
                    String.format("can't find reference type for identifier=%s", typeId));
        }

        // The item is already decoded when the type is checked, so a bad item fails before a bad
        // type_id is reported.
        if (!(typeSpec instanceof ObjectReferenceType)) {
            throw new ScheduledSerializationException(
                    String.format("type is not ObjectReferenceType, but %s", typeSpec.getQNames().getFullNameInDefault()));
        }

        return itemReferenceFactory.create(((ObjectReferenceType) typeSpec), value);
    }
}
