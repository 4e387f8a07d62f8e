/*
 * Tests the preferences screen's view model in two ways. The first builds it through a Koin
 * module, shows the fragment, checks the drawn rows and taps the sleep-notes row to flip its
 * setting. The second calls the view model directly: toggles write the settings store and rebuild
 * the item list, the minutes toggle maps to a picker step of 1 or 5, and clicks only put an event
 * on the event channel. Both tests start Koin themselves and stop it in a finally block.
 */
package app.profile.preferences

import android.app.Application
import android.content.Context
import app.alarm4.AlarmSettingsStore
import app.json.JsonFactory
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import app.settings3.DebugOptionClick
import app.settings3.SettingsGroup
import app.settings3.TitledToggleItem
import app.settings3.ToggleItem
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.preferences.PreferencesOption
import device.BatteryMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dorbenor.app.ui.profile.preferences.PreferencesFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.texts

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesViewModelTest {

    /**
     * Maps every titled toggle across all groups to its enabled flag, keyed by the toggle's data.
     * If a key appeared twice, associate would keep the last one.
     */
    private fun toggles(model: PreferencesViewModel): Map<Any?, Boolean> =
        @Suppress("UNCHECKED_CAST")
        (model.itemsState.list as List<SettingsGroup>).flatMap { it.items }
            .filterIsInstance<TitledToggleItem>().associate { it.data to it.enabled }

    /**
     * Every store built here reads and writes the same "settings" shared preferences file. As a
     * result, values written through the view model are visible through the store the test holds.
     */
    private fun settings(context: Context): SettingsStore {
        val json = JsonFactory()
        return SettingsStore(
            context.getSharedPreferences("settings", Context.MODE_PRIVATE),
            UpgradeScreenProvider(RemoteConfigManager(), json),
            json,
        )
    }

    @Test
    fun theFragmentShowsTheItemsAndATapTogglesTheSetting() {
        val context = RuntimeEnvironment.getApplication() as Context
        // Assigned inside Koin's view-model definition, so it is set only once the fragment first
        // asks for its view model.
        lateinit var settings: SettingsStore
        startKoin {
            androidContext(context)
            modules(module {
                viewModel {
                    settings = settings(context)
                    PreferencesViewModel(settings, AlarmSettingsStore(settings), PreferencesItemsUseCase(settings, BatteryMonitor(context)))
                }
            })
        }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = PreferencesFragment()
            // commitNow attaches the fragment at once, and the idle that follows lets its Compose
            // content lay out before the tree is read.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            ShadowLooper.idleMainLooper()
            val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
            // The title and the rows that the view model built from the settings, under their section's heading.
            val expected = listOf(R.string.preferences_title, R.string.record_sleep_notes_title, R.string.device_placement)
                .map { context.getString(it) } + context.getString(R.string.pref_section_option_title).uppercase()
            // The drawn texts go into the failure message, so a missing row shows what appeared
            // instead.
            assertTrue(texts(root).toString(), texts(root).containsAll(expected))

            // A tap on the sleep notes row writes the flipped value.
            val before = settings.showRenleFenBeforeSleeping
            // Collects clickable nodes parent first, so first below picks the outermost clickable
            // node whose texts include the sleep-notes title.
            fun rows(node: SemanticsNode): List<SemanticsNode> =
                listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { rows(it) }
            val row = rows(root).first { context.getString(R.string.record_sleep_notes_title) in texts(it) }
            // Invokes the row's click action directly, as a tap would, and then idles so the write
            // completes.
            row.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            assertEquals(!before, settings.showRenleFenBeforeSleeping)
        } finally {
            stopKoin()
        }
    }

    @Test
    fun togglesWriteTheSettingsAndRebuildTheList() {
        val context = RuntimeEnvironment.getApplication() as Context
        // The remote config behind the settings store finds its context through Koin.
        startKoin { androidContext(context) }
        try {
            val settings = settings(context)
            // The morning screen starts on, so its dependent weather toggle is present and
            // enabled.
            settings.showMorningScreen = true
            val model = PreferencesViewModel(
                settings,
                AlarmSettingsStore(settings),
                PreferencesItemsUseCase(settings, BatteryMonitor(context)),
            )
            assertEquals(true, toggles(model)[PreferencesOption.WEATHER_FORECAST])

            // Turning the morning screen off stores it and hides its rating and weather toggles.
            model.onAction(ToggleItem(PreferencesOption.SHOW_MORNING_SCREEN, false))
            assertFalse(settings.showMorningScreen)
            // After the morning screen is turned off, only these four toggles remain. The rating
            // and weather rows are absent from the rebuilt list.
            assertEquals(mapOf<Any?, Boolean>(
                PreferencesOption.IS_PROMPT_FOR_SLEEP_NOTES_ENABLED to settings.showRenleFenBeforeSleeping,
                PreferencesOption.DAILY_GOAL_BEFORE to settings.showDailyGoal,
                PreferencesOption.ALARM_PICKER_MINUTES_ENABLED to false,
                PreferencesOption.SHOW_MORNING_SCREEN to false,
            ), toggles(model))

            // The minutes toggle stands for a step of 1; off goes back to 5.
            model.onAction(ToggleItem(PreferencesOption.ALARM_PICKER_MINUTES_ENABLED, true))
            // Turning the minutes toggle on stores a picker step of 1, and the rebuilt list shows
            // the toggle as on.
            assertEquals(1, settings.alarmPickerMinutesStep)
            assertEquals(true, toggles(model)[PreferencesOption.ALARM_PICKER_MINUTES_ENABLED])
            model.onAction(ToggleItem(PreferencesOption.ALARM_PICKER_MINUTES_ENABLED, false))
            // Turning it off stores 5, not the previous step.
            assertEquals(5, settings.alarmPickerMinutesStep)

            // A click only sends the event that the fragment handles.
            model.onAction(DebugOptionClick(PreferencesOption.DISABLE_BATTERY_OPTIMIZATION))
            // The click changes no setting; it only places OpenBatteryOptimization on the event
            // channel for the fragment.
            assertSame(OpenBatteryOptimization, model.eventChannel.value)
            model.onBackClicked()
            assertTrue(model.eventChannel.value === NavigateBack)
        } finally {
            stopKoin()
        }
    }
}
