/*
 * Turns each SoundsRoute the view model emits into a navigation call on the owning fragment's
 * NavController. The one exception is Upgrade, which shows an overlay over the fragment's
 * activity.
 */
package com.dorbenor.app.ui.sounds

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import app.core.OverlayDialogHelper as OverlayPresenter
import org.koin.android.ext.android.get

class SoundsEventObserver(private val fragment: SoundsMainFragment) :
    Observer<SoundsRoute> {

    override fun onChanged(value: SoundsRoute) {
        // Looked up on each event rather than stored, so every route uses the fragment's
        // controller at that moment.
        val nav = fragment.findNavController()
        when (value) {

            ToAlarms -> nav.navigate(ActionOnlyNavDirections(R.id.sounds_to_alarms))
            // Creating soundscapes always passes SoundCategory.Originals as the argument.
            ToCreateSoundscapes -> nav.navigate(
                SoundsToLorsaZo(SoundCategory.Originals))

            ToGentleAwakening -> nav.navigate(ActionOnlyNavDirections(R.id.sounds_to_gentle_awakening))

            is ChangeDuration -> nav.navigate(
                SoundsToOptions(value.optionType))

            is CustomSoundsDestination -> {
                // createNew opens the soundscape editor; otherwise the saved custom sounds
                // destination is shown.
                if (value.createNew) {
                    nav.navigate(SoundsToCreateSoundscapes())
                } else {
                    nav.navigate(ActionOnlyNavDirections(R.id.sounds_to_custom_sounds_saved))
                }
            }

            NavigateBack -> nav.popBackStack()

            is Upgrade -> {
                // Upgrade is the only route that does not navigate; the presenter is resolved from
                // Koin at event time and value.origin is passed on unchanged.
                val domain = fragment.get<OverlayPresenter>()
                domain.showOverlay(fragment.requireActivity(), value.origin)
            }
        }
    }

}
