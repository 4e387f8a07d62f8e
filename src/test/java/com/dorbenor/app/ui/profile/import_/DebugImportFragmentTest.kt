/*
 * Drives the debug data screen of the main activity through three paths: a CSV import, an erase
 * and a demo preset. Each test reaches the screen via openDataScreen, clicks buttons through tap
 * or calls its view model, then waits for background work by polling the database or the view
 * model's state while idling the main looper. The database and settings come from the global Koin
 * context.
 */
package com.dorbenor.app.ui.profile.import_

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import app.debug2.DebugViewModel
import app.settings3.DebugOptionClick
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import app.database.SleepSession
import app.settings.SleepSoundSource
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.renlefen.SleepNoteIcon
import com.dorbenor.app.ui.settings.debug.DebugFragment
import com.dorbenor.app.ui.settings.debug.DebugOption
import java.io.File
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
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import testing.await
import testing.nodes
import testing.textColor
import testing.texts

/**
 * The debug menu's data row opens the data screen (DataManagementScreen, light on its dark page): a CSV of sleep sessions selected and imported
 * there lands in the database (its durations in seconds), a preset generates demo nights, and its erase (DatabaseResetCoroutine) empties the database.
 */
@RunWith(RobolectricTestRunner::class)
class DebugImportFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPickedCsvOfSleepSessionsIsImportedIntoTheDatabase() {
        // One night: in bed from 23:00 to 07:00, so 8 hours, with a sleep duration of PT7H30M, so
        // 7.5 hours, and the first SleepNoteIcon's id as its note.
        val csv = File.createTempFile("sessions", ".csv").apply {
            writeText(
                "Start time,End time,Fell asleep,Woke up,Awake duration,Sleep duration,UTCOffset,ExcludeFromStats,Rating,Sleep note IDs\n" +
                    "2024-03-01T23:00:00,2024-03-02T07:00:00,2024-03-01T23:20:00,2024-03-02T06:50:00,PT30M,PT7H30M,1.0,0,4,${SleepNoteIcon.entries.first().id}\n"
            )
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val import = openDataScreen(activity)
        // Its labels read light on the dark page.
        val root = ((import.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Checks the last node whose texts are exactly "CSV Import", where more than one node
        // carries that label.
        assertTrue(textColor(nodes(root).last { texts(it) == listOf("CSV Import") }).luminance() > 0.5f)
        tap(import, "Select file")
        // The select-file click must start an open-document picker; receiveResult then answers it
        // with the temp file's URI, as if the user had picked it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        // The parsed file enables the import button; the parsed nights are kept just after.
        await { import.viewModel.uiState.isSaving.value && import.viewModel.parsedSessions != null }
        tap(import, "Import data")

        // The import is expected to turn the local start time into epoch milliseconds in the
        // system zone, and the session is looked up by that value.
        val start = LocalDateTime.parse("2024-03-01T23:00:00").atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val dao = GlobalContext.get().get<AppDatabase>().sleepSessionDao()
        var session = runBlocking { dao.findByReferenceDate(start) }
        // Polls up to 100 times, 100 ms apart, for about 10 seconds, idling the main looper each
        // round; if no session appears, session!! below fails.
        for (i in 0 until 100) {
            if (session != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            session = runBlocking { dao.findByReferenceDate(start) }
        }
        // 8 * 3600 = 28800 seconds from 23:00 to 07:00, and PT7H30M gives 7.5 * 3600 = 27000; both
        // are compared exactly.
        assertEquals(8 * 3600.0, session!!.durationSeconds, 0.0)
        assertEquals(7.5 * 3600, session.sleepDuration, 0.0)
    }

    @Test
    fun erasingTheDatabaseEmptiesItAndClearsTheSessionFlag() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = GlobalContext.get().get<AppDatabase>().sleepSessionDao()
        runBlocking {
            // A minimal session with referenceDate 1_000_000, so its absence after the erase can
            // be checked by that key.
            dao.insert(SleepSession(referenceDate = 1_000_000L, utcOffset = 1.0, devicePlacement = DevicePlacement.entries.first(),
                mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE, adjustedYMD = 20231114))
        }
        val settings = GlobalContext.get().get<SleepSoundSource>()
        // Set to true so that the erase clearing it can be seen.
        settings.hasSessions = true

        // The erase is started on the view model directly, not through a button.
        openDataScreen(activity).viewModel.onEraseDbClicked()
        // Same polling as the import: up to 100 rounds of 100 ms, ending as soon as the flag is
        // cleared.
        for (i in 0 until 100) {
            if (!settings.hasSessions) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(false, settings.hasSessions)
        assertEquals(null, runBlocking { dao.findByReferenceDate(1_000_000L) })
    }

    @Test
    fun aPresetGeneratesAsManyDemoNights() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val import = openDataScreen(activity)
        // The preset button labelled "2"; the view model's nameText becomes "Done\nSessions:2"
        // once the nights are written.
        tap(import, "2")
        await { import.viewModel.uiState.nameText.value == "Done\nSessions:2" }
        // Counts the rows flagged isDemoData = 1 with raw SQL on the open database; the preset of
        // 2 must give exactly 2.
        val demoNights = GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM SleepSession WHERE isDemoData = 1").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(2, demoNights)
    }

    /** Taps the data screen's button labelled [label]. */
    private fun tap(import: DebugImportFragment, label: String) {
        // Takes the first node whose texts are exactly the label and that has a click action, then
        // runs that action. No layout or looper idle follows, so callers wait with await or
        // polling.
        val root = ((import.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        nodes(root).first { texts(it) == listOf(label) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the debug import screen from the debug menu's data row. */
    private fun openDataScreen(activity: MainActivity): DebugImportFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // Goes to the debug menu first: its view model's click for the DataExport option is what
        // opens the data screen, and each idle lets a navigation finish before the primary
        // fragment is cast.
        host.navController.navigate(R.id.debug_settings)
        shadowOf(Looper.getMainLooper()).idle()
        val debug = host.childFragmentManager.primaryNavigationFragment as DebugFragment
        (debug.viewModel.value as DebugViewModel).handleAction(DebugOptionClick(DebugOption.DataExport))
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with a cast error if the data row did not open DebugImportFragment.
        return host.childFragmentManager.primaryNavigationFragment as DebugImportFragment
    }
}
