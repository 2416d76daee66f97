/*
 * Writes a UUID as a single "value" string, registered with the base class under the tag
 * "g5-uuid".
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;
import java.util.UUID;

public final class UUIDSerializer extends SchedulerBaseSerializer<UUID> {

	public static final UUIDSerializer INSTANCE = new UUIDSerializer();

	private UUIDSerializer() {
		super(UUID.class, "g5-uuid");
	}

	@Override
	void internalSerialize(
		UUID uuid, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer
	) throws IOException {
		// The canonical toString form is what UUIDDeserializer reads back from this same key and
		// parses with FastUUID.
		gen.writeStringField("value", uuid.toString());
	}
}
