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
import app.upgrade.UpgradeBottomSheet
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.reviveComposeMainDispatcher
import testing.texts
import testing.nodes

/** The alarm sounds screen, with its view model from the app's Koin: a tap on a free sound selects and stores it, one on a locked sound asks for premium. */
@RunWith(RobolectricTestRunner::class)
class AlarmSoundsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private lateinit var compose: RootForTest

    private fun openScreen(): Pair<FragmentActivity, SemanticsNode> {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AlarmSoundsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        compose = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
        return activity to root()
    }

    /** The screen's semantics once the state that a tap changed has been drawn (this host draws no frames itself). */
    private fun root(until: (List<String>) -> Boolean = { true }): SemanticsNode {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            compose.measureAndLayoutForTest()
            if (until(texts(compose.semanticsOwner.unmergedRootSemanticsNode))) break
            Thread.sleep(20)
        }
        return compose.semanticsOwner.unmergedRootSemanticsNode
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
        val (activity, _) = openScreen()
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        val snooze = settings.alarmSnooze.minutes
        val label = activity.resources.getQuantityString(R.plurals._0025d_MINS, snooze, snooze)
        val root = root { label in it }
        assertTrue(texts(root).toString(), label in texts(root))
        assertEquals(true, settings.alarmFadeIn)
        val on = activity.getString(R.string.alarm_fade_in_on)
        nodes(root).first { on in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val off = activity.getString(R.string.alarm_fade_in_off)
        val after = root { off in it }
        assertEquals(false, settings.alarmFadeIn)
        assertTrue(texts(after).toString(), off in texts(after))
    }

    /**
     * The loud tab can be tapped, and a tap (CallbackAdapter kind 9) shows that category's sounds (none) in place of the Alarm ones;
     * a tap on the first tab (the Alarm category, under the label that the first commit gives it) lists them again.
     */
    @Test
    fun theLoudTabReplacesTheAlarmSounds() {
        val (activity, root) = openScreen()
        val alarm = activity.getString(AlarmSound.SolarFlare.count)
        assertTrue(alarm in texts(root))
        val tab = activity.getString(R.string.sound_category_alarm_loud)
        val node = nodes(root).first { tab in texts(it) && SemanticsActions.OnClick in it.config }
        assertFalse(SemanticsProperties.Disabled in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        val after = root { alarm !in it }
        assertFalse(texts(after).toString(), alarm in texts(after))
        val first = activity.getString(R.string.sound_category_originals)
        nodes(after).first { first in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val back = root { alarm in it }
        assertTrue(texts(back).toString(), alarm in texts(back))
    }

    /** A free user's tap on the premium Flitter (locked, SoundItem.isLocked) opens the upgrade sheet and keeps the stored alarm. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFreeUsersTapOnThePremiumAlarmAsksForPremium() {
        val (activity, root) = openScreen()
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        val stored = settings.alarmSettings
        val title = activity.getString(AlarmSound.Flitter.count)
        nodes(root).first { title in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(stored, settings.alarmSettings)
        assertTrue(activity.supportFragmentManager.fragments.toString(), activity.supportFragmentManager.fragments.any { it is UpgradeBottomSheet })
    }
}
