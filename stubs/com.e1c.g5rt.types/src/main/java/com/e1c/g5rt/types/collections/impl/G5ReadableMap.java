// Stand-in for the platform's G5ReadableMap: a read-only map over the map it wraps.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;

import java.util.Collections;
import java.util.Map;

public final class G5ReadableMap<K, V> extends G5Container<G5KeyAndValue<K, V>> implements IG5ReadableMap<K, V> {
    private G5ReadableMap(G5GenType type, Map<K, V> values) {
        super(type, G5Map.wrap(type, Collections.unmodifiableMap(values)));
    }

    public static <K, V> G5ReadableMap<K, V> wrap(G5GenType type, Map<K, V> values) {
        return new G5ReadableMap<>(type, values);
    }
}
