/*
 * Starts audio recording when the microphone permission is granted, and otherwise opens the
 * navigator's intent. A separate function ends the recording job after a 30-second delay.
 */
package recording

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import permissions.Permissions
import kotlin.time.Duration.Companion.seconds

internal suspend fun RecordingScreen.startRecording(activity: FragmentActivity) {
    val requester = Permissions.requester
    requester.attach(activity)
    // The requester must be attached to the activity before request is called.
    if (!requester.request("android.permission.RECORD_AUDIO")) {
        activity.startActivity(navigator.intent())
    } else {
        viewModel.recorder.start()
    }
}

internal suspend fun CoroutineScope.stopRecordingAfterTimeout(viewModel: RecordingViewModel) {
    delay(30.seconds)
    // Posts the timeout state before cancelling the stored job and clearing the reference to it.
    if (isActive) {
        viewModel.uiState.post(RecordingTimeout)
        viewModel.recordingJob?.cancel()
        viewModel.recordingJob = null
    }
}
