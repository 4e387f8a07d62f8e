package app.items;

/**
 * An entry with an id and a separate key; ItemLookup indexes items by key, not id.
 */
public interface Item {
    Integer getId();
    Integer getKey();
}
