// Stand-in for the platform's G5Map: a writable map over the map it wraps. Its pairs are of type
// KeyAndValue with the map's type arguments.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;

import java.util.Map;

public final class G5Map<K, V> extends G5Container<G5KeyAndValue<K, V>> implements IG5ReadableMap<K, V> {
    private G5Map(G5GenType type, Map<K, V> values) {
        super(type, () -> {
            final G5GenType pairType = new G5GenType(G5KeyAndValue.SPEC, type.getArguments().toArray(new IG5Type[0]));
            return values.entrySet().stream()
                    .map(entry -> new G5KeyAndValue<>(pairType, entry.getKey(), entry.getValue()))
                    .iterator();
        });
    }

    public static <K, V> G5Map<K, V> wrap(G5GenType type, Map<K, V> values) {
        return new G5Map<>(type, values);
    }
}
