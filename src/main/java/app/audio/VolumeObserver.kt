package app.audio

import android.database.ContentObserver

class VolumeObserver(
    private var lastVolume: Int,
    private val getVolumePercent: (Int) -> Int,
    private val volumeChanged: (Int) -> Unit,
) : ContentObserver(null) {
    private val streamType: Int = 3//AudioManager.STREAM_MUSIC

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // We also need to grab the new volume index here, and then compare it to our cached value.
        val newVolume: Int = getVolumePercent(streamType)
        // The callback fires only when the percent differs from the last reading, so repeated
        // notifications are ignored.
        if (lastVolume != newVolume) {
            volumeChanged(newVolume)
        }
        lastVolume = newVolume
    }
}
