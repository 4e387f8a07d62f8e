package app.audio.fake

import androidx.compose.foundation.text.selection.s0_2
import app.audio.AudioController
import app.audio.AudioEngine
import app.audio.SessionConfig

/**
 * Every control call is a no-op, and engine always returns StubSoundPlayer.
 */
object StubAudioEngine : AudioController {
    override fun getEngine(): AudioEngine = StubSoundPlayer

    override fun start(config: SessionConfig) {
    }

    override fun pause() {
    }

    override fun resume(config: SessionConfig) {
    }

    override fun stop() {
    }

    override fun bindSelection(selection: s0_2) {
    }
}
