// Stand-in for the platform's ReadableSetG5Type: the generic spec of a read-only set.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSpec;

public class ReadableSetG5Type extends G5TypeSpec {
    public ReadableSetG5Type(String uniqueId, String name) {
        super(uniqueId, name);
    }
}
