/*
 * Supplies everything that BackgroundJobModule is combined with in the tests. It has a type
 * registry keyed by unique id, a storable Point layout with three fields, a tracer that drops
 * messages, and three jobs. The tests use the constants to build values whose types the registry
 * resolves back to these instances. component() builds a new Dagger component on each call, so
 * every caller gets its own runner and serializer, and the tests rely on that to serialize in one
 * instance and read in another.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import com.e1c.g5rt.appengine.core.backgroundjob.component.BackgroundJobModule;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobLookup;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobWithTerm;
import com.e1c.g5rt.appengine.core.entity.common.ObjectReference;
import com.e1c.g5rt.appengine.core.entity.common.ObjectReferenceType;
import com.e1c.g5rt.appengine.core.entity.runtime.ItemReferenceFactory;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayout;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayoutProvider;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableStructureType;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.api.Tracer;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.ArrayG5Type;
import com.e1c.g5rt.types.collections.MapG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.types.collections.ReadableMapG5Type;
import com.e1c.g5rt.types.collections.ReadableSetG5Type;
import com.e1c.g5rt.types.collections.SetG5Type;
import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.StructureLayout;
import com.e1c.g5rt.utils.common.Term;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The host's part for the tests: a type registry, a storable structure's layout and a few jobs,
 * joined to BackgroundJobModule by a component.
 */
final class TestHost {
    static final G5TypeSpec STRING = new G5TypeSpec("String", "String");
    static final G5TypeSpec NUMBER = new G5TypeSpec("Number", "Number");
    static final G5TypeSpec PLAIN = new G5TypeSpec("Plain", "Plain");
    static final ArrayG5Type ARRAY = new ArrayG5Type("Array", "Array");
    static final ReadableArrayG5Type READABLE_ARRAY = new ReadableArrayG5Type("ReadableArray", "ReadableArray");
    static final SetG5Type SET = new SetG5Type("Set", "Set");
    static final ReadableSetG5Type READABLE_SET = new ReadableSetG5Type("ReadableSet", "ReadableSet");
    static final MapG5Type MAP = new MapG5Type("Map", "Map");
    static final ReadableMapG5Type READABLE_MAP = new ReadableMapG5Type("ReadableMap", "ReadableMap");
    /**
     * The id of Color's item, used by the tests to fetch it with getById.
     */
    static final UUID RED = UUID.fromString("6f1c1b1e-0d4a-4c57-9a35-3b8e2f0c1a01");
    static final G5EnumType COLOR = new G5EnumType("Color", "Color", RED);
    static final ObjectReferenceType CATALOG_REF = new ObjectReferenceType("CatalogRef", "CatalogRef");
    static final StorableStructureType POINT = new StorableStructureType("Point", "Point");
    /**
     * Name has no initial value, so a serialized Point that lacks it is refused.
     */
    static final StorableLayout.Field NAME = new StorableLayout.Field(
            UUID.fromString("11111111-1111-1111-1111-111111111111"), "Name", Set.of(STRING), null);
    /**
     * The supplier gives ONE to a Count that is missing from serialized values.
     */
    static final StorableLayout.Field COUNT = new StorableLayout.Field(
            UUID.fromString("22222222-2222-2222-2222-222222222222"), "Count", Set.of(NUMBER), () -> BigDecimal.ONE);
    /**
     * Note accepts String or Undefined, has no initial value, and comes back null when missing.
     */
    static final StorableLayout.Field NOTE = new StorableLayout.Field(
            UUID.fromString("33333333-3333-3333-3333-333333333333"), "Note", Set.of(STRING, UndefinedG5Type.INSTANCE), null);
    static final StorableLayout POINT_LAYOUT = new StorableLayout(POINT, List.of(NAME, COUNT, NOTE));
    /**
     * Includes Plain so that lookups by that id find a type that is neither an enum nor storable,
     * and includes G5KeyAndValue.SPEC so that pairs resolve. toMap throws IllegalStateException at
     * class initialisation if two specs share an id.
     */
    static final Map<String, G5TypeSpec> SPECS = Stream.of(STRING, NUMBER, PLAIN, ARRAY, READABLE_ARRAY, SET,
            READABLE_SET, MAP, READABLE_MAP, G5KeyAndValue.SPEC, COLOR, CATALOG_REF, POINT)
            .collect(Collectors.toMap(G5TypeSpec::getUniqueId, spec -> spec));

    private TestHost() {}

    static TestComponent component() {
        // Each call gives a new component with new singletons.
        return DaggerTestHost_TestComponent.create();
    }

    /**
     * Adapts a term and a function into a job, so each job in Jobs is a single expression.
     */
    static BackgroundJobWithTerm job(Term term, Function<Object[], Object> body) {
        return new BackgroundJobWithTerm() {
            @Override
            public Term getTerm() {
                return term;
            }

            @Override
            public Object invoke(Object[] args) {
                return body.apply(args);
            }
        };
    }

    @RuntimeScope
    @Component(modules = {BackgroundJobModule.class, Jobs.class})
    interface TestComponent {
        BackgroundJobRunner runner();

        ObjectSerializer serializer();

        // Exposed so tests can query lookups directly by name.
        Set<BackgroundJobLookup> lookups();
    }

    @Module
    static final class Jobs {
        @Provides
        static Tracer tracer() {
            // Messages are dropped to keep test output quiet.
            return message -> { };
        }

        @Provides
        static ITypeSpecByIdProvider typeProvider() {
            return SPECS::get;
        }

        @Provides
        static ItemReferenceFactory itemReferenceFactory() {
            return ObjectReference::new;
        }

        @Provides
        static StorableLayoutProvider layoutProvider() {
            // Only Point has a layout; every other type gets null.
            return type -> type == POINT ? POINT_LAYOUT : null;
        }

        /** Gives back its first argument. */
        @Provides
        @IntoSet
        static BackgroundJobWithTerm echo() {
            // "Repeat" is a second name for the same job; called with no arguments, args[0] throws
            // ArrayIndexOutOfBoundsException.
            return job(new Term("Echo", "Repeat"), args -> args[0]);
        }

        /** Counts the values of its one collection argument. */
        @Provides
        @IntoSet
        static BackgroundJobWithTerm size() {
            // The count is a long, and BigDecimal.valueOf gives scale 0, so three values give a
            // result equal to new BigDecimal(3).
            return job(new Term("Size"), args -> BigDecimal.valueOf(
                    StreamSupport.stream(((Iterable<?>) args[0]).spliterator(), false).count()));
        }

        /** Gives a structure whose type is not storable. */
        @Provides
        @IntoSet
        static BackgroundJobWithTerm unstorable() {
            // The result's layout type is Plain, so the runner rejects it as an invalid return
            // type.
            return job(new Term("Unstorable"), args -> G5Structure.builder(new StructureLayout(PLAIN)).build());
        }
    }
}
