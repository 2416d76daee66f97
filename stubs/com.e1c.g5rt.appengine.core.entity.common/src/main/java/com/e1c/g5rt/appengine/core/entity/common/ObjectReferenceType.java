// Stand-in for the platform's ObjectReferenceType: the spec of references to one kind of object.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.types.G5TypeSpec;

public class ObjectReferenceType extends G5TypeSpec {
    public ObjectReferenceType(String uniqueId, String name) {
        super(uniqueId, name);
    }
}
