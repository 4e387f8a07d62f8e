/*
 * Resolves the pre-sleep state machine from Koin under different settings, mic permission and
 * stored goal counts. Position, notes and recording prompts are turned off, so only the mic and
 * daily-goal steps can appear. Before each later resolve the state is reset to Init, so each check
 * starts from the beginning.
 */
package app.home2

import android.Manifest
import android.app.Application
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine.State
import app.database.SleepSession
import dbutil.RoomTransactions
import testing.storeNightWithGoal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pre-sleep gate from the app's Koin: the mic sheet first, the goal sheet only for free users under three goals. */
@RunWith(RobolectricTestRunner::class)
class SleepStartStateMachineTest {

    @After
    fun tearDown() {
        // Koin is started by the app and must be stopped so the next test can start it.
        stopKoin()
    }

    @Test
    fun theGateAsksForTheMicThenSkipsTheGoalSheetForFreeUsersWithThreeGoals() = runBlocking {
        val koin = GlobalContext.get()
        val machine = koin.get<SleepStartStateMachine>()
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        settings.showPositionBeforeSleeping = false
        settings.showRenleFenBeforeSleeping = false
        settings.soundRecordingsEnabled = false
        settings.showDailyGoal = true
        // No RECORD_AUDIO grant yet, so the mic sheet comes first.
        assertEquals(State.MicScreen, machine.resolveNextState())

        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        machine.stateFlow.value = State.Init
        // With the mic granted and no goals stored, the machine skips straight to StartSession
        // even though showDailyGoal is on.
        assertEquals(State.StartSession, machine.resolveNextState())

        val db = koin.get<AppDatabase>()
        // Each call stores one more night with the goal "Read" through the shared test helper.
        suspend fun addGoal() = storeNightWithGoal(db, "Read")
        repeat(2) { addGoal() }
        machine.stateFlow.value = State.Init
        // Two goals stored: the goal sheet is shown.
        assertEquals(State.DailyGoal, machine.resolveNextState())
        addGoal()
        machine.stateFlow.value = State.Init
        // A third goal takes the count to three, and the goal sheet is skipped again.
        assertEquals(State.StartSession, machine.resolveNextState())
    }
}
