/*
 * Acts as one completion callback chosen by caseId: cases 0 to 4 log a coroutine's end under a
 * fixed Timber tag and return Unit, while any other id takes a Compose snapshot state, saves its
 * value with TextFieldValue.Saver and returns a new MutableState holding the saved form under the
 * same mutation policy.
 */
package app.sleep3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue

import config.StringResources
import timber.log.Timber

class CoroutineCompletionLogger(private val caseId: Int) : (Any?) -> Any? {
    override operator fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> logCompletion(p0, "NewSegment")
            1 -> logCompletion(p0, "alarmHandler.alarmActiveEvent.collect")
            2 -> logCompletion(p0, "initNewRecording")
            3 -> logCompletion(p0, "stopAndDestroyCoroutine")
            4 -> logCompletion(p0, "LogListViewModel:SessionRefDatesToLoad")
            else -> {
                // Any id outside 0..4 lands here; require throws IllegalArgumentException unless
                // the argument is a SnapshotMutableState, so a null argument fails too.
                val state = p0 as MutableState<*>?
                require(state is SnapshotMutableState<*>)
                @Suppress("UNCHECKED_CAST")
                val restored = if (state.value != null) {
                    (TextFieldValue.Saver as Saver<Any, Any>).run { SaverScope { true }.save(state.value!!) }
                } else {
                    null
                }
                @Suppress("UNCHECKED_CAST")
                mutableStateOf(restored, state.policy as SnapshotMutationPolicy<Any?>) as MutableState<Any?>
            }
        }
    }

    private fun logCompletion(p0: Any?, tag: String) {
        // The argument is the completion cause, null after normal completion; nothing is logged
        // unless StringResources.loggingEnabled is set.
        val error = p0 as Throwable?
        if (StringResources.loggingEnabled) {
            Timber.tag(tag)
            Timber.i(
                runCatching { "coroutine completed, ex:$error" }
                    .getOrElse { "Unable to execute msg(), $it" }
            )
        }
    }
}
