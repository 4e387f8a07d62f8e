/*
 * Backs a single-choice screen for the one setting picked by optionType. On construction it builds
 * the choices from that setting's enum entries and puts them in state.secondary, with the title in
 * state.primary. It then ticks the entry whose id equals the stored value. A click writes the
 * chosen payload back to prefs and fires lock once.
 */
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
import com.dorbenor.app.ui.model.TitledUiItem

class OptionsViewModel(
    val optionType: OptionType,
    val prefs: SettingsStore,
    val sleepAidDurationUseCase: PremiumSleepAidResolver,
    resources: FormattingResources
) : ViewModel(), OptionsHost {

    @JvmField val state: MutableSettingsState = MutableSettingsState(1, false)

    val lock : SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        // The init block runs after the property initializers above, so state already exists when
        // it is written here.
        setCurrentValueText(resources)
    }

    private fun setCurrentValueText(
        resources: FormattingResources
    ) {
        val items = when (optionType) {
            OptionType.WakeUpWindow -> resources.toMinuteOptions(WakeUpWindow.entries.toTypedArray())

            OptionType.GentleAwakeningFirst -> resources.toMinuteOptions(GentleAwakeningDuration.entries.toTypedArray())

            OptionType.LorsaZo -> resources.toDurationOptions(LorsaZoDuration.entries.toTypedArray())

            OptionType.Snooze -> resources.toMinuteOptions(AlarmSnooze.entries.toTypedArray())
        }

        state.secondary.value = items

        val currentValue = when (optionType) {
            // Casting prefs to SleepSoundSource throws ClassCastException if the store does not
            // also implement that type.
            OptionType.WakeUpWindow -> (prefs as SleepSoundSource).wakeupWindow.id

            OptionType.GentleAwakeningFirst -> (prefs as SleepSoundSource).gentleAwakeningDuration.id

            // LorsaZo takes its current value from the resolver rather than reading prefs
            // directly.
            OptionType.LorsaZo -> sleepAidDurationUseCase.getDefaultDuration().id

            OptionType.Snooze -> (prefs as SleepSoundSource).alarmSnooze.id
        }

        val title = resources.getString(optionType.labelResId)

        state.primary.value = title

        // Mark the option whose id matches the stored value
        items.forEach {
            // Each entry's payload must be an Item. For example, if the stored snooze id matches
            // the second entry's id, only that entry gets isChecked true and all others get false.
            it.isChecked = (it.payload as Item).id == currentValue
        }
    }

    /** A row of the list: the chosen duration is saved in the settings and the screen closes (lock). */
    override fun onOptionClicked(index: Int) {
        // index must lie within the list built in setCurrentValueText, or get throws
        // IndexOutOfBoundsException.
        val item = (state.secondary.value as List<*>)[index] as TitledUiItem
        // A payload matching none of these types saves nothing, but lock below still fires.
        when (val payload = item.payload) {
            is WakeUpWindow -> prefs.wakeupWindow = payload
            is GentleAwakeningDuration -> prefs.gentleAwakeningDuration = payload
            is LorsaZoDuration -> prefs.lorsaZoDuration = payload
            is AlarmSnooze -> prefs.alarmSnooze = payload
        }
        lock.send(Unit)
    }
}
