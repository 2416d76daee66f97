// Stand-in for the platform's ItemReferenceFactory: the host hands it in.
package com.e1c.g5rt.appengine.core.entity.runtime;

import com.e1c.g5rt.appengine.core.entity.common.ItemReference;
import com.e1c.g5rt.appengine.core.entity.common.ObjectReferenceType;

import java.io.Serializable;

public interface ItemReferenceFactory {
    ItemReference create(ObjectReferenceType type, Serializable key);
}
