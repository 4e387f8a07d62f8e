package com.dorbenor.app.ui.renlefen

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.alarm.SleepSettingsFragment
import app.alarm.sleepSettingsRenleFen
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.renlefen.NoteItem
import app.renlefen.RenleFenDragCallback
import app.data.SleepNoteRepository
import app.settings.SettingsStore
import app.sleep.async.SleepSessionRepo
import app.sleep.notes.CreateSleepNoteFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.database.AppDatabase_Impl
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
import testing.await

/**
 * The sleep-notes picker as the sleep settings sheet opens it, with its view model from the app's Koin: a tapped note
 * is saved for the pending session, the "ask me" switch is stored, a dragged note keeps its new place, and in edit
 * mode a note is renamed in the note editor and listed so, and the editor also stores a new custom note.
 */
@RunWith(RobolectricTestRunner::class)
class RenleFenBottomSheetTest {

    private val database get() = GlobalContext.get().get<SleepNoteRepository>().database as AppDatabase_Impl

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aTappedNoteIsSavedForTheSessionAndAskMeIsStored() {
        val sheet = picker().second
        val sessionId = sheet.viewModel.renleFenContext.sleepSessionId!!

        // The default notes are listed; a tap on the first one links it to the pending session.
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        await { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.sleepNoteButton) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sleepNoteButton)!!.performClick()
        await { runBlocking { database.sleepSessionNoteDao().getLinksBySessionIds(listOf(sessionId)).size == 1 } }
        // The note's own row is saved after the link, and the link outlives it: the list shows the note selected.
        await { sheet.viewModel.renleFen.value?.allNotes?.any { it.selectedState == SelectedState.SELECTED } == true }
        assertEquals(1, runBlocking { database.sleepSessionNoteDao().getLinksBySessionIds(listOf(sessionId)).size })

