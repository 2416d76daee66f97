// Stand-in for the platform's G5EnumType: an enumeration's spec, whose items have UUIDs.
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.vals.IG5EnumItem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class G5EnumType extends G5TypeSpec {
    private final Map<UUID, IG5EnumItem> items = new LinkedHashMap<>();

    public G5EnumType(String uniqueId, String name, UUID... itemIds) {
        super(uniqueId, name);
        for (UUID itemId : itemIds) {
            items.put(itemId, new Item(itemId));
        }
    }

    /** The item with this UUID, or null. */
    public IG5EnumItem getById(UUID id) {
        return items.get(id);
    }

    private final class Item implements IG5EnumItem {
        private final UUID id;

        Item(UUID id) {
            this.id = id;
        }

        @Override
        public G5EnumType getG5Type() {
            return G5EnumType.this;
        }

        @Override
        public UUID id() {
            return id;
        }
    }
}
