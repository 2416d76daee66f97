// Stand-in for the platform's MapG5Type: the generic spec of a writable map.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSpec;

public class MapG5Type extends G5TypeSpec {
    public MapG5Type(String uniqueId, String name) {
        super(uniqueId, name);
    }
}
