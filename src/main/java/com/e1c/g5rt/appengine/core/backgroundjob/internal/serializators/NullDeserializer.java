/*
 * Returns the shared NullValue.INSTANCE without reading anything from the parser, so every decoded
 * null is the same object. NullSerializer writes only the "g5-null" type tag, with no fields.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.e1c.g5rt.types.base.NullG5Type;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

public final class NullDeserializer extends StdDeserializer<NullG5Type.NullValue> {
    public static final NullDeserializer INSTANCE = new NullDeserializer();

    private NullDeserializer() {
        super(NullG5Type.NullValue.class);
    }

    @Override
    public NullG5Type.NullValue deserialize(JsonParser p, DeserializationContext ctxt) {
        return NullG5Type.NullValue.INSTANCE;
    }
}
