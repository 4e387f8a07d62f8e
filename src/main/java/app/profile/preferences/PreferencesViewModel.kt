/*
 * Builds the preferences screen as setting groups and reacts to clicks and toggles on it.
 * buildItems reads current values from the settings store and the battery monitor and publishes
 * the groups into itemsState. It runs once at construction and again after every non-click action,
 * so the screen shows each stored change. Clicks become one-shot navigation events on eventChannel
 * and do not rebuild. Both settings references are cast to SettingsStore, so each must be that
 * type at runtime.
 */
package app.profile.preferences

import app.alarm4.AlarmHost
import androidx.lifecycle.ViewModel
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import callbacks.AlarmCallback
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.preferences.PreferencesOption
import app.discover.DiscoverState
import events.SingleLiveEvent
import app.settings3.ActionEvent
import app.settings3.ActionHandler
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.SettingsGroup
import app.settings3.TitledToggleItem
import app.settings3.ToggleItem
import text.of

class PreferencesViewModel(
    private val settings: SleepSoundSource,
    private val sleepAlarmRepository: AlarmHost,
    private val preferencesItemsUseCase: PreferencesItemsUseCase,
) : ViewModel(), ActionHandler {

    /**
     * Holds the current group list; buildItems replaces it as a whole each time.
     */
    val itemsState = DiscoverState(2)
    /**
     * One-shot events for the screen: NavigateBack, OpenDevicePlacement or
     * OpenBatteryOptimization.
     */
    val eventChannel: SingleLiveEvent<Any> = SingleLiveEvent()

    init {
        // Runs before any observer attaches, so itemsState already has a list when the screen
        // first reads it.
        buildItems()
    }

    fun buildItems() {
        // The battery section depends on whether PowerManager exempts this app's own package from
        // battery optimization.
        val batteryStateProvider = preferencesItemsUseCase.batteryStateProvider
        val isIgnoringBatteryOptimization = batteryStateProvider.powerManager
            .isIgnoringBatteryOptimizations(batteryStateProvider.context.packageName)
        // Reads go through the use case's settings while onAction writes through the constructor's
        // settings; a rebuild shows a write only if both refer to the same stored values.
        val settings = preferencesItemsUseCase.settings as SettingsStore

        val items = mutableListOf<SettingsGroup>().apply {
            // This group is always present; the minutes toggle is on only when the picker step is
            // exactly 1, so a step of 5 shows it off.
            add(
                SettingsGroup(
                    heading = R.string.pref_section_option_title,
                    items = listOf(
                        TitledToggleItem(
                            data = PreferencesOption.IS_PROMPT_FOR_SLEEP_NOTES_ENABLED,
                            title = R.string.record_sleep_notes_title.of(),
                            enabled = settings.showRenleFenBeforeSleeping
                        ),
                        TitledToggleItem(
                            data = PreferencesOption.DAILY_GOAL_BEFORE,
                            title = R.string.kotlin_label_set_goal.of(),
                            enabled = settings.showDailyGoal
                        ),
                        TitledToggleItem(
                            data = PreferencesOption.ALARM_PICKER_MINUTES_ENABLED,
                            title = R.string.alarm_picker_minutes.of(),
                            enabled = settings.alarmPickerMinutesStep == 1
                        ),
                        ClickableItem(
                            data = PreferencesOption.DEVICE_PLACEMENT,
                            title = R.string.device_placement.of(),
                            subtitle = settings.devicePlacement.stringRes.of()
                        )
                    )
                )
            )
            // An exempt app gets no battery group, so the list then has two groups instead of
            // three.
            if (!isIgnoringBatteryOptimization) {
                add(
                    SettingsGroup(
                        heading = R.string.pref_battery_section_option_title,
                        items = listOf(
                            ClickableItem(
                                data = PreferencesOption.DISABLE_BATTERY_OPTIMIZATION,
                                title = R.string.disable_battery_optimization_option.of()
                            )
                        )
                    )
                )
            }
            // takeIf gives null while the morning screen is off, so the footer text appears only
            // when it is on.
            add(
                SettingsGroup(
                    heading = R.string.show_morning_screen_title,
                    footerText = R.string.show_morning_screen_description.of().takeIf {
                        settings.showMorningScreen
                    },
                    items = buildList {
                        add(
                            TitledToggleItem(
                                data = PreferencesOption.SHOW_MORNING_SCREEN,
                                title = R.string.show_morning_screen_option.of(),
                                enabled = settings.showMorningScreen
                            )
                        )
                        // The rating and weather toggles exist only while the morning screen is
                        // on; switching it off hides them on the next rebuild.
                        if (settings.showMorningScreen) {
                            add(
                                TitledToggleItem(
                                    data = PreferencesOption.IS_SLEEP_RATING_PROMPT_ENABLED,
                                    title = R.string.settings_rate_last_night_sleep_title.of(),
                                    enabled = settings.showSleepRatingPrompt
                                )
                            )
                            add(
                                TitledToggleItem(
                                    data = PreferencesOption.WEATHER_FORECAST,
                                    title = R.string.settings_weather_forecast.of(),
                                    enabled = settings.weatherForecastEnabled
                                )
                            )
                        }
                    },
                )
            )
        }.toList()
        // toList gives a read-only copy, so later changes to the builder list cannot reach the
        // published one.
        itemsState.list = items
    }

    override fun onBackClicked() {
        eventChannel.send(NavigateBack)
    }


    /**
     * Clicks return early and never rebuild; toggles and any other action type reach buildItems at
     * the end.
     */
    override fun onAction(action: ActionEvent) {
        when (action) {
            is DebugOptionClick -> {
                // The cast throws if a clicked item carries data that is not a PreferencesOption;
                // options other than these two are ignored.
                when (action.data as PreferencesOption) {
                    PreferencesOption.DEVICE_PLACEMENT -> {
                        eventChannel.send(OpenDevicePlacement)
                    }
                    PreferencesOption.DISABLE_BATTERY_OPTIMIZATION -> {
                        eventChannel.send(OpenBatteryOptimization)
                    }
                    else -> {}
                }
                // Clicks only navigate; the items stay as they are
                return
            }
            is ToggleItem -> {
                val checked = action.checked
                // The same cast applies to toggles; an option without a branch below changes
                // nothing but still triggers a rebuild.
                val option = action.data as PreferencesOption
                when (option) {
                    PreferencesOption.IS_PROMPT_FOR_SLEEP_NOTES_ENABLED -> {
                        (settings as SettingsStore).showRenleFenBeforeSleeping = checked
                    }

                    PreferencesOption.IS_SLEEP_RATING_PROMPT_ENABLED -> {
                        (settings as SettingsStore).showSleepRatingPrompt = checked
                    }

                    PreferencesOption.DAILY_GOAL_BEFORE -> {
                        (settings as SettingsStore).showDailyGoal = checked
                    }

                    PreferencesOption.SHOW_MORNING_SCREEN -> {
                        (settings as SettingsStore).showMorningScreen = checked
                    }

                    // Checked stores step 1, unchecked step 5; after unchecking, the rebuild reads
                    // 5 == 1 as false and shows the toggle off.
                    PreferencesOption.ALARM_PICKER_MINUTES_ENABLED -> {
                        (settings as SettingsStore).alarmPickerMinutesStep = if (checked) 1 else 5

                        if (!checked) {
                            // Only unchecking passes a callback to the alarm host; checking sends
                            // nothing to it.
                            sleepAlarmRepository.setCallback(AlarmCallback(7))
                        }
                    }
                    PreferencesOption.WEATHER_FORECAST -> {
                        (settings as SettingsStore).weatherForecastEnabled = checked
                    }
                    else -> {}
                }
            }
        }
        // Rebuilding from stored values keeps each toggle and the sections that depend on it in
        // line with what was just saved.
        buildItems()
    }
}
