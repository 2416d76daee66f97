// Stand-in for the base of the platform's containers: a type and the values it iterates.
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.iface.IG5Iterable;

import java.util.Iterator;

abstract class G5Container<T> implements IG5Iterable<T> {
    private final G5GenType type;
    private final Iterable<T> values;

    G5Container(G5GenType type, Iterable<T> values) {
        this.type = type;
        this.values = values;
    }

    @Override
    public G5GenType getG5Type() {
        return type;
    }

    @Override
    public Iterator<T> iterator() {
        return values.iterator();
    }
}
