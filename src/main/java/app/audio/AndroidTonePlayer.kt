/*
 * Plays queued tone buffers through Android AudioTrack instances, with at most one active playback
 * job per tone id, and runs them on one dedicated coroutine thread. setListener launches a lazy
 * coroutine that runs playRetryLoop, which calls createAudioTrack and registers a TonePlaybackJob
 * in tracks. When that coroutine completes, its entry is removed again. Stereo volumes are stored
 * per tone id in volumes, with key -1 as the default, and every new track takes its volume from
 * there through measure. setVolume and stop work on a copy of tracks taken when they are called.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioTrack
import audio2.Speaker
import com.caltevex.audio.model.AudioFormat
import com.caltevex.audio.model.Channels
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.AppLogger
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.properties.Delegates

class AndroidTonePlayer(context: Context) : AudioEngine {
    val tag = "AndroidTonePlayer@${this.hashCode()}"

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Every coroutine that setListener launches is dispatched to this single thread, so track
     * creation for different tones never runs in parallel.
     */
    private val executor = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Keyed by tone id. playRetryLoop writes entries, and they are removed when the launched job
     * completes or when an AudioIoException releases the track.
     */
    val tracks: MutableMap<Int, TonePlaybackJob> = ConcurrentHashMap()
    /**
     * Key -1 holds the default volume of full left and right. It is put in at construction, so
     * measure's fallback lookup always finds it.
     */
    private val volumes: MutableMap<Int, Pair<Float, Float>> = ConcurrentHashMap(mapOf(-1 to ((1f to 1f))))

    /**
     * Returns the tone's own volume, or else the -1 default. Example: after setVolume(0.5f, 0.5f,
     * 3), measure(3) is (0.5, 0.5) and measure(7) is still (1, 1).
     */
    override fun measure(toneId: Int): Pair<Float, Float> {
        return volumes[toneId] ?: volumes.getValue(-1)
    }

    fun createAudioTrack(item: QueueItem): AudioTrack {
        val sampleRate = item.sampleRate
        val channel = item.channels as Channels
        val audioFormat = AudioFormat.PCM_FLOAT
        val bufferSizeInBytes3 = AudioTrack.getMinBufferSize(
            sampleRate,
            channel.channelMask,
            android.media.AudioFormat.ENCODING_PCM_FLOAT
        )

        val audioTrack = AudioTrack.Builder().run {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            setAudioFormat(
                android.media.AudioFormat.Builder()
                    .setEncoding(android.media.AudioFormat.ENCODING_PCM_FLOAT)
                    .setSampleRate(sampleRate)
                    .setChannelMask(channel.channelMask)
                    .build()
            )
            // The buffer holds at least two of the item's buffers, or the platform minimum if that
            // is larger. Example: a 4096-byte capacity asks for 8192 bytes unless getMinBufferSize
            // returns more.
            setBufferSizeInBytes(
                maxOf(
                    ((item.buffer as ByteBuffer).capacity() * 2),
                    bufferSizeInBytes3
                )
            )
            setTransferMode(AudioTrack.MODE_STREAM)
            build()
        }
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        val spk = item.speaker as Speaker?
        var device: AudioDeviceInfo? = spk?.let { spk ->
            devices.find { deviceInfo -> deviceInfo.id == spk.id }
        }
        // Fall back to the built-in speaker when the requested one is not available
        if (device == null) {
            device = devices.find { deviceInfo ->
                deviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            }
        }
        val isSet = audioTrack.setPreferredDevice(device)
        // If the track reports no preferred device, the device just chosen is used for the log
        // line.
        val preferredDevice = audioTrack.preferredDevice ?: device
        AppLogger.logger.debug("$tag:preferredSpeaker:${preferredDevice?.let(::Speaker)}, isSet:$isSet")
        // The volume is applied at creation, so a track rebuilt after a restart keeps the last
        // volume set for its tone.
        val (left, right) = measure(item.toneId)
        audioTrack.setStereoVolume(left, right)
        return audioTrack
    }
    override fun isRunning(): Boolean =
        tracks[0]?.run { job != null && job!!.isActive } ?: false

    override fun setListener(item: QueueItem) {
        val toneId = item.toneId
        // A new job is started only when the tone has no active one, so repeated calls while it
        // plays do nothing.
        val isActive = tracks[toneId]?.job?.isActive == true
        AppLogger.logger.debug("$tag:Start:$toneId, isActive:$isActive, sampleRate:${item.sampleRate}")
        if (!isActive) {
            // The coroutine body needs its own Job, which only exists after launch returns. A LAZY
            // start keeps the body from running until job has been assigned.
            var job: Job by Delegates.notNull()
            val launched = AudioScope.scope.launch(executor, CoroutineStart.LAZY) {
                playRetryLoop(this, item, this@AndroidTonePlayer, job)
            }
            // This runs on normal end, failure or cancellation alike, so a finished tone can be
            // started again.
            launched.invokeOnCompletion { tracks.remove(item.toneId) }
            job = launched
            // start() on a lazy job that has not been started returns true. require would throw
            // IllegalArgumentException otherwise.
            require(job.start())
        }
    }

    /**
     * toneId -1 updates the default and every current track. Any other id updates only that tone.
     * The value is stored even when the tone has no track yet.
     */
    override fun setVolume(a: Float, b: Float, toneId: Int) {
        AppLogger.logger.debug("$tag:setVolume($a, $b, id:$toneId)")
        volumes[toneId] = a to b
        val tracks = mutableMapOf<Int, TonePlaybackJob>().also {
            for (entry in this.tracks) {
                val key = entry.key
                if(toneId==-1 || key == toneId)
                    it[entry.key] = entry.value
            }
        }
        for (entry in tracks) {
            val key = entry.key
            val value = entry.value
            volumes[key] = a to b
            value.audioTrack.setStereoVolume(a, b)
        }
    }

    /**
     * Each track is muted before its job is cancelled. Cancelling the job triggers the removal
     * registered in setListener.
     */
    override fun stop() {
        AppLogger.logger.debug("$tag:Stop:-1")

        mutableMapOf<Int, TonePlaybackJob>().also {
            for (entry in tracks) {
                val key = entry.key
                it[entry.key] = entry.value
            }
        }.forEach {
            val value = it.value

            AppLogger.logger.debug("$tag:Stop:-1, isActive:${value.job.isActive}")
            val audioTrack = value.audioTrack
            // Any exception from muting is swallowed, so the job is still cancelled.
            runCatching {
                audioTrack.setStereoVolume(0f, 0f)
            }
            value.job.cancel()
            tracks.remove(-1)
        }
    }

    companion object
}
