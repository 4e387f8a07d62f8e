// Branches of DataStoreUpdateLambda for kinds no file creates; kept out of the build (not-built.txt).
// Kind 0 ran a DataStore update (DataStoreCore is nowhere in the tree); only kind 1 is created.
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DataStoreUpdateLambdaUnused(val first: Any?, val second: Any?, val block: Any?) {
    suspend fun invoke(caseId: Int): Any? = when (caseId) {
        0 -> {
            val store = first as DataStoreCore
            val context = second as CoroutineContext
            @Suppress("UNCHECKED_CAST")
            val transform = block as suspend (Any?) -> Any?
            val currentState = store.loadState(true)
            // The transform receives the value from loadState and runs in the supplied context.
            val mutatedData = withContext(context) {
                transform(currentState.value)
            }
            // The cached value must be unchanged after the transform has run
            if (currentState.value.hashCode() != currentState.hash) {
                throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            }
            val finalValue: Any? = mutatedData
            // Saving is skipped when the result equals the current value, so an unchanged update
            // writes nothing.
            if (currentState.value != finalValue) store.save(mutatedData, true)
            // The transform result is returned whether or not a write happened.
            finalValue
        }
        else -> null
    }
}
