// Stand-in for the platform's IG5Type: a type of the runtime. Its id is the spec's unique id,
// followed by the arguments' ids in angle brackets for a generic type: "Map<String,Number>".
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.utils.common.LangAlias;

public interface IG5Type {
    G5TypeSpec getSpec();

    String getSignature(LangAlias lang);

    String serializeById();

    /** The inverse of serializeById: specs are found through the provider. */
    static IG5Type deserializeById(String id, ITypeSpecByIdProvider provider) {
        final int[] position = {0};
        final IG5Type type = G5GenType.read(id, position, provider);
        if (position[0] != id.length()) {
            throw new IllegalArgumentException("Malformed type id: " + id);
        }
        return type;
    }
}
