// Stand-in for the platform's G5KeyAndValue: a key and its value, as a map yields them.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.G5TypeSpec;

public final class G5KeyAndValue<K, V> {
    /** The generic spec of a pair; its type arguments are the key's and the value's types. */
    public static final G5TypeSpec SPEC = new G5TypeSpec("KeyAndValue", "KeyAndValue");

    private final G5GenType type;
    private final K key;
    private final V value;

    public G5KeyAndValue(G5GenType type, K key, V value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public G5GenType getG5Type() {
        return type;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
