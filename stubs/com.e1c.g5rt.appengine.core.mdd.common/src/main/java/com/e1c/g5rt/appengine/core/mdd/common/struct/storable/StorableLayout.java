// Stand-in for the platform's StorableLayout: the fields of a storable structure, each with an id.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.layout.StructureLayout;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

public class StorableLayout extends StructureLayout {
    private final List<Field> fields;

    public StorableLayout(StorableG5Type type, List<Field> fields) {
        super(type);
        this.fields = fields;
    }

    public List<Field> fields() {
        return fields;
    }

    /** A field, the types it allows and, where it has one, how its initial value is made. */
    public static class Field extends StructureLayout.Field {
        private final UUID id;
        private final Set<IG5Type> types;
        private final Supplier<?> initValue;

        public Field(UUID id, String name, Set<IG5Type> types, Supplier<?> initValue) {
            super(name);
            this.id = id;
            this.types = types;
            this.initValue = initValue;
        }

        public UUID id() {
            return id;
        }

        public Set<IG5Type> types() {
            return types;
        }

        public boolean hasInitialValue() {
            return initValue != null;
        }

        public Object computeInitValue() {
            return initValue.get();
        }
    }
}
