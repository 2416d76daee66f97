// Stand-in for the platform's StorableStructureType: the spec of a storable structure.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable;

import com.e1c.g5rt.types.G5TypeSpec;

public class StorableStructureType extends G5TypeSpec implements StorableG5Type {
    public StorableStructureType(String uniqueId, String name) {
        super(uniqueId, name);
    }
}
