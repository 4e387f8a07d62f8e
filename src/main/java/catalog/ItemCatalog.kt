package catalog

import app.items.Item
import app.items.ItemLookup
import app.items.ItemSource

/**
 * The items of one kind (an enum's entries) with their default: finds an item by id or by key, and
 * stored ids are turned back into items through it.
 */
class ItemCatalog<T : Item>(private val entries: List<T>, private val defaultItem: T?) : ItemSource {

    /** The items by key (ItemLookup 1), built at the first lookup by key; a key that two items share is refused. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val itemsByKey: Lazy<Map<Any?, T>> = lazy(ItemLookup(this, 1) as () -> Map<Any?, T>)

    override fun getDefault(): T? = defaultItem

    override fun getItems(): List<T> = entries

    /** The item with [id], or null when none has it. */
    override fun getItem(id: Int?): T? = entries.firstOrNull { it.id == id }

    /** The item with [id]; a stored id that no item has is refused. */
    fun byId(id: Int): T = getItem(id) ?: throw IllegalArgumentException("Invalid id: $id")

    /** The item whose key is [key], or null when none has it. */
    override fun findItem(key: Any?): T? = itemsByKey.value[key]

    override fun requireDefault(): T = requireNotNull(defaultItem) { "Required value was null." }
}