        val askMe = sheet.requireView().findViewById<SwitchCompat>(R.id.askMeSwitch)!!
        val settings = GlobalContext.get().get<SettingsStore>()
        askMe.isChecked = !settings.showRenleFenBeforeSleeping
        assertEquals(askMe.isChecked, settings.showRenleFenBeforeSleeping)
    }

    @Test
    fun aNoteDraggedOntoTheNextOneTakesItsPlace() {
        val sheet = picker().second
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        await { list.findViewHolderForAdapterPosition(1) != null }
        val first = sheet.adapter.items[0] as NoteItem
        val second = sheet.adapter.items[1] as NoteItem

        // The sheet's drag callback, as its ItemTouchHelper calls it: the first note is dropped on the second.
        assertTrue(RenleFenDragCallback(sheet).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!))
        await {
            val orders = runBlocking { database.sleepNoteDao().getAllRenleFen() }.associate { it.sleepNoteId to it.order }
            orders[first.item.sleepNote.sleepNoteId] == 1 && orders[second.item.sleepNote.sleepNoteId] == 0
        }
    }

    @Test
    fun inEditModeANoteIsRenamedInItsEditor() {
        val (host, sheet) = picker()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(id: Int) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(id)?.isShown == true }

        // The add-new row turns edit mode on; a note's edit mark opens the note editor over the picker.
        await { row(R.id.dot) != null }
        row(R.id.dot)!!.performClick()
        await { row(R.id.sleepNoteEdit) != null }
        row(R.id.sleepNoteEdit)!!.findViewById<View>(R.id.sleepNoteEdit)!!.performClick()
        await { host.childFragmentManager.findFragmentByTag("CreateEditSleepNoteBottomSheet")?.view != null }
        val editor = host.childFragmentManager.findFragmentByTag("CreateEditSleepNoteBottomSheet")!!.requireView()
        // Its title, name and Save read light on the sheet's dark fill.
        listOf(R.id.title, R.id.sleepNoteName, R.id.saveButton).forEach { assertTrue(Color.luminance(editor.findViewById<TextView>(it)!!.currentTextColor) > 0.5f) }
        editor.findViewById<EditText>(R.id.sleepNoteName)!!.setText("Espresso")
        editor.findViewById<View>(R.id.saveButton)!!.performClick()

        await { host.childFragmentManager.findFragmentByTag("CreateEditSleepNoteBottomSheet") == null }
        assertEquals(1, runBlocking { database.sleepNoteDao().getAllRenleFen() }.count { it.name == "Espresso" })
        // The open picker lists the note under its new name.
        await { ArrayList<View>().also { list.findViewsWithText(it, "Espresso", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    }

    @Test
    fun theNoteEditorStoresANewNoteForTheSession() {
        val (sessionId, activity, view) = openNoteEditor()

        view.findViewById<EditText>(R.id.sleepNoteName)!!.setText("Late dinner")
        view.findViewById<View>(R.id.saveButton)!!.performClick()

        await { activity.supportFragmentManager.findFragmentByTag("CreateEditSleepNoteBottomSheet") == null }
        val note = runBlocking { database.sleepNoteDao().getAllRenleFen() }.single { it.name == "Late dinner" }
        assertTrue(!note.isDefault)
        val links = runBlocking { database.sleepSessionNoteDao().getLinksBySessionIds(listOf(sessionId)) }
        assertEquals(listOf(note.sleepNoteId), links.map { it.sleepNoteId })
    }

    @Test
    fun theNoteEditorKeepsSaveOnWhenALetterIsDeleted() {
        val view = openNoteEditor().third
        val name = view.findViewById<EditText>(R.id.sleepNoteName)!!

        // A typo is typed, then its last letter is taken back with one delete.
        name.setText("Late dinners")
        name.text.delete(name.length() - 1, name.length())
        assertTrue(view.findViewById<View>(R.id.saveButton)!!.isEnabled)
    }

    /** Opens the note editor for a note to create for the pending session; gives the session, the host and the editor's view. */
    private fun openNoteEditor(): Triple<Long, AppCompatActivity, View> {
        val sessionId = runBlocking { GlobalContext.get().get<SleepSessionRepo>().refreshPendingSession().sleepSessionId }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The bundle that the picker's handler gives the editor for a note to create: the session and no note.
        CreateSleepNoteFragment().apply { arguments = Bundle().apply { putLong("sleep_session_id", sessionId) } }
            .show(activity.supportFragmentManager, "CreateEditSleepNoteBottomSheet")
        await { activity.supportFragmentManager.findFragmentByTag("CreateEditSleepNoteBottomSheet")?.view != null }
        return Triple(sessionId, activity, activity.supportFragmentManager.findFragmentByTag("CreateEditSleepNoteBottomSheet")!!.requireView())
    }

    @Test
    fun forAPremiumUserTheAddNewRowLosesItsPremiumDot() {
        val sheet = picker().second
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        fun dot() = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.dot) }
        await { dot()?.visibility == View.VISIBLE }

        // The view model follows the app's premium state: once paid, the sheet is no longer the free one.
        GlobalContext.get().get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        await { sheet.viewModel.uiState.value?.isPremiumApp == true && dot()?.visibility == View.GONE }
    }

    /** The picker as the sleep settings sheet opens it from its notes row, and the nav host that holds both. */
    private fun picker(): Pair<NavHostFragment, RenleFenBottomSheet> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.sleep_settings)
        shadowOf(Looper.getMainLooper()).idle()
        val settingsSheet = host.childFragmentManager.fragments.filterIsInstance<SleepSettingsFragment>().last()
        settingsSheet.binding.value.sleepSettingsRenleFen.performClick()
        await { (host.childFragmentManager.findFragmentByTag("RenleFenBottomSheet") as? RenleFenBottomSheet)?.view != null }
        return host to host.childFragmentManager.findFragmentByTag("RenleFenBottomSheet") as RenleFenBottomSheet
    }
}
