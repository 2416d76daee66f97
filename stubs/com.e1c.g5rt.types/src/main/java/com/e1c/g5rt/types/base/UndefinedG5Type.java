// Stand-in for the platform's UndefinedG5Type: the Undefined type and its one value.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5TypeSpec;

public final class UndefinedG5Type extends G5TypeSpec {
    public static final UndefinedG5Type INSTANCE = new UndefinedG5Type();

    private UndefinedG5Type() {
        super("Undefined", "Undefined");
    }

    /** The one Undefined value. */
    public static final class UndefinedValue {
        public static final UndefinedValue INSTANCE = new UndefinedValue();

        private UndefinedValue() {}
    }
}
