/*
 * Read access to items: the full list, a default item, and lookups by id or by key.
 */
package app.items;

import java.util.List;

public interface ItemSource {
    Item getDefault();

    List<Item> getItems();

    Item getItem(Integer id);

    Item findItem(Object key);

    /**
     * Throws when getDefault returns null, so callers never receive a null default.
     */
    default Item requireDefault() {
        Item value = getDefault();
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return value;
    }
}
