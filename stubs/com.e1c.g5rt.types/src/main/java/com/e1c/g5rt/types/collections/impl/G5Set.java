// Stand-in for the platform's G5Set: a writable set over the set it wraps.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.iface.IG5ReadableSet;

import java.util.LinkedHashSet;
import java.util.Set;

public final class G5Set<T> extends G5Container<T> implements IG5ReadableSet<T> {
    private G5Set(G5GenType type, Set<T> values) {
        super(type, values);
    }

    public static <T> Set<T> initInner(int capacity) {
        return new LinkedHashSet<>(capacity);
    }

    public static <T> G5Set<T> wrap(G5GenType type, Set<T> values) {
        return new G5Set<>(type, values);
    }
}
