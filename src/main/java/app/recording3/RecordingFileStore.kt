package app.recording3

import android.content.Context
import app.datetime.DateFormats
import app.settings.SleepSoundSource
import org.threeten.bp.LocalDateTime as DateTime
import java.io.File

class RecordingFileStore(context: Context, val appSettings: SleepSoundSource) {

    /**
     * Null when shared storage is unavailable; recordingFile then returns a bare relative file
     * name.
     */
    val recordingsDir: File?

    // The current date and time go into the name so each recording gets its own file.
    fun recordingFile(name: String): File {
        val fileName = "${name}_${DateTime.now().format(DateFormats.formatCompact)}.wav"
        return File(recordingsDir, fileName)
    }

    init {
        this.recordingsDir = context.getExternalFilesDir("recordings")
    }
}
