/*
 * Lazily computed values for an ItemCatalog, chosen by kind. Kind 1 builds an insertion-ordered
 * map from each item's key to the item, and fails when two items share a key. Kind 2 returns the
 * entry count of the catalog's itemsByKey lazy value. Any other kind throws IllegalStateException.
 */
package app.items;

import catalog.ItemCatalog;

import kotlin.Lazy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ItemLookup implements Function0 {
    public final int kind;
    public final ItemCatalog source;

    public ItemLookup(ItemCatalog obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                ItemCatalog catalog = this.source;
                // Index the items by key; a key that occurs twice is rejected below.
                Iterable items = catalog.getItems();
                // Sizes the map from the item count, using 10 when the count is unknown, and never
                // sizes it below 16.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                LinkedHashMap map = new LinkedHashMap(capacity);
                for (Object item : items) {
                    map.put(((Item) item).getKey(), item);
                }
                List list = catalog.getItems();
                if (map.size() != list.size()) {
                    // When a key repeats, put keeps the last item, so taking the map's values away
                    // from the list leaves the earlier, displaced items. For example, A(key 1),
                    // B(key 2), C(key 1) gives the map {1=C, 2=B}: its size 2 differs from 3, and
                    // the message names A.
                    String message = "Duplicated ID found in " + CollectionsKt.joinToString(CollectionsKt.minus(CollectionsKt.toList(list), (Iterable) CollectionsKt.toSet((Iterable) map.values())), ", ", "", "", -1, "...", null);
                    throw new IllegalArgumentException(message.toString());
                }
                return map;
            case 2:
                // Forces the catalog's itemsByKey lazy value and returns its entry count, boxed as
                // an Integer.
                return Integer.valueOf(((Map) ((Lazy) this.source.itemsByKey).getValue()).size());
            default:
                throw new IllegalStateException("ItemLookup kind " + this.kind);
        }
    }
}
