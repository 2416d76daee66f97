// Stand-in for the platform's IG5EnumItem: an item of an enumeration.
package com.e1c.g5rt.types.vals;

import com.e1c.g5rt.types.G5EnumType;

import java.util.UUID;

public interface IG5EnumItem {
    G5EnumType getG5Type();

    UUID id();
}
