/*
 * Checks that SupportedTypes.isSupportedType accepts each listed kind of value and refuses two
 * others. The accepted list mixes scalars, a type spec, null, Undefined, empty containers, a pair,
 * an enum item, a reference and an empty storable structure. The refused ones are a structure
 * whose layout type is the non-storable Plain and an arbitrary Object.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.entity.common.ObjectReference;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.impl.G5Array;
import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.e1c.g5rt.types.collections.impl.G5Map;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.StructureLayout;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneOffset;

class SupportedTypesTest {

    static Stream<Object> supported() {
        final G5GenType stringArray = new G5GenType(TestHost.ARRAY, TestHost.STRING);
        // Stream.of accepts the null element, so null itself counts as supported; the minimum and
        // noon values test edge values of the date and time types.
        return Stream.of(UUID.randomUUID(), false, "s", BigDecimal.ONE, LocalDate.MIN, LocalDateTime.MIN, LocalTime.NOON,
                ZoneOffset.UTC, TestHost.STRING, ByteString.copyFromBase64String(""), null,
                UndefinedG5Type.UndefinedValue.INSTANCE, Duration.ZERO, Instant.EPOCH,
                G5Array.wrap(stringArray, List.of()), G5Map.wrap(new G5GenType(TestHost.MAP, TestHost.STRING, TestHost.STRING), Map.of()),
                new G5KeyAndValue<>(new G5GenType(G5KeyAndValue.SPEC, TestHost.STRING, TestHost.STRING), "k", "v"),
                TestHost.COLOR.getById(TestHost.RED), new ObjectReference(TestHost.CATALOG_REF, "key"),
                G5Structure.builder(TestHost.POINT_LAYOUT).build());
    }

    @ParameterizedTest
    @MethodSource("supported")
    void supportsRuntimeValues(Object value) {
        assertTrue(SupportedTypes.isSupportedType(value));
    }

    @Test
    void refusesOtherValues() {
        // Plain is not storable, which is the same kind of value the Unstorable job returns and
        // the runner refuses.
        assertFalse(SupportedTypes.isSupportedType(G5Structure.builder(new StructureLayout(TestHost.PLAIN)).build()));
        assertFalse(SupportedTypes.isSupportedType(new Object()));
    }
}
