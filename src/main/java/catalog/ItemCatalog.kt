package catalog

import app.items.Item
import app.items.ItemSource

/**
 * The items of one kind (an enum's entries) with their default: finds an item by id or by key, and
 * stored ids are turned back into items through it.
 */
class ItemCatalog<T : Item>(private val entries: List<T>, private val defaultItem: T?) : ItemSource {

    override fun getDefault(): T? = defaultItem

    override fun getItems(): List<T> = entries

    /** The item with [id], or null when none has it. */
    override fun getItem(id: Int?): T? = entries.firstOrNull { it.id == id }

    /** The item with [id]; a stored id that no item has is refused. */
    fun byId(id: Int): T = getItem(id) ?: throw IllegalArgumentException("Invalid id: $id")

    /** The item whose key is [key], or null when none has it. */
    override fun findItem(key: Any?): T? = entries.firstOrNull { it.key == key }

    override fun requireDefault(): T = requireNotNull(defaultItem) { "Required value was null." }
}
