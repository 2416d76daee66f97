// Stand-in for the platform's StorableLayoutProvider: the host hands it in.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable;

public interface StorableLayoutProvider {
    StorableLayout getLayout(StorableG5Type type);
}
