package app.settings2

import com.dorbenor.app.model.SoundCategory

/**
 * What the gentle awakening screen's controls (SettingsContentLambda) call on its view model, the
 * MixerViewModel: the category tabs, the sunrise, sound and timer buttons and the shuffle option.
 */
interface SoundsNavigator {
    /** A category tab (CallbackAdapter kind 10). */
    fun onOptionCategoryClicked(category: SoundCategory)

    /** The sunrise button (NavigatorAction kind 22). */
    fun onSunriseClicked()

    /** The sound button, which shows the volume level (NavigatorAction kind 23). */
    fun onVolumeClicked()

    /** The timer button, which shows how long the sound plays (NavigatorAction kind 24). */
    fun onDurationClicked()

    /** The shuffle option's row (NavigatorAction kind 25) and its switch (ToggleCallback kind 25). */
    fun onShuffleChanged(enabled: Boolean)
}
