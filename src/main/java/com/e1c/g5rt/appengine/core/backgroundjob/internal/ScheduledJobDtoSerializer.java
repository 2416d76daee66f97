/*
 * Turns a background-job parameter of a supported runtime value type into JSON bytes and back with
 * Jackson. Each value is wrapped in a holder object under one property, and a type resolver built
 * from a table of class-to-name pairs records the value's class so it can be rebuilt on read.
 * Converters that need no injected service sit in one static module. Those that need the type
 * provider, the item reference factory, the layout provider or the mapper itself go into a second
 * module. The mapper is created lazily by the first serialize or deserialize call and is then
 * reused for both directions.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.backgroundjob.ObjectSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.ArrayDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.BigDecimalDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.BigDecimalSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.BinaryDataRefDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.BinaryDataRefSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.BooleanDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.BooleanSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.ByteStringDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.ByteStringSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.DurationDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.DurationSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.G5EnumItemDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.G5EnumItemSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.G5ItemReferenceDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.G5IterableSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.G5ObjectReferenceSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.G5TypeDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.G5TypeSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.InstantDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.InstantSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.KeyAndValueDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.KeyAndValueSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.LocalDateDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.LocalDateSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.LocalDateTimeDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.LocalDateTimeSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.LocalTimeDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.LocalTimeSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.MapDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.NullDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.NullSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.SetDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.StringDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.StringSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.StructureDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.StructureSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.UUIDDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.UUIDSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.UndefinedValueDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.UndefinedValueSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.ZoneIdDeserializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators.ZoneIdSerializer;
import com.e1c.g5rt.appengine.core.binary.G5BinaryObjectRef;
import com.e1c.g5rt.appengine.core.entity.common.ItemReference;
import com.e1c.g5rt.appengine.core.entity.runtime.ItemReferenceFactory;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayoutProvider;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeApiComponent;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.NullG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;
import com.e1c.g5rt.types.collections.iface.IG5ReadableSet;
import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.e1c.g5rt.utils.common.io.UncheckedIOException;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.jsontype.NamedType;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

@RuntimeApiComponent
public final
class ScheduledJobDtoSerializer implements ObjectSerializer {

    /**
     * Built once per class and shared by every instance, since none of these converters receives
     * an injected dependency. Its deserializers cover plain value classes only; enum items, item
     * references, types, arrays, sets, maps, key-value pairs and structures are read by the module
     * built in ensureMapperInitialized.
     */
    private static final SimpleModule SERIALIZER_MODULE = new SimpleModule(
            "ScheduledJobDtoSerializerModule")
            .addSerializer(G5EnumItemSerializer.INSTANCE)
            .addSerializer(ByteStringSerializer.INSTANCE)
            .addSerializer(UUIDSerializer.INSTANCE)
            .addSerializer(BooleanSerializer.INSTANCE)
            .addSerializer(StringSerializer.INSTANCE)
            .addSerializer(BigDecimalSerializer.INSTANCE)
            .addSerializer(UndefinedValueSerializer.INSTANCE)
            .addSerializer(InstantSerializer.INSTANCE)
            .addSerializer(LocalDateTimeSerializer.INSTANCE)
            .addSerializer(LocalDateSerializer.INSTANCE)
            .addSerializer(LocalTimeSerializer.INSTANCE)
            .addSerializer(DurationSerializer.INSTANCE)
            .addSerializer(ZoneIdSerializer.INSTANCE)

            .addSerializer(G5TypeSerializer.INSTANCE)
            .addSerializer(G5ObjectReferenceSerializer.INSTANCE)

            .addSerializer(NullSerializer.INSTANCE)
            .addSerializer(BinaryDataRefSerializer.INSTANCE)

            .addSerializer(G5IterableSerializer.ARRAY_INSTANCE)
            .addSerializer(G5IterableSerializer.SET_INSTANCE)
            .addSerializer(KeyAndValueSerializer.INSTANCE)
            .addSerializer(G5IterableSerializer.MAP_INSTANCE)

            .addDeserializer(ByteString.class, ByteStringDeserializer.INSTANCE)
            .addDeserializer(UUID.class, UUIDDeserializer.INSTANCE)
            .addDeserializer(Boolean.class, BooleanDeserializer.INSTANCE)
            .addDeserializer(String.class, StringDeserializer.INSTANCE)
            .addDeserializer(BigDecimal.class, BigDecimalDeserializer.INSTANCE)
            .addDeserializer(UndefinedG5Type.UndefinedValue.class, UndefinedValueDeserializer.INSTANCE)
            .addDeserializer(Instant.class, InstantDeserializer.INSTANCE)
            .addDeserializer(LocalDateTime.class, LocalDateTimeDeserializer.INSTANCE)
            .addDeserializer(LocalDate.class, LocalDateDeserializer.INSTANCE)
            .addDeserializer(LocalTime.class, LocalTimeDeserializer.INSTANCE)
            .addDeserializer(Duration.class, DurationDeserializer.INSTANCE)
            .addDeserializer(ZoneId.class, ZoneIdDeserializer.INSTANCE)

            .addDeserializer(NullG5Type.NullValue.class, NullDeserializer.INSTANCE)

            .addDeserializer(G5BinaryObjectRef.class, BinaryDataRefDeserializer.INSTANCE);


    /**
     * Class-to-name table handed to the type resolver, so a class is represented by a short name;
     * for example, Boolean is paired with BOOLEAN_TYPE ("g5-boolean") and BigDecimal with
     * NUMBER_TYPE. Each of the 22 entries uses a different constant from TypeNameConstants, and
     * REF_TYPE is not among them because it is passed to the resolver separately.
     */
    private static final List<NamedType> TYPE_NAMES = Arrays.asList(
            new NamedType(IG5EnumItem.class,
                TypeNameConstants.ENUM_ITEM_TYPE),
            new NamedType(ByteString.class,
                TypeNameConstants.BYTE_STRING_TYPE),
            new NamedType(UUID.class,
                TypeNameConstants.UUID_TYPE),
            new NamedType(Boolean.class,
                TypeNameConstants.BOOLEAN_TYPE),
            new NamedType(String.class,
                TypeNameConstants.STRING_TYPE),
            new NamedType(BigDecimal.class,
                TypeNameConstants.NUMBER_TYPE),
            new NamedType(UndefinedG5Type.UndefinedValue.class,
                TypeNameConstants.UNDEFINED_VALUE_TYPE),
            new NamedType(Instant.class,
                TypeNameConstants.INSTANT_TYPE),
            new NamedType(LocalDateTime.class,
                TypeNameConstants.DATETIME_TYPE),
            new NamedType(LocalDate.class,
                TypeNameConstants.DATE_TYPE),
            new NamedType(LocalTime.class,
                TypeNameConstants.TIME_TYPE),
            new NamedType(Duration.class,
                TypeNameConstants.DURATION_TYPE),
            new NamedType(ZoneId.class,
                TypeNameConstants.TIMEZONE_TYPE),
            new NamedType(IG5Type.class,
                TypeNameConstants.TYPE_TYPE),
            new NamedType(ItemReference.class,
                TypeNameConstants.ITEM_REFERENCE_TYPE),
            new NamedType(NullG5Type.NullValue.class,
                TypeNameConstants.NULL_TYPE),
            new NamedType(G5BinaryObjectRef.class,
                TypeNameConstants.BINARY_DATA_REF_TYPE),
            new NamedType(IG5ReadableArray.class,
                TypeNameConstants.ARRAY_TYPE),
            new NamedType(IG5ReadableSet.class,
                TypeNameConstants.SET_TYPE),
            new NamedType(G5KeyAndValue.class,
                TypeNameConstants.KEY_AND_VALUE_TYPE),
            new NamedType(IG5ReadableMap.class,
                TypeNameConstants.MAP_TYPE),
            new NamedType(G5Structure.class,
                TypeNameConstants.STORABLE_STRUCTURE_TYPE));


    /**
     * These injected services are used only inside ensureMapperInitialized, where they go to the
     * converters that look up types, build item references or read structure layouts.
     */
    private final ITypeSpecByIdProvider typeProvider;
    private final ItemReferenceFactory itemReferenceFactory;
    private final StorableLayoutProvider layoutExProvider;
    /**
     * Stays null until ensureMapperInitialized runs, which is why it cannot be final; serialize
     * and deserialize both call that method before touching it.
     */
    private ObjectMapper mapper;


    @Inject
    public
    ScheduledJobDtoSerializer(final ITypeSpecByIdProvider typeProvider,
            final ItemReferenceFactory itemReferenceFactory,
            final StorableLayoutProvider layoutExProvider) {
        this.typeProvider = typeProvider;
        this.itemReferenceFactory = itemReferenceFactory;
        this.layoutExProvider = layoutExProvider;
    }

    @Nullable
    @Override
    public ByteString serialize(@Nullable Object param) {
        // A null parameter yields null without building the mapper or writing any JSON.
        if (param == null) {
            return null;
        }
        ensureMapperInitialized();
        // The output is closed on both success and failure, and the bytes are taken from it only
        // after a complete write.
        try (ByteString.Output byteStringOutput = ByteString.newOutput()) {
            // The value is wrapped so the JSON root is an object holding it under
            // "background-job-param", the same key the holder's constructor reads back. For a
            // BigDecimal parameter, the table pairs its class with NUMBER_TYPE and
            // BigDecimalSerializer writes the value itself.
            mapper.writeValue(byteStringOutput, new BackgroundJobParamHolder(param));
            return byteStringOutput.toByteString();
        } catch (IOException e) {
            // The IOException is wrapped in the unchecked type, so the method declares no checked
            // exception.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object deserialize(final ByteString param) {
        // param must not be null: unlike serialize, there is no null check here, and
        // param.newInput() would throw on null.
        try {
            // ensureMapperInitialized throws no IOException, so only a failed read reaches the
            // catch below.
            ensureMapperInitialized();
            final BackgroundJobParamHolder backgroundJobParamHolder
                    = mapper.readValue(param.newInput(), BackgroundJobParamHolder.class);
            // Only the wrapped value is returned; any other properties in the JSON were skipped
            // because of the holder's ignoreUnknown setting.
            return backgroundJobParamHolder.backgroundJobParam;
        } catch (IOException e) {
            // The message carries the entire payload decoded as UTF-8, so its length grows with
            // the size of the parameter.
            throw new UncheckedIOException("Deserialize failed: " + param.toStringUtf8(), e);
        }
    }

    /**
     * The deserializers below capture the mapper and the resolver. mapper is therefore assigned a
     * new ObjectMapper before the module is built. If that assignment moved after registerModule,
     * each deserializer would be handed null. The same resolver instance drives both default
     * typing and those deserializers. The method is synchronized, so another thread cannot see
     * mapper before it is set up.
     */
    private synchronized void ensureMapperInitialized() {
        // After the first call, the same mapper is reused as is; nothing rebuilds or replaces it.
        if (mapper != null) {
            return;
        }
        // A fresh resolver is built from REF_TYPE and the static TYPE_NAMES table each time a
        // mapper is created.
        final JacksonG5TypeResolver resolver = createTypeResolver();

        mapper = new ObjectMapper();
        // The dynamic module is registered before SERIALIZER_MODULE, and the two register
        // deserializers for different classes, so neither replaces the other's. G5Structure gets
        // both its serializer and its deserializer here because both need the layout provider.
        mapper.setDefaultTyping(resolver)
                .registerModule(new SimpleModule("ScheduledJobDtoSerializerDynamicModule")
                        .addDeserializer(IG5EnumItem.class, new G5EnumItemDeserializer(typeProvider))
                        .addDeserializer(ItemReference.class,
                                new G5ItemReferenceDeserializer(typeProvider, mapper, resolver,
                                        itemReferenceFactory))

                        .addDeserializer(IG5Type.class, new G5TypeDeserializer(typeProvider))
                        .addDeserializer(IG5ReadableArray.class, new
                                ArrayDeserializer(resolver, typeProvider, mapper))
                        .addDeserializer(IG5ReadableSet.class, new
                                SetDeserializer(resolver, typeProvider, mapper))
                        .addDeserializer(G5KeyAndValue.class, new
                                KeyAndValueDeserializer(resolver, typeProvider, mapper))
                        .addDeserializer(IG5ReadableMap.class, new
                                MapDeserializer(resolver, typeProvider, mapper))

                        .addSerializer(G5Structure.class, new StructureSerializer(layoutExProvider))
                        .addDeserializer(G5Structure.class,
                                new StructureDeserializer(resolver, typeProvider, mapper,
                                        layoutExProvider)))
                .registerModule(SERIALIZER_MODULE);
    }


    /**
     * ignoreUnknown lets reading accept properties other than "background-job-param" instead of
     * failing on them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    private static final class BackgroundJobParamHolder {
        /**
         * Declared as Object, so on read the concrete class comes from the type information the
         * mapper's default typing wrote, not from this field's type.
         */
        private final Object backgroundJobParam;

        /**
         * Jackson builds the holder through this constructor. The property name matches the
         * getter's, so writing and reading use one JSON key.
         */
        @JsonCreator
        BackgroundJobParamHolder(@JsonProperty("background-job-param")
        final Object backgroundJobParam) {
            this.backgroundJobParam = backgroundJobParam;
        }

        @JsonGetter("background-job-param")
        public Object getBackgroundJobParam() {
            return backgroundJobParam;
        }
    }

    /**
     * REF_TYPE goes to the resolver apart from the table, which holds every other name.
     */
    private JacksonG5TypeResolver createTypeResolver() {
        return new JacksonG5TypeResolver(TypeNameConstants.REF_TYPE, TYPE_NAMES);
    }

}
