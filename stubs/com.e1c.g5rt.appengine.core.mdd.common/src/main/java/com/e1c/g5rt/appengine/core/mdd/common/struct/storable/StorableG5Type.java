// Stand-in for the platform's StorableG5Type: the type of a structure that can be stored.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable;

import com.e1c.g5rt.types.IG5Type;

public interface StorableG5Type extends IG5Type {
}
