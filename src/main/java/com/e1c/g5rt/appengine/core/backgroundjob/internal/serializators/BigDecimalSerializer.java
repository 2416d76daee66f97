package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Writes numbers under the "g5-number" type name as a single "value" string.
 */
public final class BigDecimalSerializer extends SchedulerBaseSerializer<BigDecimal> {
    public static final BigDecimalSerializer INSTANCE = new BigDecimalSerializer();


    private BigDecimalSerializer() {
        super(BigDecimal.class, "g5-number");
    }

    @Override
    @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.AvoidInstanceofChecksInCatchClause"})
    void internalSerialize(final BigDecimal t,
                           final JsonGenerator gen,
                           final SerializerProvider serializers,
                           final TypeSerializer typeSer) throws IOException {
        // A string keeps the exact unscaled value and scale: toString writes 1E+4 as "1E+4", which
        // BigDecimal(String) parses back with the same unscaled value and scale.
        gen.writeStringField("value", t.toString());
    }
}
