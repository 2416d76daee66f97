// Stand-in for the platform's ReadableArrayG5Type: the generic spec of a read-only array.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSpec;

public class ReadableArrayG5Type extends G5TypeSpec {
    public ReadableArrayG5Type(String uniqueId, String name) {
        super(uniqueId, name);
    }
}
