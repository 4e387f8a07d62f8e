package app.pager

import app.lambda2.DispatchingLambda
import headers.LogHeader

/**
 * A log header whose pages are made from its [entries]: [createItems] builds one row per entry,
 * each reporting its position through the given lambda, which hands it on to the header's tap
 * callback.
 */
abstract class HeaderPagerSource<R, E : List<Any>>(val entries: E) : LogHeader(entries) {

    abstract fun createItems(onClick: DispatchingLambda): ArrayList<R>

    @Suppress("UNCHECKED_CAST")
    override fun createHeaderItems(onClick: (Int) -> Unit): List<Any> =
        createItems(DispatchingLambda(30, onClick, null)) as List<Any>
}
