package app.recording

import java.text.SimpleDateFormat
import java.util.Locale

class SoundFileNamer() {
    private val dateFormat = SimpleDateFormat("dd_MM_yy-HH_mm_ss", Locale.UK)

    /**
     * The suffix goes straight after the timestamp, so include its dot, as in ".m4a".
     */
    fun createFileName(suffix: String, timestamp: Long): String {
        return "dorbenor_sound_recording_${dateFormat.format(timestamp)}$suffix"
    }

    /** The name under which RecordingSaver asks for a file name. */
    fun buildFileName(suffix: String, timestamp: Long): String = createFileName(suffix, timestamp)
}
