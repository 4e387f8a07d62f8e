package app.coroutines

import androidx.datastore.core.CorruptionException
import kotlin.jvm.internal.Ref

class CorruptionRetryLambda(
    private val firstRef: Ref.ObjectRef<Any?>,
    private val store: DataStoreCore,
    private val resultRef: Ref.IntRef
) {
    suspend operator fun invoke() {
        try {
            // Assigned first so a corruption raised by count() still leaves the freshly loaded
            // value for the rewrite below.
            firstRef.element = store.load()
            resultRef.element = store.adapter().count()
        } catch (_: CorruptionException) {
            // Rewrite the last value that was read and take the resulting version
            resultRef.element = store.save(firstRef.element, true)
        }
    }
}
