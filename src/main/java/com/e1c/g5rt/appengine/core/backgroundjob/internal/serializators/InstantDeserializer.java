/*
 * Reads the whole JSON object as a tree, takes the text under "value" and parses it as a long
 * count of epoch milliseconds. A missing "value" field fails with NullPointerException, and a
 * numeric or non-numeric value fails with NumberFormatException. Precision below a millisecond
 * cannot come back.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import org.threeten.bp.Instant;

/**
 * Reads the epoch milliseconds that InstantSerializer writes as a string under "value".
 */
public final class InstantDeserializer extends StdDeserializer<Instant> {

    /**
     * A single shared instance, since the private constructor allows no others.
     */
    public static final InstantDeserializer INSTANCE = new InstantDeserializer();

    private InstantDeserializer() {
        super(Instant.class);
    }

    @Override
    public Instant deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // Reading the tree consumes the entire object, so the parser ends positioned after it.
        var root = (JsonNode) p.getCodec().readTree(p);
        return Instant.ofEpochMilli(Long.parseLong(root.get("value").textValue()));
    }
}
