// Stand-in for the platform's IG5ReadableCollection: an array or a set.
package com.e1c.g5rt.types.collections.iface;

public interface IG5ReadableCollection<T> extends IG5Iterable<T> {
}
