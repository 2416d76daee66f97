// Stand-in for the platform's SetG5Type: the generic spec of a writable set.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSpec;

public class SetG5Type extends G5TypeSpec {
    public SetG5Type(String uniqueId, String name) {
        super(uniqueId, name);
    }
}
