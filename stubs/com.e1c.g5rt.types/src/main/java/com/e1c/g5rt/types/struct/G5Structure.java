// Stand-in for the platform's G5Structure: field values by a layout's fields.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.layout.StructureLayout;

import java.util.HashMap;
import java.util.Map;

public final class G5Structure {
    private final IG5Type type;
    private final Map<StructureLayout.Field, Object> values;

    private G5Structure(IG5Type type, Map<StructureLayout.Field, Object> values) {
        this.type = type;
        this.values = values;
    }

    public static Builder builder(StructureLayout layout) {
        return new Builder(layout.getG5Type());
    }

    public IG5Type getG5Type() {
        return type;
    }

    public Object getFieldValue(StructureLayout.Field field) {
        return values.get(field);
    }

    /** Collects the field values of a new structure. */
    public static final class Builder {
        private final IG5Type type;
        private final Map<StructureLayout.Field, Object> values = new HashMap<>();

        private Builder(IG5Type type) {
            this.type = type;
        }

        public Builder setField(StructureLayout.Field field, Object value) {
            values.put(field, value);
            return this;
        }

        public G5Structure build() {
            return new G5Structure(type, new HashMap<>(values));
        }
    }
}
