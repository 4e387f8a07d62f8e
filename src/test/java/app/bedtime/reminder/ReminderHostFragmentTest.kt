/*
 * Opens the sleep settings sheet in a Robolectric activity and taps its bedtime reminder row. It
 * then works the reminder sheet's Compose form through its semantics tree rather than by view
 * clicks. It checks that the wheel's time labels are light and presses Save, then reads the stored
 * reminder, the shadow alarm manager and whether the sheet is still added.
 */
package app.bedtime.reminder

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.alarm.SleepSettingsFragment
import app.alarm.sleepSettingsBedtimeReminder
import app.settings.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor

/**
 * With no bedtime reminder yet, the sleep settings' reminder row opens the reminder sheet: its form (time wheel, weekdays,
 * save) adds a reminder at the default time on every day, schedules it and closes the sheet. The wheel's times read light
 * on the sheet's dark fill.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderHostFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savingTheSheetsFormAddsAndSchedulesAReminder() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SettingsStore>()
        val sheet = SleepSettingsFragment()
        sheet.show(activity.supportFragmentManager, "SleepSettings")
        // Idling the main looper runs the pending fragment transaction, so the sheet's binding
        // exists before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.binding.value.sleepSettingsBedtimeReminder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = activity.supportFragmentManager.findFragmentByTag("BedtimeReminderBottomSheet") as ReminderHostFragment

        // Measuring and laying out the Compose root first gives the semantics tree its nodes and
        // text.
        val root = ((reminder.requireChild() as ComposeView).getChildAt(0) as RootForTest).also { it.measureAndLayoutForTest() }
        val times = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { Regex("\\d:\\d\\d").containsMatchIn(it.text) } == true }
        // A luminance above 0.5 means a light colour, and isNotEmpty stops all() from passing on
        // an empty list.
        assertTrue(times.isNotEmpty() && times.all { textColor(it).luminance() > 0.5f })
        // The clickable node is matched through a descendant with the text Save, because that text
        // may sit on a child rather than on the node that holds the click action.
        val save = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { node ->
            SemanticsActions.OnClick in node.config && nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Save" } == true }
        }
        save.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val stored = settings.bedtimeReminders.single()
        assertEquals(LocalTime.of(22, 0), stored.time)
        // Seven set bits, one per weekday, mean the reminder repeats every day.
        assertEquals(0b1111111L, stored.days)
        assertTrue(stored.enabled)
        assertNotNull(shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm)
        assertFalse(reminder.isAdded)
    }
}
