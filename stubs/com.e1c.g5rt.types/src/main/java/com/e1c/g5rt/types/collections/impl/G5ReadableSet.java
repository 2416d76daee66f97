// Stand-in for the platform's G5ReadableSet: a read-only set over the set it wraps.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.iface.IG5ReadableSet;

import java.util.Collections;
import java.util.Set;

public final class G5ReadableSet<T> extends G5Container<T> implements IG5ReadableSet<T> {
    private G5ReadableSet(G5GenType type, Set<T> values) {
        super(type, Collections.unmodifiableSet(values));
    }

    public static <T> G5ReadableSet<T> wrap(G5GenType type, Set<T> values) {
        return new G5ReadableSet<>(type, values);
    }
}
