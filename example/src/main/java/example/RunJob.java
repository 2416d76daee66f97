/*
 * Runs one background job from the command line and prints its result. Every argument after the
 * job name becomes a Number if BigDecimal can parse it and a String otherwise. Each parameter is
 * serialized with the component's ObjectSerializer and handed to BackgroundJobRunner flagged as
 * serialized. The serialized result is printed as UTF-8 text and then deserialized with the same
 * serializer and printed again. The nested Host module supplies the type registry, tracer,
 * reference factory and layout provider, and adds the Sum and Sort jobs to the set the runner
 * searches by term.
 */
package example;

import com.e1c.g5rt.appengine.core.backgroundjob.BackgroundJobRunner;
import com.e1c.g5rt.appengine.core.backgroundjob.ObjectSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.component.BackgroundJobModule;
import com.e1c.g5rt.appengine.core.backgroundjob.espi.BackgroundJobHandlerNotFoundException;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobWithTerm;
import com.e1c.g5rt.appengine.core.entity.common.ObjectReference;
import com.e1c.g5rt.appengine.core.entity.runtime.ItemReferenceFactory;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayoutProvider;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.api.Tracer;
import com.e1c.g5rt.appengine.core.variant.shared.jobs.JobParams;
import com.e1c.g5rt.appengine.core.variant.shared.jobs.JobResult;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.collections.ArrayG5Type;
import com.e1c.g5rt.types.collections.impl.G5Array;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.utils.common.Term;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Does the host's part: builds a component with BackgroundJobModule, then runs the job named by
 * the first argument with the other arguments as its parameters, serialized as a scheduler would.
 */
public final class RunJob {
    /**
     * These specs are the only entries in Host's type registry, so a serialized value can only
     * name these types; Sort's result type is built from ARRAY and STRING.
     */
    private static final G5TypeSpec STRING = new G5TypeSpec("String", "String");
    private static final G5TypeSpec NUMBER = new G5TypeSpec("Number", "Number");
    private static final ArrayG5Type ARRAY = new ArrayG5Type("Array", "Array");

    private RunJob() {}

    public static void main(String[] args) {
        // Dagger generates DaggerRunJob_Runtime from the nested Runtime interface, and one
        // component supplies both the runner and the serializer.
        final Runtime runtime = DaggerRunJob_Runtime.create();
        final ObjectSerializer serializer = runtime.serializer();
        // The first argument is the job name, so there is one parameter fewer than there are
        // arguments; with no arguments the max keeps the length at 0 rather than -1.
        final Object[] params = new Object[Math.max(args.length - 1, 0)];
        for (int i = 0; i < params.length; i++) {
            // The offset of one skips the job name, so for "Sum 1 2.5" params holds the serialized
            // forms of 1 and 2.5.
            params[i] = serializer.serialize(parameter(args[i + 1]));
        }
        try {
            // Without arguments the name is empty, which the runner refuses with
            // IllegalArgumentException; the true flag tells the runner that the parameters are
            // serialized bytes.
            final JobResult result = runtime.runner().execute(args.length > 0 ? args[0] : "", new JobParams(params, true));
            // Serialized parameters give a serialized result, so the value is the ByteString form
            // of what the job returned.
            final ByteString json = (ByteString) result.value();
            System.out.println(json.toStringUtf8());
            final Object value = serializer.deserialize(json);
            // Sort's Array is Iterable and is printed comma-joined, so "Sort b a" prints "a, b".
            // Sum's BigDecimal is printed as it is, so "Sum 1 2.5" prints 3.5.
            System.out.println(value instanceof Iterable<?> values ? String.join(", ", strings(values)) : value);
        } catch (BackgroundJobHandlerNotFoundException | IllegalArgumentException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }

    /** A number becomes a Number (BigDecimal), anything else stays a String. */
    private static Object parameter(String text) {
        try {
            // The text keeps its scale, so "2.50" becomes a Number with scale 2, and the exponent
            // form "1E+4" is accepted too.
            return new BigDecimal(text);
        } catch (NumberFormatException notANumber) {
            return text;
        }
    }

    /**
     * String.valueOf turns null elements into "null" instead of failing.
     */
    private static List<String> strings(Iterable<?> values) {
        final List<String> strings = new ArrayList<>();
        values.forEach(value -> strings.add(String.valueOf(value)));
        return strings;
    }

    /**
     * The component is scoped with RuntimeScope and exposes only the runner and the serializer
     * that main uses.
     */
    @RuntimeScope
    @Component(modules = {BackgroundJobModule.class, Host.class})
    interface Runtime {
        BackgroundJobRunner runner();

        ObjectSerializer serializer();
    }

    @Module
    static final class Host {
        @Provides
        static Tracer tracer() {
            // Trace lines go to standard error, so standard output carries only the two result
            // lines.
            return System.err::println;
        }

        @Provides
        static ITypeSpecByIdProvider types() {
            // Lookups are by unique id and give null for an unknown id; toMap would throw
            // IllegalStateException if two specs shared an id.
            final Map<String, G5TypeSpec> specs = Stream.of(STRING, NUMBER, ARRAY)
                    .collect(Collectors.toMap(G5TypeSpec::getUniqueId, spec -> spec));
            return specs::get;
        }

        @Provides
        static ItemReferenceFactory references() {
            return ObjectReference::new;
        }

        /** The example has no storable structures. */
        @Provides
        static StorableLayoutProvider layouts() {
            // Every layout request throws, so a storable structure in a parameter or result fails
            // with IllegalArgumentException, which main reports.
            return type -> {
                throw new IllegalArgumentException("No layout for " + type);
            };
        }

        /**
         * IntoSet adds the job to the set of jobs that the runner looks up by term.
         */
        @Provides
        @IntoSet
        static BackgroundJobWithTerm sum() {
            return new Sum();
        }

        @Provides
        @IntoSet
        static BackgroundJobWithTerm sort() {
            return new Sort();
        }
    }

    /** Adds its Number parameters. */
    static final class Sum implements BackgroundJobWithTerm {
        @Override
        public Term getTerm() {
            // This term is the name to pass as the first argument.
            return new Term("Sum");
        }

        @Override
        public Object invoke(Object[] args) {
            // Starting from ZERO makes "Sum" with no parameters return 0. Each parameter is cast
            // to BigDecimal, so a non-numeric parameter fails with ClassCastException.
            BigDecimal sum = BigDecimal.ZERO;
            for (Object arg : args) {
                sum = sum.add((BigDecimal) arg);
            }
            return sum;
        }
    }

    /** Gives an Array of its String parameters in sorted order. */
    static final class Sort implements BackgroundJobWithTerm {
        @Override
        public Term getTerm() {
            return new Term("Sort");
        }

        @Override
        public Object invoke(Object[] args) {
            // Every parameter must be text: in "Sort b 10" the 10 becomes a Number and the String
            // cast fails. Sorting uses String's natural order, so upper case comes before lower
            // case.
            final List<String> sorted = Stream.of(args).map(String.class::cast).sorted().collect(Collectors.toList());
            // The result is typed Array of String, and both types are in Host's registry, so the
            // serializer can name them.
            return G5Array.wrap(new G5GenType(ARRAY, STRING), sorted);
        }
    }
}
