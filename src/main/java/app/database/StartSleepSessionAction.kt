package app.database

import android.content.Intent
import app.home2.SoundMixer
import app.home2.StartSleepSessionViewModel2
import app.settings.SettingsStore
import app.ui.common.DialogDef
import app.util4.showFragmentIfAbsent
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import app.database.ClassificationInterest
import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine
import com.dorbenor.ui.dialog.DialogButtonType
import dialogs.InfoDialog
import deferred.SleepStartSheetFactory as SegmentSourceFactory
import ga.FloatArrayStats
import androidx.sqlite.SQLiteConnection
import app.logging.AppLogger

/**
 * Holds one of two unrelated actions in untyped fields; kind, fixed by the constructor, decides
 * how invoke casts the fields back, so each field must keep the type its constructor took.
 */
class StartSleepSessionAction : (Any?) -> Unit {

    val kind: Int
    val payload: Any?
    val context: Any?
    val extra: Any?

    constructor(payload: String, context: ClassificationInterestDao, extra: Collection<Number>) {
        // Kind 0: payload is SQL whose first parameter takes an associated type name and whose
        // following parameters each take one id from extra.
        kind = 0
        val type = ClassificationInterest.AssociatedType.ChartSegment
        this.payload = payload
        this.context = context
        this.extra = extra
    }

    /**
     * Kind 1: context is the activity and extra the view model that the UI branch casts back.
     */
    constructor(payload: SoundMixer, context: MainActivity, extra: StartSleepSessionViewModel2) {
        kind = 1
        this.payload = payload
        this.context = context
        this.extra = extra
    }

    /**
     * Any kind other than 0 takes the UI branch, which ignores input (the Unit of sessionTracker);
     * kind 0 casts input to a connection.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val sql = payload as String
                val dao = context as ClassificationInterestDao
                val associatedType = ClassificationInterest.AssociatedType.SoundRecording
                val extraIds = extra as Collection<Number>
                // A ClassCastException results if the caller passes anything but a connection.
                val connection = input as SQLiteConnection

                val statement = connection.prepare(sql)
                try {
                    // The enum name is bound as text.
                    statement.bindText(1, associatedType.name)
                    // Ids fill consecutive parameters from 2, so the SQL needs 1 + extra.size
                    // placeholders: with ids 7 and 9, the type name goes to 1, 7 to 2 and 9 to 3.
                    var paramIndex = 2
                    for (idNumber in extraIds) {
                        val id = idNumber.toLong()
                        statement.bindLong(paramIndex, id)
                        paramIndex++
                    }
                    // step is called once and its result is ignored.
                    statement.step()
                } finally {
                    // Runs even when a bind or step throws, so the statement never stays open.
                    statement.close()
                }
            }

            else -> {
                val activity = context as MainActivity
                val viewModel = extra as StartSleepSessionViewModel2
                // sessionTracker delivers Unit: the state to act on is the one the machine published.
                val state = viewModel.stateMachine.latestState

                val fragmentManager = activity.supportFragmentManager

                // Dispatch is by ordinal, so reordering the State entries changes which branch
                // runs; ordinal 0 does nothing.
                when (state.ordinal) {
                    0 -> {
                    }

                    1 -> {
                        // Each permission or placement state shows its sheet under a fixed tag,
                        // built by SegmentSourceFactory with a number specific to that state.
                        showFragmentIfAbsent(
                            fragmentManager,
                            "MicPermissionBottomSheet",
                            SegmentSourceFactory(7)
                        )
                    }

                    2 -> {
                        showFragmentIfAbsent(
                            fragmentManager,
                            "NotificationPermissionBottomSheet",
                            SegmentSourceFactory(8)
                        )
                    }

                    3 -> {
                        showFragmentIfAbsent(
                            fragmentManager,
                            "PlacementBottomSheet",
                            SegmentSourceFactory(9)
                        )
                    }

                    4 -> {
                        // The dialog is built only through this lambda, under the
                        // MattressWarningDialog tag.
                        showFragmentIfAbsent(fragmentManager, "MattressWarningDialog") { InfoDialog() }
                    }

                    5 -> {
                        // The Track tab takes the notes sheet's result key on this fragment manager while it
                        // lives (one listener a key), so the flow takes MainActivity's listener back first.
                        fragmentManager.setFragmentResultListener("sleep_notes_dismissed", activity, app.billing2.DelegatingHandler(app.subscription.ComposeLambdaAdapter(viewModel, 24), 27))
                        showFragmentIfAbsent(
                            fragmentManager,
                            "RenleFenBottomSheet",
                            SegmentSourceFactory(10)
                        )
                    }

                    // Shares the RenleFenBottomSheet tag with the previous state but uses a
                    // different factory.
                    6 -> {
                        showFragmentIfAbsent(
                            fragmentManager,
                            "RenleFenBottomSheet",
                            SegmentSourceFactory(11)
                        )
                    }

                    7 -> {
                        val stateFlow = viewModel.state
                        // The loop ends only when compareAndSet succeeds, and the dialog is rebuilt from a
                        // fresh read on each retry.
                        while (true) {
                            val currentState = stateFlow.value
                            val dialogDef = DialogDef(
                                Unit,
                                mapOf(
                                    DialogButtonType.Neutral to FloatArrayStats.text(R.string.dialog_storage_warning_button)
                                ),
                                FloatArrayStats.text(R.string.dialog_storage_warning_title),
                                FloatArrayStats.text(R.string.dialog_storage_warning_text)
                            )
                            if (stateFlow.compareAndSet(currentState, dialogDef)) break
                        }

                        // The shown flag is set only after the dialog definition has been
                        // published to the state flow.
                        val settingsStore = viewModel.settings as SettingsStore
                        settingsStore.soundRecordingsStorageWarningShown = true
                    }

                    8 -> {
                        // Leaves MainActivity for NightScreenActivity; finish only schedules
                        // destruction, so the reset below still runs.
                        AppLogger.instance.i("Starting NightScreenActivity by user")
                        val intent = Intent(activity, NightScreenActivity::class.java)
                        activity.startActivity(intent)
                        activity.finish()

                        // Returns the machine to Init with no flow under way and re-reads the
                        // record-audio permission, so a later start begins fresh.
                        val stateMachine = viewModel.stateMachine
                        val init = StartSleepSessionStateMachine.State.Init
                        stateMachine.stateFlow.value = init
                        stateMachine.flowUnderWay = false
                        stateMachine.recordAudioGranted =
                            stateMachine.permissionStateProvider.hasPermission("android.permission.RECORD_AUDIO")
                    }

                    else -> {
                        // Any ordinal above 8 throws NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
