package com.dorbenor.app.sleeptracking

import app.playback.AudioProcessor
import app.threading.ThreadChecker
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

/**
 * Ties the night's audio processing to the service: [record] runs for as long as the service
 * lives, and once the service's scope is cancelled the processing is stopped and reset.
 */
class SleepRecorder(private val audioProcessor: AudioProcessor) {
    suspend fun record() {
        try {
            awaitCancellation()
        } finally {
            // The processor is confined to the DSP thread, which the service's main scope is not.
            withContext(NonCancellable + ThreadChecker.singleThreadDispatcher) { audioProcessor.stopAndReset() }
        }
    }
}
