package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableG5Type;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayout;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayoutProvider;
import com.e1c.g5rt.types.struct.G5Structure;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

/**
 * Writes the structure's type, then a "values" object with one entry per layout field that holds
 * a value, keyed by field id.
 */
public final class StructureSerializer
	extends SchedulerBaseSerializer<G5Structure>
{
	private final StorableLayoutProvider layoutExProvider;

	public StructureSerializer(StorableLayoutProvider layoutExProvider)
	{
		super(G5Structure.class, "g5-storable-structure");
		this.layoutExProvider = layoutExProvider;
	}

	@Override
	void internalSerialize(G5Structure value,
						   JsonGenerator gen,
						   SerializerProvider serializers,
						   TypeSerializer typeSerializer) throws IOException {
		// Only storable types have a layout, and the deserializer rejects the same case.
		if (!(value.getG5Type() instanceof StorableG5Type)) {
			throw new IllegalArgumentException("Structure should be storable");
		}
		//write g5-type
		G5TypeSerializer.INSTANCE.internalSerialize(
			value.getG5Type(), gen, serializers, typeSerializer
		);

		//write values
		StorableLayout layout = layoutExProvider.getLayout((StorableG5Type)value.getG5Type());
		gen.writeObjectFieldStart("values");
		// Each value is written with type information, so the deserializer can pick the right type
		// for it.
		for (StorableLayout.Field field : layout.fields()) {
			Object fieldValue = value.getFieldValue(field);
			// A null value is left out: the deserializer reads a missing key as null when the field
			// allows Undefined.
			if (fieldValue == null) {
				continue;
			}
			gen.writeFieldName(field.id().toString());
			JsonSerializer<Object> ser = serializers.findValueSerializer(fieldValue.getClass());
			ser.serializeWithType(fieldValue, gen, serializers, typeSerializer);
		}
		gen.writeEndObject();
	}

}
