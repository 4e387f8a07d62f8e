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

    companion object
}
