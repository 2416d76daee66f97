// Stand-in for the platform's ITypeSpecByIdProvider: the host's registry of type specs.
package com.e1c.g5rt.types.serv;

import com.e1c.g5rt.types.G5TypeSpec;

public interface ITypeSpecByIdProvider {
    /** The spec with this unique id, or null. */
    G5TypeSpec getById(String uniqueId);
}
