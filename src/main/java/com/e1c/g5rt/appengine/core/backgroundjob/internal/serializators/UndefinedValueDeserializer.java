/*
 * Turns any JSON input back into the one shared UndefinedValue.INSTANCE without reading anything
 * from the parser, matching UndefinedValueSerializer, which writes no fields of its own.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type.UndefinedValue;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public final class UndefinedValueDeserializer extends StdDeserializer<UndefinedValue> {

	public static final UndefinedValueDeserializer INSTANCE = new UndefinedValueDeserializer();

	private UndefinedValueDeserializer() {
		super(UndefinedValue.class);
	}

	@Override
	public UndefinedG5Type.UndefinedValue deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
		// Returning the shared instance means Undefined is still the same object after a round
		// trip, so identity checks against INSTANCE keep working.
		return UndefinedValue.INSTANCE;
	}
}
