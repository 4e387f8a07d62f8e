/*
 * Records microphone input as float PCM through an AudioRecord on the given dispatcher, and can
 * also write it to a WAV file. start builds the record and the writer, then launches a lazy job
 * that runs ReadLoop; the loop reads into one direct buffer and recreates the record after
 * failures. The record sits in a shared holder, so the loop and the job's completion handler both
 * see the current one. stopRecording also runs when that job ends: it clears the session, finishes
 * the file and fires onStop, all under the instance lock.
 */
package app.audio

import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTimestamp
import android.media.MediaRecorder
import android.os.Build
import app.audio.wav.AudioConfig as WavFormat
import app.batch.WavWriter
import app.logging.AppLogger
import app.logview.ActiveState
import util.BundleArgs
import com.caltevex.audio.model.AudioFormat
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.AppDependencies
import app.audio.AudioScope.scope as recorderScope

class AndroidAudioRecorder(
    private val audioManager: AudioManager,
    executor: ExecutorCoroutineDispatcher,
    val recordingState: AppDependencies?,
) : AudioRecorder {
    private var recordingJob: Job? = null
    var fileWriter: WavWriter? = null
    private val dispatcher: CoroutineContext = executor
    val logTag = "${hashCode()}:AndroidAudioRecorder"
    val timestamp = AudioTimestamp()
    /**
     * Non-null while a session runs: start returns early while it is set, and stopRecording clears
     * it.
     */
    var audioRecord: AudioRecord? = null
    var onBufferReady: ((ByteBuffer, Long) -> Unit)? = null
    /** Runs once when the recorder next stops; the tone test closes its processor here. */
    var onStop: (() -> Unit)? = null

    /**
     * Built only when recording state exists and on API 31 or higher; its callback publishes each
     * state into the app's recording value, and ReadLoop resets its counters before each start.
     */
    val notifier: PlaybackState? =
        if (recordingState != null && Build.VERSION.SDK_INT >= 31) {
            val diag = PlaybackState()
            diag.notifier = { state -> recordingState.appStateRepository.recording.value = state }
            diag
        } else {
            null
        }

    fun createAudioRecord(config: AudioRecorderConfig): AudioRecord {
        // A null source falls back to UNPROCESSED, and the encoding is float whatever
        // config.format says.
        val source = config.audioSource ?: MediaRecorder.AudioSource.UNPROCESSED
        val sampleRate = config.sampleRate
        val channels = config.channels.inChannelMask
        val pcmFormat = android.media.AudioFormat.ENCODING_PCM_FLOAT
        val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channels, pcmFormat)
        // The record's buffer never drops below the platform minimum: a 4096-byte request against
        // a 7680 minimum gives 7680, and a negative error code from getMinBufferSize leaves the
        // configured size.
        val neededBufferSize = max(config.bufferSizeBytes, minBufferSize)

        val rec = AudioRecord(
            source,
            sampleRate,
            channels,
            pcmFormat,
            neededBufferSize
        )
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
        // Prefer the configured microphone, otherwise the bottom microphone when its address is known
        val routeDevice = devices
            .firstOrNull { device -> config.microphone?.let { it.id == device.id } == true }
            ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                devices.firstOrNull { device -> device.address.lowercase().contains("bottom") }
            else null

        // A null route clears any preferred device, so the platform chooses the input.
        rec.setPreferredDevice(routeDevice)
        return rec
    }

    override fun start(config: AudioRecorderConfig) {
        val e = audioRecord
        AppLogger.logger.info("$logTag:Start, isRunning:${e != null}, config:$config")
        // A second start while running is ignored, and its config is not applied.
        if (e != null) return
        // ReadLoop puts a new record in this holder after each failure, which is how the
        // completion handler reaches the newest record.
        val audioRecord = Ref.ObjectRef<AudioRecord>()
        audioRecord.element = createAudioRecord(config)
        this.audioRecord = audioRecord.element
        // The read buffer uses the configured size, not the enlarged AudioRecord buffer size, and
        // native byte order.
        val buffer = ByteBuffer.allocateDirect(config.bufferSizeBytes).order(ByteOrder.nativeOrder())

        fileWriter = config.recordingConfig?.let {
            it.recordingFile.run {
                // Any old file is deleted first; if the parent folder cannot be made, the record
                // is released and the recorder is left idle before the exception is thrown.
                delete()
                val parentDir = parentFile
                if (parentDir?.exists() != true) {
                    if (parentFile?.mkdirs() != true) {
                        BundleArgs.releaseAudioRecord(audioRecord.element)
                        this@AndroidAudioRecorder.audioRecord = null
                        throw IllegalArgumentException("Unable to create a folder: ${parentFile}")
                    }
                }
                createNewFile()
                AppLogger.logger.info("$logTag: recording:$absolutePath")
            }
            WavWriter(
                it.recordingFile,
                WavFormat(
                    config.format == AudioFormat.PCM_FLOAT,
                    it.toneFrequency,
                    config.sampleRate,
                    config.channels.channelCount,
                    config.format.bitsPerSample,
                )
            )
        }
        recordingState?.let { it.appStateRepository.recording.value = ActiveState(false) }
        val startTime = System.nanoTime()
        val startedAt = Date()
        // The lazy start lets recordingJob be assigned before the body runs, so the identity check
        // in the handler matches even if the job ends at once.
        recordingJob = recorderScope.launch(dispatcher, CoroutineStart.LAZY) {
            ReadLoop(
                this@AndroidAudioRecorder,
                audioRecord,
                buffer,
                startTime,
                startedAt,
                config
            )(this)
        }.apply {
            // However the job ends, by cancel or after five failures, the current record is
            // released, and the session state is cleared while this job is still the current one.
            invokeOnCompletion {
                BundleArgs.releaseAudioRecord(audioRecord.element)
                synchronized(this@AndroidAudioRecorder) {
                    // A handler from an older job that ends after a newer start leaves the newer
                    // session untouched.
                    if (recordingJob === this) stopRecording()
                }
            }
        }
        recordingJob?.start()
    }

    /**
     * Clearing audioRecord lets the next start proceed; finishFile errors are swallowed so onStop
     * still runs, and onStop is dropped after one call.
     */
    fun stopRecording() {
        synchronized(this) {
            AppLogger.logger.info("$logTag:Stop, isRunning:${audioRecord != null}")
            audioRecord = null
            recordingJob?.cancel(null)
            recordingJob = null
            runCatching { fileWriter?.finishFile() }
            fileWriter = null
            onStop?.invoke()
            onStop = null
        }
    }
}
