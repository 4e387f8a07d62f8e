package app.recording

import audio.AudioFormat2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SoundRecordingStoreService(private val store: SoundRecordingStore) {
    suspend fun saveRecording(date: Long, samples: ArrayList<FloatArray>, format: AudioFormat2): File {
        // RecordingSaver names the file from the date and writes it among the recordings; a second
        // recording within the same second finds its name taken and fails.
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, RecordingSaver(store, date, samples, format, null) as suspend CoroutineScope.() -> File)
    }
}
