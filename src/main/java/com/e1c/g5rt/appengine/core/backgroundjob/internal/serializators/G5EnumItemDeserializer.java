/*
 * Looks up an enum item by the two ids G5EnumItemSerializer writes. type_id selects the type spec
 * from the provider, and value_id, parsed as a UUID, selects the item inside that enum type. A
 * missing type, a non-enum type or a missing item throws ScheduledSerializationException.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.eatthepath.uuid.FastUUID;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public final class G5EnumItemDeserializer extends StdDeserializer<IG5EnumItem> {
    /**
     * Resolves the type_id text to a type spec.
     */
    private final ITypeSpecByIdProvider typeProvider;

    public G5EnumItemDeserializer(final ITypeSpecByIdProvider typeProvider) {
        super(IG5EnumItem.class);
        this.typeProvider = typeProvider;
    }

    @Override
    public final IG5EnumItem deserialize(final JsonParser p,
                                         final DeserializationContext ctxt) throws IOException
    {
        JsonNode node = p.getCodec().readTree(p);
        String typeId =  node.get("type_id").textValue();
        String valueId =  node.get("value_id").textValue();
        G5TypeSpec type;
        if ((type = typeProvider.getById(typeId)) == null) {
            throw new ScheduledSerializationException(
                    String.format("type not found for typeId=%s", typeId));
        }

        // A type id that names a non-enum type is rejected here, with the type's full name in the
        // message.
        if (!(type instanceof G5EnumType)) {
            throw new ScheduledSerializationException(
                    String.format("type is not G5EnumType, but %s", type.getQNames().getFullNameInDefault()));
        }

        IG5EnumItem item;
        // value_id must be a UUID string, as written by id().toString() on the writing side.
        if ((item = ((G5EnumType) type).getById(FastUUID.parseUUID(valueId))) == null) {
            throw new ScheduledSerializationException(
                    String.format("item for type=%s with uuid=%s is null",
                            type.getQNames().getFullNameInDefault(), valueId));
        }


        return item;
    }
}
