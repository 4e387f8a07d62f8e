package app.audio

import audio2.BufferPayload

/** The state that the controller hands to its listener: each recorded buffer with its time. */
typealias AudioState = BufferPayload

interface AudioController {
   val engine: AudioEngine

   fun setOnStateChanged(onChange: ((AudioState) -> Unit)?)

   fun start(config: SessionConfig)

   fun pause()

   /**
    * Unlike pause, resume takes a config, so callers must supply it again.
    */
   fun resume(config: SessionConfig)

   fun stop()
}
