/*
 * Rebuilds a ThreeTen backport ZoneId from the "value" text that ZoneIdSerializer writes.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.threeten.bp.ZoneId;

public final class ZoneIdDeserializer extends StdDeserializer<ZoneId> {

	public static final ZoneIdDeserializer INSTANCE = new ZoneIdDeserializer();

	private ZoneIdDeserializer() {
		super(ZoneId.class);
	}

	@Override
	public ZoneId deserialize(
		JsonParser jp, DeserializationContext ctxt
	) throws IOException {
		JsonNode root = jp.getCodec().readTree(jp);
		// ZoneId.of accepts region ids such as "Europe/Paris" and offset ids such as "+02:00", and
		// throws for a malformed or unknown id.
		return ZoneId.of(root.get("value").textValue());
	}

}
