package app.recording

/**
 * The stored recording that a replayed file stands for (MockedAudioController), lasting
 * [durationTotalMillis]. As a tone-frequency source it has none: no tone was played while it was
 * recorded.
 */
class RecordingEntity(val durationTotalMillis: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
