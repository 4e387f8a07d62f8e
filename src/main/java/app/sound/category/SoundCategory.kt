package app.sound.category

import androidx.annotation.DrawableRes
import com.dorbenor.app.R

data class SoundCategory(
    @DrawableRes val backgroundResId: Int,
    @DrawableRes val iconResId: Int,
    val title: CharSequence,
    val description: CharSequence,
    val trackName: CharSequence,
    val duration: Int?,
    val tracks: Int?,
    val checked: Boolean?,
    val durationClickEnabled: Boolean,
) {

    @get:DrawableRes
    val checkIconResId = when (checked) {
        true, null -> R.drawable.ic_music_on
        false -> R.drawable.ic_music_off
    }

    /** The card offers the upgrade: the last flag, set for the sleep aids when they are not available. */
    val hasUpgrade: Boolean
        get() = durationClickEnabled

    companion object
}
