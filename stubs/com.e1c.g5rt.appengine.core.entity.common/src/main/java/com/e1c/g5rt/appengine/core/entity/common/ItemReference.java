// Stand-in for the platform's ItemReference: a reference to a stored item.
package com.e1c.g5rt.appengine.core.entity.common;

public interface ItemReference {
}
