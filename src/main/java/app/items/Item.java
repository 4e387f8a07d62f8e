package app.items;

/**
 * An entry with an id and a separate key; ItemLookup indexes items by key, not id.
 */
public interface Item {
    Integer getId();
    Integer getKey();

    /** Whether the item is gated (premium); an item that isn't gated is never locked. */
    default boolean isLocked() {
        return false;
    }
}
