package app.model.velocity

import com.caltevex.audio.model.ToneTuning

data class FFTConfig(val size: Int, val tuning: ToneTuning) {

    /** The frame length in samples (the size). */
    val length: Int get() = size

    companion object {
        /**
         * 2 shl 11 is 4096.
         */
        val CENTRAL = FFTConfig(2 shl 11, ToneTuning.central)
        /**
         * Equal to CENTRAL, since both hold the same size and the same tuning object.
         */
        val CENTRAL_ALT = FFTConfig(2 shl 11, ToneTuning.central)
    }

}
