package catalog

import app.items.Item
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A catalogue finds its items by key through its key index (ItemLookup), which refuses two items with one key. */
class ItemCatalogTest {

    private class Option(private val id: Int, private val key: Int) : Item {
        override fun getId() = id
        override fun getKey() = key
    }

    @Test
    fun itemsAreFoundByKeyAndTwoItemsWithOneKeyAreRefused() {
        val first = Option(1, 10)
        val second = Option(2, 20)
        assertSame(second, ItemCatalog(listOf(first, second), first).findItem(20))
        val clash = assertThrows(IllegalArgumentException::class.java) {
            ItemCatalog(listOf(first, second, Option(3, 10)), first).findItem(20)
        }
        assertTrue(clash.message!!.startsWith("Duplicated ID found in"))
    }
}
