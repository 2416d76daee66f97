// Stand-in for the platform's G5ReadableArray: a read-only array over the list it wraps.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;

import java.util.Collections;
import java.util.List;

public final class G5ReadableArray<T> extends G5Container<T> implements IG5ReadableArray<T> {
    private G5ReadableArray(G5GenType type, List<T> values) {
        super(type, Collections.unmodifiableList(values));
    }

    public static <T> G5ReadableArray<T> wrap(G5GenType type, List<T> values) {
        return new G5ReadableArray<>(type, values);
    }
}
