package com.dorbenor.app.ui.settings.reminder

import android.app.Application
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.bedtime.reminder.EditReminderAction
import app.bedtime.reminder.ReminderEditorViewModel
import app.date.TimeFormatter
import app.di.AppModule
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testing.texts

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BedtimeReminderEditorFragmentTest {

    /** The editor lists the stored reminders by time; a tap on one asks to edit it. */
    @Test
    fun editorListsTheStoredReminders() {
        val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(AppModule.module) }.koin
        try {
            val time = LocalTime.of(22, 30)
            (koin.get<SleepSoundSource>() as SettingsStore).bedtimeReminders = listOf(BedtimeReminder(time, 0b1111111, true, "r1"))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = BedtimeReminderEditorFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            ShadowLooper.idleMainLooper()
            val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
            val shown = koin.get<TimeFormatter>().formatLocalTime(time)
            assertTrue(texts(root).toString(), shown in texts(root))

            val viewModel = fragment.viewModel as ReminderEditorViewModel
            val events = mutableListOf<Any>()
            viewModel.setResult.observeForever { events += it }
            app.bedtime.reminder.ReminderItemAction(viewModel, viewModel.uiState.items.single() as com.dorbenor.app.ui.model.BedtimeReminderUiItem, 0).invoke()
            assertEquals(listOf<Any>(EditReminderAction("r1")), events)
        } finally {
            stopKoin()
        }
    }
}
