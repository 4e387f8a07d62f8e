package app.ui.activity

/**
 * An activity that can ask for the microphone before audio is recorded; fragments that record
 * require their host to be one.
 */
interface ActivityHost {
    /** Asks for RECORD_AUDIO unless it is granted already, and runs [onAllow] once it is granted. */
    suspend fun requestAudioPermission(onAllow: () -> Unit)
}
