package com.caltevex.audio.model

/**
 * How a tone's frequency is tuned to the FFT bins: off keeps it as given, central moves it to the
 * centre of its bin.
 */
enum class ToneTuning {
    off,
    central,
}
