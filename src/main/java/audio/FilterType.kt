package audio

import app.audio.FloatFunction
import app.audio.FloatTransform

/** Filters that a tone test applies to the captured samples; [None] passes each sample through unchanged. */
object FilterType {
    @JvmField
    val None: FloatTransform = FloatFunction { sample: Float -> sample }
}
