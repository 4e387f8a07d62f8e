/*
 * A frequency plus its tuning; DEFAULT has zero frequency and tuning off.
 */
package audio2

import com.caltevex.audio.model.ToneTuning

data class Tone(val frequency: Double, val tuning: ToneTuning) {
    companion object { val DEFAULT = Tone(0.0, ToneTuning.off) }
}
