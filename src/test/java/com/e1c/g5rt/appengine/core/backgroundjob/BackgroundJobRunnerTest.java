/*
 * Exercises BackgroundJobRunner through a TestHost component: plain and serialized parameters,
 * several serialized runs in a row on one runner, lookup by any name in a job's term, and the
 * errors for unknown names, unstorable results, unserialized bytes and an empty name. Serialized
 * parameters always come from a second component's serializer, so the runner must read bytes it
 * did not write. Results are read back with the component's own serializer.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.backgroundjob.espi.BackgroundJobHandlerNotFoundException;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobInvalidReturnTypeException;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobLookup;
import com.e1c.g5rt.appengine.core.variant.shared.jobs.JobParams;
import com.e1c.g5rt.appengine.core.variant.shared.jobs.JobResult;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.impl.G5Array;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BackgroundJobRunnerTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh component, runner and
     * serializer.
     */
    private final TestHost.TestComponent component = TestHost.component();
    private final BackgroundJobRunner runner = component.runner();
    private final ObjectSerializer serializer = component.serializer();

    @Test
    void runsJobWithPlainParameters() {
        final Object argument = new Object();
        // With the false flag the argument reaches Echo untouched, so the very same object comes
        // back and is not serialized.
        final JobResult result = runner.execute("Echo", new JobParams(new Object[] {argument}, false));
        assertSame(argument, result.value());
        assertFalse(result.isSerialized());
    }

    @Test
    void runsSerializedJobsInARow() {
        final G5Array<String> first = array("b", "a");
        final JobResult echoed = runner.execute("Echo", serialized(first));
        assertTrue(echoed.isSerialized());
        // The result was written by the runner and is read by this component's serializer, while
        // the parameter came from another component.
        final IG5ReadableArray<?> back = (IG5ReadableArray<?>) serializer.deserialize((ByteString) echoed.value());
        assertEquals(first.getG5Type(), back.getG5Type());
        // Echo does not sort, so the order b, a shows the values come back in their original
        // order.
        assertEquals(List.of("b", "a"), values(back));

        // Size returns BigDecimal.valueOf(3) with scale 0, which equals new BigDecimal(3).
        final JobResult size = runner.execute("Size", serialized(array("x", "y", "z")));
        assertEquals(new BigDecimal(3), serializer.deserialize((ByteString) size.value()));
    }

    @Test
    void locatorFindsJobByAnyOfItsNames() {
        // The test uses the first lookup in the component's set.
        final BackgroundJobLookup lookup = component.lookups().iterator().next();
        // Echo's term lists both "Echo" and "Repeat", so both names resolve to one job; an unknown
        // name gives null here rather than an exception.
        assertSame(lookup.getJob("Echo"), lookup.getJob("Repeat"));
        assertNull(lookup.getJob("Missing"));
    }

    @Test
    void refusesWhatItCannotRun() {
        final BackgroundJobHandlerNotFoundException notFound = assertThrows(
                BackgroundJobHandlerNotFoundException.class, () -> runner.execute("Missing", serialized()));
        assertTrue(notFound.getMessage().contains("Missing"));

        // Unstorable returns a structure whose layout type is Plain, and the message names that
        // type.
        final BackgroundJobInvalidReturnTypeException invalid = assertThrows(
                BackgroundJobInvalidReturnTypeException.class, () -> runner.execute("Unstorable", serialized()));
        assertEquals("Background job returned value with invalid type 'Plain'", invalid.getMessage());

        // The flag says serialized but the parameter is a String and not ByteString bytes, which
        // is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> runner.execute("Echo", new JobParams(new Object[] {"not bytes"}, true)));
        // An empty name is refused with IllegalArgumentException, not with the not-found
        // exception.
        assertThrows(IllegalArgumentException.class, () -> runner.execute("", serialized()));
    }

    /** The parameters are serialized where the job is scheduled, not by the runner's serializer. */
    private static JobParams serialized(Object... values) {
        // A new component is built on each call, so this serializer is a separate instance from
        // the runner's.
        final ObjectSerializer scheduler = TestHost.component().serializer();
        final Object[] params = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            params[i] = scheduler.serialize(values[i]);
        }
        return new JobParams(params, true);
    }

    private static G5Array<String> array(String... values) {
        // The values are copied into a mutable ArrayList before they are wrapped.
        return G5Array.wrap(new G5GenType(TestHost.ARRAY, TestHost.STRING), new ArrayList<>(List.of(values)));
    }

    /**
     * Collects in iteration order so that contents can be compared as a plain List whatever the
     * container's class.
     */
    static List<Object> values(Iterable<?> iterable) {
        final List<Object> list = new ArrayList<>();
        iterable.forEach(list::add);
        return list;
    }
}
