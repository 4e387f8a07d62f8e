package app.audio

/**
 * A microphone recorder that the sessions start with a recording config; [AndroidAudioRecorder] records
 * through Android's AudioRecord.
 */
interface AudioRecorder {
    fun start(config: AudioRecorderConfig)
}
