/*
 * Starts Koin by hand with the app's module and the Robolectric application, and stops it in
 * finally so a failed assertion still clears it. Reminders are seeded through SettingsStore before
 * the editor fragment is added, so its first load shows them. Clicks go through clickNodeWith. The
 * reminder sheet is then found by its fragment tag, and its view model is driven directly.
 */
package com.dorbenor.app.ui.settings.reminder

import android.app.Application
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import app.bedtime.reminder.ReminderHostFragment
import app.bedtime.reminder.ReminderEditorViewModel
import app.date.TimeFormatter
import app.di.AppModule
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import org.threeten.bp.LocalTime
import app.time.TimeOfDay
import com.dorbenor.app.ui.model.BedtimeReminderUiItem
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts
import testing.textColor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BedtimeReminderEditorFragmentTest {

    /**
     * The editor lists the stored reminders by time; a tap on one opens the reminder sheet on it and the add button an
     * empty one; each save reloads the list ("editReminders", "addReminders").
     */
    @Test
    fun remindersAreEditedAndAddedThroughTheReminderSheet() {
        reviveComposeMainDispatcher()
        // The Config annotation swaps in a plain Application, which starts no Koin, so each test
        // starts it here.
        val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(AppModule.module) }.koin
        try {
            // The SleepSoundSource binding is cast to SettingsStore for its bedtimeReminders
            // property.
            val settings = koin.get<SleepSoundSource>() as SettingsStore
            // 0b1111111 sets all seven day bits; the id "r1" lets the edited reminder be compared
            // whole after saving.
            settings.bedtimeReminders = listOf(BedtimeReminder(LocalTime.of(22, 30), 0b1111111, true, "r1"))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = BedtimeReminderEditorFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            ShadowLooper.idleMainLooper()
            val formatter = koin.get<TimeFormatter>()
            // The row is matched on the formatter's output, which the list items are shown below
            // to use, so the match holds whatever the time format.
            clickNodeWith(fragment) { formatter.formatLocalTime(LocalTime.of(22, 30)) in texts(it) }

            val edit = activity.supportFragmentManager.findFragmentByTag("BedtimeReminderBottomSheet") as ReminderHostFragment
            // The sheet holds time as an hhmm integer: 22:30 reads as 2230, and 2315 below saves
            // as 23:15.
            assertEquals(2230, edit.viewModel.uiState.bedtimeState.value.time)
            edit.viewModel.uiState.bedtimeState.value = TimeOfDay(2315)
            edit.viewModel.onSave()
            ShadowLooper.idleMainLooper()
            // Days, the enabled flag and the id "r1" stay the same and only the time changes, so
            // the save replaces the reminder rather than adding one.
            assertEquals(listOf(BedtimeReminder(LocalTime.of(23, 15), 0b1111111, true, "r1")), settings.bedtimeReminders)
            val viewModel = fragment.viewModel as ReminderEditorViewModel
            assertEquals(listOf(formatter.formatLocalTime(LocalTime.of(23, 15))), viewModel.uiState.items.map { (it as BedtimeReminderUiItem).time })
            // A save also closes the sheet.
            assertFalse(edit.isAdded)

            // Clicks the first clickable node whose subtree holds the "Add reminder" content
            // description.
            clickNodeWith(fragment) { nodes(it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Add reminder") } }
            val add = activity.supportFragmentManager.findFragmentByTag("BedtimeReminderBottomSheet") as ReminderHostFragment
            // Saved unchanged, the empty sheet's reminder has the default 22:00 and is appended
            // after the 23:15 one, which makes two rows.
            add.viewModel.onSave()
            ShadowLooper.idleMainLooper()
            assertEquals(LocalTime.of(22, 0), settings.bedtimeReminders.last().time)
            assertEquals(2, viewModel.uiState.items.size)
        } finally {
            stopKoin()
        }
    }

    /** The list reads light on its dark fill, and a row's days run Sunday to Saturday as the editor's do, the chosen one bold. */
    @Test
    fun reminderListIsLightAndItsDaysRunInTheEditorsOrder() {
        reviveComposeMainDispatcher()
        val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(AppModule.module) }.koin
        try {
            (koin.get<SleepSoundSource>() as SettingsStore).bedtimeReminders = listOf(BedtimeReminder(LocalTime.of(22, 30), 0b1000000, true, "r1"))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = BedtimeReminderEditorFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            ShadowLooper.idleMainLooper()
            val days = ((fragment.viewModel as ReminderEditorViewModel).uiState.items.single() as BedtimeReminderUiItem).days
            // All seven day names always show; the chosen ones differ only by a bold span.
            assertEquals("Sun Mon Tue Wed Thu Fri Sat", days.text)
            // Maps each bold span back to its substring; here exactly one, "Sat".
            assertEquals(listOf("Sat"), days.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { days.text.substring(it.start, it.end) })
            val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).also { it.measureAndLayoutForTest() }
            val time = koin.get<TimeFormatter>().formatLocalTime(LocalTime.of(22, 30))
            for (text in listOf("Bedtime reminder", time)) {
                // Takes the node whose Text is exactly that one string, which skips nodes holding
                // several texts.
                val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }
                // A luminance above 0.5 means a light colour, as required on the dark fill.
                assertTrue(text, textColor(node).luminance() > 0.5f)
            }
        } finally {
            stopKoin()
        }
    }

    /**
     * Lays the root out first so the semantics tree matches the current state, then idles after
     * the click so its effects, such as the sheet's transaction, run before the caller looks.
     */
    private fun clickNodeWith(fragment: BedtimeReminderEditorFragment, match: (SemanticsNode) -> Boolean) {
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).also { it.measureAndLayoutForTest() }
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.OnClick in it.config && match(it) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
