/*
 * Does nothing on every call and hands out StubSoundPlayer as its engine, so code that drives an
 * AudioController runs without playing sound.
 */
package app.audio.fake

import app.audio.AudioController
import app.audio.AudioEngine
import app.audio.AudioState
import app.audio.SessionConfig

object StubAudioEngine : AudioController {
    override val engine: AudioEngine get() = StubSoundPlayer

    override fun start(config: SessionConfig) {
    }

    override fun pause() {
    }

    override fun resume(config: SessionConfig) {
    }

    override fun stop() {
    }

    override fun setOnStateChanged(onChange: ((AudioState) -> Unit)?) {
    }
}
