// Stand-in for the platform's Term: one notion under several names (one a language).
package com.e1c.g5rt.utils.common;

import java.util.List;

public final class Term {
    private final List<String> values;

    public Term(String... values) {
        this.values = List.of(values);
    }

    public boolean hasValue(String value) {
        return values.contains(value);
    }
}
