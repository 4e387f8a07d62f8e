/*
 * Runs the soundscape editor inside MainActivity's nav host with premium set active. One test
 * picks a sound on the grid, names and mixes it in the sheet through semantics actions, saves it,
 * and reads the stored row from the Room dao. The other seeds a soundscape, opens the editor with
 * its id and calls the delete handlers directly. Every wait goes through await, which idles the
 * main looper and polls every 20 ms.
 */
package com.dorbenor.app.ui.sounds.soundscape

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.room.util.performSuspending
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo
import app.billing2.ActivePremiumStatus
import app.database.SoundScapeItem
import app.database.Soundscape
import app.database.SoundscapeAction
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.sound.CustomSound
import com.dorbenor.ui.dialog.DialogButtonType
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
import testing.composeRoot
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.sheetRoot
import testing.textColor
import testing.texts

/** The soundscape mixer as the Sounds tab opens it: sounds picked on the grid, mixed in the sheet and saved as a custom soundscape; its title and typed name read light. */
@RunWith(RobolectricTestRunner::class)
class EditSoundScapeFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSoundMixedInTheSheetIsSavedUnderItsNameAndVolume() {
        val (host, activity) = openMixer(0)
        // The title reads light on the dark screen, as the typed name does in the sheet below.
        assertTrue(textColor(nodes(screenRoot(host)).last { texts(it) == listOf(activity.getString(R.string.mixer_title)) }).luminance() > 0.5f)
        // Tapping the grid tile adds the sound to the mix, after which the count button's label
        // reads 1 sounds in the mix.
        click(screenRoot(host), "Light rain")
        click(screenRoot(host), "1 sounds in the mix")
        awaitSheet(activity) { sheet -> "Light rain" in texts(sheet) }
        val sheet = sheetRoot(activity)!!
        // The name is typed through SetText on the first editable node, and SetProgress 0.8 on the
        // first slider sets the volume of the one sound, checked below.
        nodes(sheet).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Rain mix"))
        nodes(sheet).first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(0.8f)
        // Lets the sheet recompose, so the typed name's colour is read after the change from a
        // freshly read sheet root.
        idle()
        assertTrue(textColor(nodes(sheetRoot(activity)!!).first { SemanticsActions.SetText in it.config }).luminance() > 0.5f)
        click(sheetRoot(activity)!!, "Save soundscape")
        // Leaving the editor is taken as the sign that the save is done before the database is
        // read.
        await { host.navController.currentDestination!!.id != R.id.edit_soundscape }

        val saved = runBlocking { GlobalContext.get().get<SoundCountRepo>().appDatabase.soundscapeDao().getAll() }
        assertEquals(listOf("Rain mix"), saved.map { it.name })
        assertEquals(listOf(CustomSound.LightRain to 0.8f), saved.single().items.map { it.sound to it.volume })
    }

    @Test
    fun aStoredSoundscapeComesBackAndOnlyTheDestructiveButtonDeletesIt() {
        // With no id yet, the soundscape is stored first and the mixer is then opened below with
        // the new id.
        val (host, activity) = openMixer(null)
        val soundscapeDao = GlobalContext.get().get<SoundCountRepo>().appDatabase.soundscapeDao()
        val id = runBlocking {
            // Inserts Fire with Campfire at 0.3; reading the id back through single() relies on
            // the table holding no other row.
            performSuspending(soundscapeDao.database, false, true, SoundscapeAction(soundscapeDao, Soundscape("Fire", 0, listOf(SoundScapeItem(CustomSound.Campfire, 0.3f)), 0), 0))
            soundscapeDao.getAll().single().soundscapeId
        }
        host.navController.navigate(R.id.edit_soundscape, bundleOf("SoundScapeId" to id))
        idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as EditSoundScapeFragment
        val viewModel = fragment.viewModelLazy.value
        // The name field holds Fire once the stored soundscape has loaded.
        await { viewModel.mixerState.query.value == "Fire" }
        viewModel.onOpenMixScreenClicked()
        awaitSheet(activity) { sheet -> "Campfire" in texts(sheet) }

        viewModel.onDeleteClicked()
        // A Neutral answer dismisses the confirmation and leaves the row in place.
        viewModel.onDeleteConfirmationClicked(DialogButtonType.Neutral)
        idle()
        assertEquals(1, runBlocking { soundscapeDao.getAll() }.size)
        viewModel.onDeleteClicked()
        // The Destructive answer deletes the row, and the editor is left as well.
        viewModel.onDeleteConfirmationClicked(DialogButtonType.Destructive)
        await { host.navController.currentDestination!!.id != R.id.edit_soundscape }
        assertEquals(0, runBlocking { soundscapeDao.getAll() }.size)
    }

    /** The app on its Sounds tab, paid (set here among the tests only), then the mixer for [soundScapeId] when given. */
    private fun openMixer(soundScapeId: Int?): Pair<NavHostFragment, MainActivity> {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GlobalContext.get().get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_sounds)
        idle()
        if (soundScapeId != null) {
            host.navController.navigate(R.id.edit_soundscape, bundleOf("SoundScapeId" to soundScapeId))
            // screenRoot throws until the editor is the primary fragment and has a view, so a
            // throw counts as not ready yet.
            await { runCatching { "Light rain" in labels(screenRoot(host)) }.getOrDefault(false) }
        }
        return host to activity
    }

    private fun screenRoot(host: NavHostFragment): SemanticsNode {
        val fragment = host.childFragmentManager.primaryNavigationFragment as EditSoundScapeFragment
        return composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /** The texts and descriptions of [node]'s subtree. */
    private fun labels(node: SemanticsNode): List<String> =
        texts(node) + nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Clicks the innermost clickable node that shows [label] as its text or description. */
    private fun click(root: SemanticsNode, label: String) {
        // Of all clickable nodes whose subtree shows the label, the one with the fewest nodes
        // wins, so when a row and a button inside it both match, the button is tapped. minBy
        // throws when nothing matches.
        val target = nodes(root).filter { SemanticsActions.OnClick in it.config && label in labels(it) }.minBy { nodes(it).size }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * A sheet that isn't there yet counts as not shown.
     */
    private fun awaitSheet(activity: MainActivity, shows: (SemanticsNode) -> Boolean) =
        await { sheetRoot(activity)?.let(shows) ?: false }

    /**
     * Polls up to 100 times, idling before each check and sleeping 20 ms between checks, about two
     * seconds of sleep in all. A last check after the loop fails with timed out.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * Runs every task queued on the main looper, including pending fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
