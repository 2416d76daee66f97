/*
 * Writes a ThreeTen backport ZoneId under the "g5-timezone" tag as a single "value" string.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

import org.threeten.bp.ZoneId;

public final class ZoneIdSerializer extends SchedulerBaseSerializer<ZoneId> {

	public static final ZoneIdSerializer INSTANCE = new ZoneIdSerializer();

	private ZoneIdSerializer() {
		super(ZoneId.class, "g5-timezone");
	}

	@Override
	void internalSerialize(
		ZoneId zoneId, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer
	) throws IOException {
		// getId gives the form that ZoneId.of parses, so a region zone comes back as a region and
		// a fixed offset as an offset.
		gen.writeStringField("value", zoneId.getId());
	}
}
