// Branches of a1_2 for kinds no file creates; kept out of the build (not-built.txt).
// The lines stand as they stood in a1_2.kt: the get and set branches of kinds 1, 2 and 3.
package androidx.compose.material3.internal

import app.audio2.MediaPlayerItem
import kotlin.coroutines.CoroutineContext

class a1_2Unused(val receiver: Any?, val kind: Int) {
    fun get(): Any? =
        when (kind) {
            // Kinds 1 and 3 read and write the same playbackContext property.
            1 -> (receiver as MediaPlayerItem).playbackContext
            2 -> (receiver as MediaPlayerItem).timeTrackingContext
            3 -> (receiver as MediaPlayerItem).playbackContext
            else -> throw NoWhenBranchMatchedException()
        }

    fun set(value: Any?) {
        when (kind) {
            1 -> (receiver as MediaPlayerItem).playbackContext = value as CoroutineContext
            2 -> (receiver as MediaPlayerItem).timeTrackingContext = value as CoroutineContext
            3 -> (receiver as MediaPlayerItem).playbackContext = value as CoroutineContext
        }
    }
}
