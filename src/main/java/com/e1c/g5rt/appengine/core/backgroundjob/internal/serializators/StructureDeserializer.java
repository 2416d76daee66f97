/*
 * Rebuilds a storable G5Structure from the JSON tree that StructureSerializer writes. It resolves
 * the type through the inherited getTypeFromNode, fetches that type's layout, and fills a builder
 * one layout field at a time from the "values" object, which is keyed by field id. The fields set
 * are those of the layout, not those present in the JSON, so extra keys are ignored and missing
 * keys go through the fallbacks in readFieldValue.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.backgroundjob.internal.JacksonG5TypeResolver;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableG5Type;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayout;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayoutProvider;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.StructureLayout;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public final class StructureDeserializer
	extends ContainerBaseDeserializer<G5Structure>
{
	private final StorableLayoutProvider layoutExProvider;

	public StructureDeserializer(
		JacksonG5TypeResolver g5TypeResolver,
		ITypeSpecByIdProvider typeSpecByIdProvider,
		ObjectMapper objectMapper,
		StorableLayoutProvider layoutExProvider)
	{
		super(G5Structure.class, g5TypeResolver, typeSpecByIdProvider, objectMapper);
		this.layoutExProvider = layoutExProvider;
	}

	@Override
	public G5Structure deserialize(JsonParser p, DeserializationContext ctxt)
		throws IOException
	{
		final JsonNode node = p.getCodec().readTree(p);
		final IG5Type type = getTypeFromNode(node);
		// getLayout takes a StorableG5Type, so any other resolved type, including a null one, is
		// rejected before a layout is looked up.
		if (!(type instanceof StorableG5Type)) {
			throw new IllegalArgumentException("Structure should be storable");
		}
		final StorableG5Type g5Type = (StorableG5Type)type;
		final StorableLayout layout = layoutExProvider.getLayout(g5Type);

		final G5Structure.Builder builder = G5Structure.builder(layout);

		// The serializer leaves null fields out of this object, so a missing key here is the
		// normal way a null field arrives.
		final JsonNode fieldsNode = node.get("values");

		for (StorableLayout.Field field : layout.fields()) {
			// Keys are the string form of each field id, the same form the serializer writes.
			final Object value = readFieldValue(field, fieldsNode.get(field.id().toString()), ctxt);
			builder.setField(field, value);
		}

		return builder.build();
	}

	/**
	 * Order for one field: a present node is decoded by the inherited typed-value reader. A
	 * missing key yields the computed initial value, or null when Undefined is among the field's
	 * types. Otherwise the method throws an IllegalArgumentException naming the field.
	 */
	private Object readFieldValue(StorableLayout.Field field, JsonNode valueNode, DeserializationContext ctxt) throws IOException {
		if (valueNode != null) {
			return getTypedValueFromNode(valueNode, ctxt);
		} else {
			if (field.hasInitialValue()) {
				return field.computeInitValue();
			} else if (field.types().contains(UndefinedG5Type.INSTANCE)) {
				return null;
			} else {
				throw new IllegalArgumentException("Field \"" + StructureLayout.formatFieldName(field)
					+ "\" does not have initial value and is not null");
			}
		}
	}

}
