package app.recording

import audio.AudioFormat2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SoundRecordingStoreService(private val store: SoundRecordingStore) {
    suspend fun saveRecording(date: Long, samples: ArrayList<FloatArray>, format: AudioFormat2): File {
        return withContext(Dispatchers.IO) {
            // Dates within the same second produce the same file name in filesDir.
            val file = File(store.context.filesDir, store.config.createFileName(".m4a", date))
            store.encodeToFile(samples, file, format.sampleRate)
            file
        }
    }
}
