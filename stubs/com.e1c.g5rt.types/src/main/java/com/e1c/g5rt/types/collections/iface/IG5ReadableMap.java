// Stand-in for the platform's IG5ReadableMap: iterating it yields its key-and-value pairs.
package com.e1c.g5rt.types.collections.iface;

import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;

public interface IG5ReadableMap<K, V> extends IG5Iterable<G5KeyAndValue<K, V>> {
}
