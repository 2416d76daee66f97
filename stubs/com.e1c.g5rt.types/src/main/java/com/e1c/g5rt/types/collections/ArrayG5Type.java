// Stand-in for the platform's ArrayG5Type: the generic spec of a writable array.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSpec;

public class ArrayG5Type extends G5TypeSpec {
    public ArrayG5Type(String uniqueId, String name) {
        super(uniqueId, name);
    }
}
