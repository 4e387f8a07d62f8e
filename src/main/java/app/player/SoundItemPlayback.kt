package app.player

import androidx.media3.common.MediaItem
import app.sound.SoundItem
import app.ui.util2.ViewUtils

/** Whether the sound is switched on (selected) on its screen. */
val SoundItem.isOn: Boolean
    get() = isActive

/** The sound's raw resource as a media item for the player pool. */
fun SoundItem.toMediaItem(): MediaItem = ViewUtils.rawResourceUri(resId)
