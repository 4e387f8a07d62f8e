package com.dorbenor.app.ui.night

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import android.os.PowerManager
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.audio2.AudioPlayerPool
import app.permission.ui.PermissionsFragment
import app.settings.SelectedSounds
import app.theme3.AppDimens
import app.settings.SleepSoundSource
import app.ui.night.NightScreenViewModel
import com.dorbenor.app.model.sound.LorsaZoSound
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.await
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts
import java.time.Duration

/**
 * The night screen starts with its view model from the app's Koin, shows the night's first page and moves on to sleep;
 * its Snooze snoozes the alarm; its warning follows what tracking needs.
 */
@RunWith(RobolectricTestRunner::class)
class NightScreenActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNightScreenStartsWithItsViewModel() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(NightScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.viewModel is NightScreenViewModel)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), "Good night" in shown)

        // Three seconds on, the view model's first task moves the screen from good night to sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val later = texts((content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(later.toString(), "Sleep well" in later)
    }

    /** While the alarm rings the night screen offers Snooze, which sets the alarm again the chosen snooze length on (7 minutes). */
    @Test
    fun snoozeOnTheRingingNightScreenSetsTheAlarmAgain() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(NightScreenActivity::class.java).setup().get()
        activity.viewModel.alarmHandler.triggerAlarm()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = { (content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
        await { "Snooze" in texts(root()) }

        val tapped = System.currentTimeMillis()
        nodes(root()).first { it.config.contains(SemanticsActions.OnClick) && "Snooze" in texts(it) }.config[SemanticsActions.OnClick].action!!()
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertTrue(shadowOf(alarm.operation).savedIntent.getBooleanExtra("from_snooze", false))
        assertTrue(alarm.triggerAtTime - tapped in 7 * 60_000L..7 * 60_000L + 5_000L)
    }

    /** Notifications turned off during the night: back in the app, the screen warns, and the warning opens the permissions sheet. */
    @Test
    fun notificationsTurnedOffDuringTheNightShowTheWarningThatOpensThePermissionsSheet() {
        reviveComposeMainDispatcher()
        // Android creates the manifest's startup provider (the process lifecycle, whose resumes refresh the warning).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val controller = Robolectric.buildActivity(NightScreenActivity::class.java).setup()
        try {
            val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            val root = { (content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
            await { "Connect the charger" in texts(root()) }

            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.restart().resume()
            await { "Improve tracking" in texts(root()) }

            nodes(root()).first { it.config.contains(SemanticsActions.OnClick) && "Improve tracking" in texts(it) }.config[SemanticsActions.OnClick].action!!()
            await { controller.get().supportFragmentManager.findFragmentByTag("PermissionsBottomSheet") is PermissionsFragment }
        } finally {
            // The process lifecycle outlives the test: it goes back to stopped, so that later tests see no running app.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
    }

    /** The clock and the sleep aid's title stand inside the screens' side margin, the title within the player's rounded edge. */
    @Test
    fun theClockAndTheSleepAidSitInsideTheScreensMargin() {
        reviveComposeMainDispatcher()
        GlobalContext.get().get<SleepSoundSource>().lorsaZoSound = SelectedSounds.ofIds(LorsaZoSound.Riverbank.id)
        val activity = Robolectric.buildActivity(NightScreenActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = { (content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
        await { "Riverbank" in texts(root()) }
        val left = { match: (String) -> Boolean -> nodes(root()).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.let(match) == true }.positionInRoot.x }
        val margin = AppDimens.screenPadding.value * activity.resources.displayMetrics.density
        assertTrue(left { it.matches(Regex("\\d+:\\d\\d")) } >= margin)
        assertTrue(left { it == "Riverbank" } > margin)
    }

    @Test
    fun theChosenSleepAidPlaysWhenTheNightStarts() {
        reviveComposeMainDispatcher()
        val koin = GlobalContext.get()
        val settings = koin.get<SleepSoundSource>()
        settings.lorsaZoSound = SelectedSounds.ofIds(LorsaZoSound.Riverbank.id)
        settings.isLorsaZoEnabled = true
        val players = koin.get<AudioPlayerPool>()

        val activity = Robolectric.buildActivity(NightScreenActivity::class.java).setup().get()
        await { players.hasItems() }
        val state = activity.viewModel.audioRepo.isPlayingFlow.value
        assertEquals(LorsaZoSound.Riverbank.id, state.sound.id)
        assertTrue(state.playing)
    }
}
