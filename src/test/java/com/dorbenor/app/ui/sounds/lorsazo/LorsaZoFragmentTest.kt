/*
 * Drives the sleep aids screen through the app's own navigation, from MainActivity's nav host via
 * the Sounds tab. Each test reads the LorsaZoFragment's Compose semantics after a forced layout
 * and polls with await until the expected texts show. The first test checks that the switch writes
 * SettingsStore and that creating a soundscape opens the upgrade sheet. The second seeds Room
 * before the activity starts.
 */
package com.dorbenor.app.ui.sounds.lorsazo

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.room.RoomDatabase
import app.alarm4.SoundCountRepo
import app.database.SoundScapeItem
import app.database.Soundscape
import androidx.navigation.fragment.NavHostFragment
import app.settings.SettingsStore
import app.theme2.SettingsLorsaZoCustom
import app.upgrade.UpgradeBottomSheet
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.CustomSound
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.luminance
import testing.await
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts

/**
 * The sleep aids screen from the Sounds tab: its switch turns the sleep aids on, a custom soundscape asks for the
 * upgrade, and the Premixes chip lists the stored soundscapes.
 */
@RunWith(RobolectricTestRunner::class)
class LorsaZoFragmentTest {

    /**
     * Koin's context is global, so it is stopped after each test to keep one test's graph from
     * reaching the next.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSwitchTurnsTheSleepAidsOnAndCreatingASoundscapeOpensTheUpgradeSheet() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_sounds)
        // The action is resolved from the current destination, so the Sounds tab has to be current
        // first.
        host.navController.navigate(R.id.sounds_to_sleep_aids)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as LorsaZoFragment
        val viewModel = fragment.viewModelLazy.value
        val settings = GlobalContext.get().get<SettingsStore>()
        // Measures and lays out on every call, because this host draws no frames, so a changed
        // state reaches the semantics tree only then.
        fun root() = ((fragment.view as ComposeView).getChildAt(0) as RootForTest).apply { measureAndLayoutForTest() }
            .semanticsOwner.unmergedRootSemanticsNode

        // The switch row, labelled Off, turns the sleep aids on; its label then reads On.
        await { "Off" in texts(root()) }
        // Takes the first node that both shows Off and carries a click action, so the clickable
        // row is tapped rather than its bare label.
        nodes(root()).first { "Off" in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { "On" in texts(root()) }
        assertEquals(true, settings.isLorsaZoEnabled)
        // The screen's texts read light on its dark background.
        assertTrue(textColor(nodes(root()).last { texts(it) == listOf("On") }).luminance() > 0.5f)

        // Calls the create handler directly instead of tapping; no premium is set in this test,
        // and the sheet checked below must follow.
        viewModel.onCreateSoundscape()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is added to the activity's own fragment manager under the tag overlay, not to
        // the nav host's child manager.
        val sheet = activity.supportFragmentManager.findFragmentByTag("overlay") as UpgradeBottomSheet
        assertEquals(SettingsLorsaZoCustom.INSTANCE.key, sheet.getViewModel().screenOriginKey)
    }

    /** A stored soundscape is listed under the Premixes chip: the rows follow the chosen category. */
    @Test
    fun thePremixesChipListsTheStoredSoundscapes() {
        reviveComposeMainDispatcher()
        // The database is reached through SoundCountRepo before the activity exists, so the seeded
        // row is there for the screen's first load.
        val db = GlobalContext.get().get<SoundCountRepo>().appDatabase
        runBlocking {
            // Inserts one soundscape, Evening, holding Campfire at volume 0.4, inside a Room
            // transaction.
            RoomTransactions.performSuspending(db as RoomDatabase, false, true) { connection ->
                db.soundscapeDao().insertAdapter.insertAndReturnId(connection, Soundscape("Evening", 0x336699, listOf(SoundScapeItem(CustomSound.Campfire, 0.4f)), 0))
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_sounds)
        host.navController.navigate(R.id.sounds_to_sleep_aids)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as LorsaZoFragment
        fun shown() = texts(((fragment.view as ComposeView).getChildAt(0) as RootForTest).apply { measureAndLayoutForTest() }
            .semanticsOwner.unmergedRootSemanticsNode)
        // Waits for the default category's rows, such as Forest Rain, and for the Custom
        // category's player state to hold one entry, so the switch below acts on loaded data.
        await { "Forest Rain" in shown() && fragment.viewModelLazy.value.uiState.soundPlayerState[SoundCategory.Custom]?.size == 1 }

        fragment.viewModelLazy.value.onCategoryChanged(SoundCategory.Custom)
        // Choosing Custom swaps the rows: Evening shows and Forest Rain is gone.
        await { "Evening" in shown() && "Forest Rain" !in shown() }
    }
}
