package app.options

import androidx.lifecycle.ViewModel
import app.alarm5.FormattingResources
import app.main.screen.MutableSettingsState
import app.core.PremiumSleepAidResolver
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import events.SingleLiveEvent
import com.dorbenor.app.model.AlarmSnooze
import com.dorbenor.app.model.GentleAwakeningDuration
import com.dorbenor.app.model.WakeUpWindow
import com.dorbenor.app.model.sound.LorsaZoDuration
import com.dorbenor.app.ui.profile.options.OptionType
import app.items.Item

class OptionsViewModel(
    val optionType: OptionType,
    val prefs: SettingsStore,
    val sleepAidDurationUseCase: PremiumSleepAidResolver,
    resources: FormattingResources
) : ViewModel(), OptionsHost {

    val state: MutableSettingsState = MutableSettingsState(1, false)

    val lock : SingleLiveEvent = SingleLiveEvent()

    init {
        // Runs during construction, so state holds the items and title before anything observes
        // it.
        setCurrentValueText(resources)
    }

    private fun setCurrentValueText(
        resources: FormattingResources
    ) {
        // As an expression, this when must cover every OptionType, so a new type needs a branch
        // here and in the next when.
        val items = when (optionType) {
            OptionType.WakeUpWindow -> resources.toMinuteOptions(WakeUpWindow.entries.toTypedArray())

            OptionType.GentleAwakeningFirst -> resources.toMinuteOptions(GentleAwakeningDuration.entries.toTypedArray())

            OptionType.LorsaZo -> resources.toDurationOptions(LorsaZoDuration.entries.toTypedArray())

            OptionType.Snooze -> resources.toMinuteOptions(AlarmSnooze.entries.toTypedArray())
        }

        state.secondary.value = items

        val currentValue = when (optionType) {
            // prefs must also implement SleepSoundSource, or this cast throws ClassCastException.
            OptionType.WakeUpWindow -> (prefs as SleepSoundSource).getWakeUpWindow().value

            OptionType.GentleAwakeningFirst -> (prefs as SleepSoundSource).gentleAwakeningDuration.value

            // Sleep aids read their value from sleepAidDurationUseCase, not from prefs.
            OptionType.LorsaZo -> sleepAidDurationUseCase.getDefaultDuration().value

            OptionType.Snooze -> (prefs as SleepSoundSource).alarmSnooze.value
        }

        val title = resources.resources.getString(optionType.labelResId)

        state.primary.value = title

        // Mark the option whose id matches the stored value
        items.forEach {
            // Every payload must be an Item. If no id matches, no row is checked. If several ids
            // match, all of them are checked.
            it.isChecked = (it.payload as Item).id == currentValue
        }
    }
}
