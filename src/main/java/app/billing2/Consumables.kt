/*
 * Purchase result wrapping a LinkedHashMap of unspecified key and value types, iterated in
 * insertion order.
 */
package app.billing2

data class Consumables(
    val data: LinkedHashMap<*, *>
) : PurchaseResult()
