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
        // A string keeps the exact unscaled value and scale. Engineering notation uses exponents
        // that are multiples of three: 1.5E+4 is written "15E+3", which BigDecimal(String) parses
        // back to an equal value.
        gen.writeStringField("value", t.toEngineeringString());
    }
}
