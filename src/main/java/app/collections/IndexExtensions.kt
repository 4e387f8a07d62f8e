package app.collections

import app.coroutines3.AppUtils

/** Whether this index is the last one of [collection]; hands on to [AppUtils.isLastIndex]. */
fun Int.isLastIndex(collection: Collection<*>): Boolean = AppUtils.isLastIndex(this, collection)
