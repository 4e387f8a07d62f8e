package app.audio

import android.media.AudioRecord
import android.media.AudioTimestamp
import app.logging.AppLogger
import com.caltevex.audio.AudioIoException
import java.nio.ByteBuffer
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

/**
 * The capture loop that [ReadLoop] runs on each (re)started record: fills [buffer] from [record]
 * until the scope is cancelled, writes each buffer to the recorder's WAV file and hands it to
 * onBufferReady with its wall time in ms. A negative read count ends the loop with
 * [AudioIoException].
 */
internal class AudioCaptureCoroutine(
    private val record: AudioRecord,
    private val buffer: ByteBuffer,
    private val recorder: AndroidAudioRecorder,
    private val startTime: Long,
    private val startedAt: Date,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            buffer.position(0)
            val read = record.read(buffer, buffer.capacity(), AudioRecord.READ_BLOCKING)
            if (read < 0) throw AudioIoException(read)
            val timestamp = recorder.timestamp
            record.getTimestamp(timestamp, AudioTimestamp.TIMEBASE_MONOTONIC)
            // startTime is System.nanoTime() at start, on the same monotonic clock as the timestamp.
            val time = startedAt.time + (timestamp.nanoTime - startTime) / 1_000_000L
            if (!scope.isActive) continue
            val writer = recorder.fileWriter
            if (writer != null) {
                try {
                    writer.writeSamples(buffer)
                } catch (t: Throwable) {
                    // After a failed write the file is dropped; reading and the listener go on.
                    recorder.fileWriter = null
                    AppLogger.logger.error("Error during saving audio", t)
                }
                buffer.position(0)
            }
            if (scope.isActive) recorder.onBufferReady?.invoke(buffer, time)
            yield()
        }
    }
}
