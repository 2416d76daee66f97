/*
 * Checks ObjectSerializer round trips and refusals using TestHost's registry. Values go through
 * serialize and back through deserialize with one serializer, and equality, instance identity or
 * container class and generic type are then compared. Hand-written JSON parameters are wrapped
 * under "background-job-param" and turned into bytes to test field defaults and errors from type
 * lookups. A concurrency test uses a fresh serializer each round so that two threads hit its first
 * use together. Error checks walk the cause chain to the expected class and compare the first line
 * of its message.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.ScheduledSerializationException;
import com.e1c.g5rt.appengine.core.binary.G5BinaryObjectRef;
import com.e1c.g5rt.appengine.core.entity.common.ObjectReference;
import com.e1c.g5rt.blobstorage.api.BlobId;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.base.NullG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5Iterable;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;
import com.e1c.g5rt.types.collections.impl.G5Array;
import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.e1c.g5rt.types.collections.impl.G5Map;
import com.e1c.g5rt.types.collections.impl.G5ReadableArray;
import com.e1c.g5rt.types.collections.impl.G5ReadableMap;
import com.e1c.g5rt.types.collections.impl.G5ReadableSet;
import com.e1c.g5rt.types.collections.impl.G5Set;
import com.e1c.g5rt.types.struct.G5Structure;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

class ScheduledJobDtoSerializerTest {
    /**
     * Array of String, shared by the map type test and the array container test.
     */
    private static final G5GenType STRING_ARRAY = new G5GenType(TestHost.ARRAY, TestHost.STRING);

    /**
     * A new instance per test, so the serializer comes from a fresh component each time.
     */
    private final ObjectSerializer serializer = TestHost.component().serializer();

    /**
     * "1E+4" has scale -4, so it only compares equal if the exponent survives and is not
     * normalised to 10000. The Instant carries 123 milliseconds to show millisecond precision is
     * kept.
     */
    static Stream<Object> scalars() {
        return Stream.of("text", true, new BigDecimal("12.50"), new BigDecimal("1E+4"),
                UUID.fromString("0b7e1d2c-3f4a-4b5c-8d6e-7f8091a2b3c4"), ByteString.copyFromBase64String("AQIDBAUG"),
                UndefinedG5Type.UndefinedValue.INSTANCE, NullG5Type.NullValue.INSTANCE,
                Instant.ofEpochMilli(1_700_000_000_123L), LocalDateTime.of(2026, 12, 17, 10, 15),
                LocalDate.of(2026, 12, 17), LocalTime.of(23, 59, 30), Duration.ofMillis(90_000),
                ZoneId.of("Europe/Paris"));
    }

    @ParameterizedTest
    @MethodSource("scalars")
    void scalarComesBackEqual(Object value) {
        // BigDecimal's equals also compares the scale.
        assertEquals(value, roundTrip(value));
    }

    @Test
    void nullSerializesToNull() {
        // null serializes to null itself, not to bytes that encode a null.
        assertNull(serializer.serialize(null));
    }

    @Test
    void valuesResolvedThroughTheRegistryComeBack() {
        final G5GenType mapType = new G5GenType(TestHost.MAP, TestHost.STRING, STRING_ARRAY);
        // The map type's key and value arguments, one of them generic itself, must resolve from
        // the registry by unique id.
        assertEquals(mapType, roundTrip(mapType));
        // The enum item comes back as the same instance that COLOR holds, not as an equal copy.
        assertSame(TestHost.COLOR.getById(TestHost.RED), roundTrip(TestHost.COLOR.getById(TestHost.RED)));

        final UUID key = UUID.randomUUID();
        final ObjectReference reference = (ObjectReference) roundTrip(new ObjectReference(TestHost.CATALOG_REF, key));
        // The reference type is resolved to the registered CATALOG_REF instance, and the UUID key
        // is restored as the referenced object.
        assertSame(TestHost.CATALOG_REF, reference.getG5Type());
        assertEquals(key, reference.getObject());

        final G5BinaryObjectRef binary = new G5BinaryObjectRef(
                BlobId.fromBytes(ByteString.copyFromBase64String("q80=")), true);
        assertEquals(binary, roundTrip(binary));
    }

    @Test
    void containersComeBackOfTheirKind() {
        // A BigDecimal among Strings in a container typed with String shows that each value keeps
        // its own type; "2.0" also checks that its scale is kept.
        final List<Object> values = List.of("b", new BigDecimal("2.0"), "a");
        assertComesBack(G5Array.class, G5Array.wrap(STRING_ARRAY, new ArrayList<>(values)));
        assertComesBack(G5ReadableArray.class, G5ReadableArray.wrap(
                new G5GenType(TestHost.READABLE_ARRAY, TestHost.STRING), new ArrayList<>(values)));
        // LinkedHashSet fixes the iteration order, and sets are compared in that order.
        assertComesBack(G5Set.class, G5Set.wrap(
                new G5GenType(TestHost.SET, TestHost.STRING), new LinkedHashSet<>(values)));
        assertComesBack(G5ReadableSet.class, G5ReadableSet.wrap(
                new G5GenType(TestHost.READABLE_SET, TestHost.STRING), new LinkedHashSet<>(values)));

        // Map.of has no fixed order, so map contents are compared as sets of pairs; "2.00" checks
        // its scale is kept inside a map.
        final Map<String, BigDecimal> entries = Map.of("one", BigDecimal.ONE, "two", new BigDecimal("2.00"));
        assertComesBack(G5Map.class, G5Map.wrap(new G5GenType(TestHost.MAP, TestHost.STRING, TestHost.NUMBER), entries));
        assertComesBack(G5ReadableMap.class, G5ReadableMap.wrap(
                new G5GenType(TestHost.READABLE_MAP, TestHost.STRING, TestHost.NUMBER), entries));

        // Pairs resolve because G5KeyAndValue.SPEC is in TestHost's registry.
        final G5GenType pairType = new G5GenType(G5KeyAndValue.SPEC, TestHost.STRING, TestHost.NUMBER);
        final G5KeyAndValue<?, ?> pair = (G5KeyAndValue<?, ?>) roundTrip(new G5KeyAndValue<>(pairType, "k", BigDecimal.TEN));
        assertEquals(List.of(pairType, "k", BigDecimal.TEN), List.of(pair.getG5Type(), pair.getKey(), pair.getValue()));
    }

    @Test
    void storableStructureComesBackAndMissingFieldsTakeTheirInitialValue() {
        final G5Structure point = G5Structure.builder(TestHost.POINT_LAYOUT).setField(TestHost.NAME, "Origin")
                .setField(TestHost.COUNT, new BigDecimal(7)).setField(TestHost.NOTE, "near").build();
        final G5Structure back = (G5Structure) roundTrip(point);
        assertSame(TestHost.POINT, back.getG5Type());
        assertEquals(List.of("Origin", new BigDecimal(7), "near"), fields(back));

        // Field values are keyed by field UUID and not by name; only Name is given here.
        final G5Structure onlyName = (G5Structure) deserialize("{'g5-ref-type':'g5-storable-structure','unique_id':'Point',"
                + "'values':{'11111111-1111-1111-1111-111111111111':{'g5-ref-type':'g5-string','value':'Origin'}}}");
        // Count is missing and takes its layout supplier's ONE, and Note, which has no supplier,
        // comes back null.
        assertEquals(Arrays.asList("Origin", BigDecimal.ONE, null), fields(onlyName));
        // Serializing the defaulted structure and reading it back gives the same three values.
        assertEquals(fields(onlyName), fields((G5Structure) roundTrip(onlyName)));
    }

    @Test
    void firstUsesFromTwoThreadsAtOnceBothReadBack() throws Exception {
        // Serialized once by the test's own serializer, so every round reads bytes written
        // elsewhere.
        final ByteString param = serializer.serialize(new BigDecimal("12.50"));
        final ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            for (int run = 0; run < 1000; run++) {
                // A fresh serializer each round, so its first deserialize is the one that both
                // threads make at once.
                final ObjectSerializer fresh = TestHost.component().serializer();
                // The barrier releases both tasks together after each calls await; invokeAll waits
                // for both before the checks.
                final CyclicBarrier start = new CyclicBarrier(2);
                final Callable<Object> read = () -> {
                    start.await();
                    return fresh.deserialize(param);
                };
                for (Future<Object> value : threads.invokeAll(List.of(read, read))) {
                    assertEquals(new BigDecimal("12.50"), value.get());
                }
            }
        } finally {
            threads.shutdown();
        }
    }

    /**
     * Each row is a JSON parameter, the exception class expected somewhere in the cause chain, and
     * the first line of its message.
     */
    static Stream<Arguments> mismatches() {
        return Stream.of(
                Arguments.of("{'g5-ref-type':'g5-enum-item','type_id':'Unknown','value_id':'" + TestHost.RED + "'}",
                        ScheduledSerializationException.class, "type not found for typeId=Unknown"),
                Arguments.of("{'g5-ref-type':'g5-enum-item','type_id':'Plain','value_id':'" + TestHost.RED + "'}",
                        ScheduledSerializationException.class, "type is not G5EnumType, but Plain"),
                Arguments.of("{'g5-ref-type':'g5-enum-item','type_id':'Color','value_id':'" + new UUID(0, 0) + "'}",
                        ScheduledSerializationException.class, "item for type=Color with uuid=" + new UUID(0, 0) + " is null"),
                Arguments.of("{'g5-ref-type':'g5-item-reference','type_id':'Unknown','item':{'g5-ref-type':'g5-string','value':'k'}}",
                        ScheduledSerializationException.class, "can't find reference type for identifier=Unknown"),
                Arguments.of("{'g5-ref-type':'g5-array','unique_id':'Set<String>','values':[]}",
                        InvalidTypeIdException.class, "Expected Array, but actual is Set<String>"),
                Arguments.of("{'g5-ref-type':'g5-map','unique_id':'Array<String>','values':[]}",
                        InvalidTypeIdException.class, "Expected Map, but actual is Array<String>"),
                Arguments.of("{'g5-ref-type':'g5-storable-structure','unique_id':'Plain','values':{}}",
                        IllegalArgumentException.class, "Structure should be storable"),
                Arguments.of("{'g5-ref-type':'g5-storable-structure','unique_id':'Point','values':{}}",
                        IllegalArgumentException.class, "Field \"Name\" does not have initial value and is not null"));
    }

    @ParameterizedTest
    @MethodSource("mismatches")
    void refusesWhatDoesNotMatchTheRegistry(String param, Class<? extends Throwable> kind, String message) {
        // Any RuntimeException is accepted first, and then the loop walks the causes until it
        // finds the expected class or runs out.
        Throwable error = assertThrows(RuntimeException.class, () -> deserialize(param));
        while (!kind.isInstance(error) && error.getCause() != null) {
            error = error.getCause();
        }
        assertInstanceOf(kind, error);
        // Only the first line is compared, so extra lines such as Jackson's location text do not
        // matter.
        assertEquals(message, error.getMessage().lines().findFirst().orElse(""));
    }

    private Object roundTrip(Object value) {
        return serializer.deserialize(serializer.serialize(value));
    }

    private Object deserialize(String param) {
        // Single quotes in the literals become double quotes, and the parameter is wrapped under
        // the key that the serializer reads.
        final String json = "{\"background-job-param\":" + param.replace('\'', '"') + "}";
        // The Base64 encode and decode just turn the UTF-8 bytes into a ByteString.
        return serializer.deserialize(ByteString.copyFromBase64String(
                Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * Checks that the container comes back as the same class with the same generic type and the
     * same contents.
     */
    private void assertComesBack(Class<?> kind, IG5Iterable<?> container) {
        final Object back = roundTrip(container);
        assertInstanceOf(kind, back);
        assertEquals(container.getG5Type(), ((IG5Iterable<?>) back).getG5Type());
        assertEquals(contents(container), contents((IG5Iterable<?>) back));
    }

    /** The values in order; a map's pairs, as key and value, in any order. */
    private static Collection<Object> contents(IG5Iterable<?> container) {
        final List<Object> values = new ArrayList<>();
        for (Object value : container) {
            // A pair becomes a List of key and value, which compares by contents.
            values.add(value instanceof G5KeyAndValue
                    ? List.of(((G5KeyAndValue<?, ?>) value).getKey(), ((G5KeyAndValue<?, ?>) value).getValue())
                    : value);
        }
        // Only maps are compared as a set; arrays and sets keep their iteration order.
        return container instanceof IG5ReadableMap ? new HashSet<>(values) : values;
    }

    private static List<Object> fields(G5Structure structure) {
        // Arrays.asList is used because a field such as Note can be null, which List.of rejects.
        return Arrays.asList(structure.getFieldValue(TestHost.NAME), structure.getFieldValue(TestHost.COUNT),
                structure.getFieldValue(TestHost.NOTE));
    }
}
