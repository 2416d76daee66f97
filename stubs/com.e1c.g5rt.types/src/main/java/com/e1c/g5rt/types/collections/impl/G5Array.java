// Stand-in for the platform's G5Array: a writable array over the list it wraps.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;

import java.util.ArrayList;
import java.util.List;

public final class G5Array<T> extends G5Container<T> implements IG5ReadableArray<T> {
    private G5Array(G5GenType type, List<T> values) {
        super(type, values);
    }

    public static <T> List<T> initInner(int capacity) {
        return new ArrayList<>(capacity);
    }

    public static <T> G5Array<T> wrap(G5GenType type, List<T> values) {
        return new G5Array<>(type, values);
    }
}
