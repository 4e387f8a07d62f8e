/*
 * Ends a night in a fixed order: stop recording if still early, mark the state Finishing, wait on
 * the single-thread dispatcher, then store the warning flag, publish the destroyed state and
 * report recording counts.
 */
package app.sleep3

import app.settings.SettingsStore
import app.threading.ThreadChecker
import app.sleep3.NightTimeServiceUseCase.State
import kotlinx.coroutines.withContext

suspend fun NightTimeServiceUseCase.updateNightState() {
    // stopRecording runs only while state.order is below 2. Its result drives the too-short warning.
    val sessionWasActive = state.order < 2 && stopRecording()
    state = State.Finishing

    withContext(ThreadChecker.singleThreadDispatcher) {
        // withContext returns only after the waiter, built with 2, has run on the single-thread
        // dispatcher, so later steps see its effects.
        NightTimeServiceWaiter(this@updateNightState, 2)(this)
    }

    (recordingTooShort.settings as SettingsStore).showSleepSessionTooShortWarning = sessionWasActive
    // DestroyedState carries whether recording was stopped here.
    nightTimeServiceManager.state.value = DestroyedState(sessionWasActive)
    countSoundRecordings.reportSoundRecordingsCount(referenceStartTime)
}
