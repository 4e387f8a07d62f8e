/*
 * Joins microphone capture and tone playback behind AudioController. start fixes the recorder to
 * mono float input and passes each captured buffer through a processor, whose latest result goes
 * to the registered listener. resume builds one generated signal per tone config and hands each to
 * the player with its volume. pause stops only the tones, while stop ends recording and then the
 * tones.
 */
package app.audio

import app.helpers.AppHelpers
import app.logging.AppLogger
import com.caltevex.audio.model.AudioFormat
import com.caltevex.audio.model.Channels
import kotlin.jvm.internal.Ref

class RecordingSession(
    private val audioRecorder: AudioRecorder,
    private val tonePlayer: AudioEngine,
) : AudioController {

    private var onChange: ((AudioState) -> Unit)? = null

    override fun setOnStateChanged(onChange: ((AudioState) -> Unit)?) {
        this.onChange = onChange
    }

    override val engine: AudioEngine
        get() = tonePlayer

    override fun start(config: SessionConfig) {
        val recordingConfig = AudioRecorderConfig(
            sampleRate = config.audioRecorderConfig.sampleRate,
            bufferSizeBytes = config.bufferSizeBytes,
            channels = Channels.Mono,
            format = AudioFormat.PCM_FLOAT,
            microphone = config.microphone,
            audioSource = null,
            recordingConfig = config.recordingConfig,
        )
        AppLogger.logger.info("startAudioRecord, config:$recordingConfig")
        // Latest state produced by the buffer processor, shared by both callbacks
        val stateRef = Ref.ObjectRef<AudioState?>()
        // onChange is read when the callback fires, so a listener set later still gets states;
        // nothing is sent until a buffer has been processed.
        val processor = recordingConfig.createRecorder({
            stateRef.element?.let { state -> onChange?.invoke(state) }
        }, true)

        (audioRecorder as AndroidAudioRecorder).onBufferReady = { buffer, time ->
            stateRef.element = processor.process(buffer, time)
        }
        // onBufferReady is assigned before this call, so it is in place before capture starts; the
        // cast fails with ClassCastException for any other AudioRecorder.
        audioRecorder.start(recordingConfig)
    }

    override fun pause() {
        tonePlayer.stop()
    }

    override fun resume(config: SessionConfig) {
        // All signals are generated before any reaches the player; each tone's list index becomes
        // both its toneId and its volume slot.
        config.tonePlayerConfigs
            .map { tone ->
                val trackData = tone.run {
                    // The frequency used is the one AppHelpers.createTone returns for the
                    // requested frequency, sample rate and hannSize, and the fourth field is twice
                    // fftSize.
                    val signalParams = AudioConfig(
                        sampleRate,
                        AppHelpers.createTone(this@run.frequency.toDouble(), sampleRate.toFloat(), hannSize).frequency.toFloat(),
                        Channels.Mono,
                        fftSize * 2,
                        hannSize,
                    )
                    tone to SignalGenerator.generate(signalParams)
                }
                trackData
            }
            .forEachIndexed { index, (tone, trackData) ->
                val (leftVolume, rightVolume) = tone.volume
                val queueItem = QueueItem(
                    audioData = trackData,
                    speaker = null,
                    toneId = index
                )

                tonePlayer.setListener(queueItem)
                tonePlayer.setVolume(leftVolume, rightVolume, index)
            }
    }

    override fun stop() {
        (audioRecorder as AndroidAudioRecorder).stopRecording()
        pause()
    }
}
