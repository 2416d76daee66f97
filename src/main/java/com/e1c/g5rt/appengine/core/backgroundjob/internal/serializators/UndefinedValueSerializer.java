/*
 * Serializes the Undefined marker under the "g5-undefined-value" tag with no payload, since the
 * deserializer needs no data to rebuild it.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

public final class UndefinedValueSerializer extends SchedulerBaseSerializer<UndefinedG5Type.UndefinedValue> {

	public static final UndefinedValueSerializer INSTANCE = new UndefinedValueSerializer();

	private UndefinedValueSerializer() {
		super(UndefinedG5Type.UndefinedValue.class, "g5-undefined-value");
	}

	/**
	 * Writes nothing: any output comes from the base class, and UndefinedValueDeserializer returns
	 * the shared instance without looking at the input.
	 */
	@Override
	void internalSerialize(
		UndefinedG5Type.UndefinedValue value, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer
	) { }
}
