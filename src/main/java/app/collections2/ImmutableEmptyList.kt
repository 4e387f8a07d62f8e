/*
 * One shared empty ImmutableList: the private constructor leaves EMPTY its only instance, reading
 * through emptyList().
 */
package app.collections2

import app.collections.ImmutableList

/** The empty ImmutableList, shared through [EMPTY]. */
class ImmutableEmptyList private constructor() : ImmutableList<Nothing>, List<Nothing> by emptyList() {
    companion object {
        @JvmField
        val EMPTY: ImmutableList<Nothing> = ImmutableEmptyList()
    }
}
