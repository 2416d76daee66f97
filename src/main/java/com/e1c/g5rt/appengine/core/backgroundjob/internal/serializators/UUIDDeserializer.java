/*
 * Reads a UUID back from the object UUIDSerializer writes, taking the text of its "value" entry
 * and parsing it with FastUUID.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.eatthepath.uuid.FastUUID;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.UUID;

public final class  UUIDDeserializer extends StdDeserializer<UUID> {

	/**
	 * The constructor is private, so this is the only instance.
	 */
	public static final UUIDDeserializer INSTANCE = new UUIDDeserializer();

	private UUIDDeserializer() {
		super(UUID.class);
	}

	@Override
	public UUID deserialize(
		JsonParser jp, DeserializationContext ctxt
	) throws IOException {
		JsonNode root = jp.getCodec().readTree(jp);
		// The entry must be present and textual: a missing key makes get return null, and a
		// non-text node gives a null textValue.
		return FastUUID.parseUUID(root.get("value").textValue());
	}

}
