/*
 * Drives capture for one recording job: each pass starts the current AudioRecord and runs
 * AudioCaptureCoroutine in a child scope until it returns or throws. On an AudioIoException the
 * record is released, and after a 500 ms pause a fresh record from createAudioRecord replaces it
 * in the shared holder. Other exceptions end the loop at once.
 */
package app.audio

import android.media.AudioRecord
import app.logging.AppLogger
import util.BundleArgs
import com.caltevex.audio.AudioIoException
import java.nio.ByteBuffer
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

internal class ReadLoop(
    private val recorder: AndroidAudioRecorder,
    private val audioRecordRef: Ref.ObjectRef<AudioRecord>,
    private val buffer: ByteBuffer,
    private val startTime: Long,
    private val startedAt: Date,
    private val recordParams: AudioRecorderConfig,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val tag = recorder.logTag

        var errorCount = 0
        // Restarts the recorder after a read failure, giving up after five failures
        while (scope.isActive && errorCount < 5) {
            try {
                recorder.notifier?.run {
                    isDeviceRegistered = false
                    notifications = 0
                    retries = 0L
                    devicesInfo = null
                }
                // If capture returns without throwing, the same record is started again and no
                // failure is counted.
                audioRecordRef.element.startRecording()
                val record = audioRecordRef.element
                coroutineScope {
                    AudioCaptureCoroutine(
                        record,
                        buffer,
                        recorder,
                        startTime,
                        startedAt
                    )(this)
                }
            } catch (e: AudioIoException) {
                BundleArgs.releaseAudioRecord(audioRecordRef.element)
                AppLogger.logger.error("$tag:readCrash, errCode:${e.code}, errCounter:$errorCount", e)
                // Failures one to four retry after 500 ms, 2 s of waiting in all; the fifth
                // rethrows and ends the job, unless the scope was already cancelled.
                if (++errorCount >= 5) {
                    if (scope.isActive) throw e else break
                }
                AppLogger.logger.info("$tag:waiting before restart")
                delay(500L)
                audioRecordRef.element = recorder.createAudioRecord(recordParams)
            }
        }
    }
}
