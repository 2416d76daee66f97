// Stand-in for the platform's ReadableMapG5Type: the generic spec of a read-only map.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSpec;

public class ReadableMapG5Type extends G5TypeSpec {
    public ReadableMapG5Type(String uniqueId, String name) {
        super(uniqueId, name);
    }
}
