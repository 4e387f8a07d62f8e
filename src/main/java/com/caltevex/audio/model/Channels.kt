package com.caltevex.audio.model

import android.media.AudioFormat

/**
 * Channel layouts, with the channel mask that AudioRecord and AudioTrack take.
 */
enum class Channels(val channelCount: Int, val channelMask: Int) {
    Mono(1, AudioFormat.CHANNEL_IN_MONO),
    Stereo(2, AudioFormat.CHANNEL_IN_STEREO),
}
