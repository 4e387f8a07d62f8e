/*
 * Reports itself as never running, measures both values as zero and ignores every other call,
 * standing in for an AudioEngine that plays nothing.
 */
package app.audio.fake

import app.audio.AudioEngine
import app.audio.QueueItem

object StubSoundPlayer : AudioEngine {
    override fun isRunning(): Boolean = false

    override fun setVolume(left: Float, right: Float, channel: Int) {
    }

    override fun measure(frameCount: Int): Pair<Float, Float> {
        return Pair(0f, 0f)
    }

    override fun setListener(item: QueueItem) {
    }

    override fun stop() {
    }
}
