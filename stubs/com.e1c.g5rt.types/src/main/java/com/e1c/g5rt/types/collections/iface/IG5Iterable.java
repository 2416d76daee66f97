// Stand-in for the platform's IG5Iterable: a container of values that knows its type.
package com.e1c.g5rt.types.collections.iface;

import com.e1c.g5rt.types.IG5Type;

public interface IG5Iterable<T> extends Iterable<T> {
    IG5Type getG5Type();
}
