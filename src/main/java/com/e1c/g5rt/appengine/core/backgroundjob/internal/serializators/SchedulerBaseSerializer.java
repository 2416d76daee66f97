/*
 * Base for the serializers that write each value as a JSON object tagged with a fixed type alias.
 * serializeWithType asks the TypeSerializer for a type id built from that alias and writes the
 * prefix. It then lets the subclass add its fields through internalSerialize and writes the
 * suffix, so subclasses never open or close the object themselves.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public abstract class SchedulerBaseSerializer<T> extends StdSerializer<T> {
    private final String typeAlias;

    SchedulerBaseSerializer(Class<T> t, String typeAlias) {
        super(t);
        this.typeAlias = typeAlias;
    }

    @Override
    public final void serializeWithType(T value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        // The alias, not the class name, becomes the type id written to the output, for example
        // "g5-date" for LocalDateSerializer.
        final WritableTypeId typeIdDef = typeSer.typeId(value, JsonToken.START_OBJECT, typeAlias);
        typeSer.writeTypePrefix(g, typeIdDef);
        internalSerialize(value, g, provider, typeSer);
        typeSer.writeTypeSuffix(g, typeIdDef);
    }

    // Values are only ever written together with their type id.
    @Override
    public final void serialize(T value, JsonGenerator g, SerializerProvider provider) {
        throw new ScheduledSerializationException("do not use this");
    }

    abstract void internalSerialize(T value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
            throws IOException;
}
