package com.dorbenor.app.ui.sounds.alarm

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.settings.SleepSoundSource
import app.settings.SettingsStore
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.AlarmSound
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.texts
import testing.nodes

/** The alarm sounds screen, with its view model from the app's Koin: a tap on a free sound selects and stores it. */
@RunWith(RobolectricTestRunner::class)
class AlarmSoundsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openScreen(): Pair<FragmentActivity, SemanticsNode> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AlarmSoundsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    @Test
    fun aTapOnAFreeSoundStoresItAsTheAlarmSound() {
        val (activity, root) = openScreen()
        val free = AlarmSound.entries.first { !it.isPremium() }
        val title = activity.getString(free.count)

        assertTrue(texts(root).toString(), title in texts(root))
        val row = nodes(root).first { title in texts(it) && SemanticsActions.OnClick in it.config }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        assertEquals(setOf(free.id), settings.alarmSettings?.ids?.get(SoundCategory.Alarm))
    }

    /**
     * The fade-in control (SoundsScreenLambda's controls, ScreenActionReference kind 15) turns the stored fade-in off, and
     * its label with it; the snooze control beside it shows the stored snooze length.
     */
    @Test
    fun theFadeInControlTurnsFadeInOff() {
        val (activity, root) = openScreen()
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        val snooze = settings.alarmSnooze.minutes
        assertTrue(texts(root).toString(), activity.resources.getQuantityString(R.plurals._0025d_MINS, snooze, snooze) in texts(root))
        assertEquals(true, settings.alarmFadeIn)
        val on = activity.getString(R.string.alarm_fade_in_on)
        nodes(root).first { on in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(false, settings.alarmFadeIn)
        assertTrue(texts(root).toString(), activity.getString(R.string.alarm_fade_in_off) in texts(root))
    }

    /** The loud tab can be tapped, and a tap (CallbackAdapter kind 9) shows that category's sounds in place of the others. */
    @Test
    fun theLoudTabShowsTheLoudSounds() {
        val (activity, root) = openScreen()
        val loud = activity.getString(AlarmSound.entries.first { it.category == SoundCategory.AlarmLoud }.count)
        assertFalse(loud in texts(root))
        val tab = activity.getString(R.string.sound_category_alarm_loud)
        val node = nodes(root).first { tab in texts(it) && SemanticsActions.OnClick in it.config }
        assertFalse(SemanticsProperties.Disabled in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(texts(root).toString(), loud in texts(root))
    }
}
