package com.caltevex.audio.model

import android.media.AudioFormat

/**
 * Channel layouts, with the channel masks that AudioTrack (channelMask) and AudioRecord
 * (inChannelMask) take.
 */
enum class Channels(val channelCount: Int, val channelMask: Int, val inChannelMask: Int) {
    Mono(1, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.CHANNEL_IN_MONO),
    Stereo(2, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.CHANNEL_IN_STEREO),
}
