// Stand-in for the platform's G5TypeSpec: a type definition. A spec with no type arguments is a
// type by itself.
package com.e1c.g5rt.types;

import com.e1c.g5rt.utils.common.LangAlias;

public class G5TypeSpec implements IG5Type {
    private final String uniqueId;
    private final QNames qNames;

    public G5TypeSpec(String uniqueId, String name) {
        this.uniqueId = uniqueId;
        this.qNames = new QNames(name);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public QNames getQNames() {
        return qNames;
    }

    @Override
    public G5TypeSpec getSpec() {
        return this;
    }

    @Override
    public String getSignature(LangAlias lang) {
        return qNames.getFullNameInDefault();
    }

    @Override
    public String serializeById() {
        return uniqueId;
    }

    @Override
    public String toString() {
        return getSignature(LangAlias.DEFAULT);
    }

    /** The names of a spec. */
    public static final class QNames {
        private final String fullName;

        QNames(String fullName) {
            this.fullName = fullName;
        }

        public String getFullNameInDefault() {
            return fullName;
        }
    }
}
