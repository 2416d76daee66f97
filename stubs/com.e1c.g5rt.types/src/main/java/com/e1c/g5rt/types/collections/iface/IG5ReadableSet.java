// Stand-in for the platform's IG5ReadableSet: distinct values.
package com.e1c.g5rt.types.collections.iface;

public interface IG5ReadableSet<T> extends IG5ReadableCollection<T> {
}
