// Stand-in for the platform's StructureLayout: the type of a structure and its fields.
package com.e1c.g5rt.types.struct.layout;

import com.e1c.g5rt.types.IG5Type;

public class StructureLayout {
    private final IG5Type type;

    public StructureLayout(IG5Type type) {
        this.type = type;
    }

    public IG5Type getG5Type() {
        return type;
    }

    public static String formatFieldName(Field field) {
        return field.getName();
    }

    /** A field of a structure. */
    public static class Field {
        private final String name;

        public Field(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
