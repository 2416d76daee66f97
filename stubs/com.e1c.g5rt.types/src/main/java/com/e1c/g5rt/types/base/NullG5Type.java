// Stand-in for the platform's NullG5Type: holds the Null value.
package com.e1c.g5rt.types.base;

public final class NullG5Type {
    private NullG5Type() {}

    /** The one Null value. */
    public static final class NullValue {
        public static final NullValue INSTANCE = new NullValue();

        private NullValue() {}
    }
}
