// Stand-in for the platform's ObjectReference: a reference to a stored object by its key.
package com.e1c.g5rt.appengine.core.entity.common;

import java.io.Serializable;

public final class ObjectReference implements ItemReference {
    private final ObjectReferenceType type;
    private final Serializable object;

    public ObjectReference(ObjectReferenceType type, Serializable object) {
        this.type = type;
        this.object = object;
    }

    public ObjectReferenceType getG5Type() {
        return type;
    }

    /** The referenced object's key. */
    public Serializable getObject() {
        return object;
    }
}
