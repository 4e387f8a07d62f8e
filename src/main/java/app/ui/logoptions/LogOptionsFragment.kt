/*
 * A bottom sheet of options for one sleep session, whose id comes from the "ARG_SESSION_ID"
 * argument. The fragment builds a LogOptionsViewModel for that id and looks up its rows into a
 * SwitchGroupBinding. Row clicks and the switch go to view model methods. The fragment observes
 * uiState to set the switch and the debug group, and observes events to open the next sheet or
 * dialog and close itself. Deletion needs a confirmation: the DeleteConfirmDialog answers under
 * "REQ_KEY_DELETE" on the activity's fragment manager, where the listener registered in onCreate
 * waits.
 */
package app.ui.logoptions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import args.requireValue
import app.ui.dialog.BaseBottomSheetDialogFragment
import androidx.core.os.bundleOf
import chart.SleepChartArgs
import app.callbacks2.SleepChartFragment
import com.dorbenor.app.R
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.renlefen.RenleFenContext
import app.ui.binding.SwitchGroupBinding
import app.util2.lazyLifecycleValue
import app.color.AppContainer
import dialogs.DeleteConfirmDialog
import dialogs.DeleteConfirmDialogArgs
import extensions.setOnClickAction
import app.sleepsession.ViewModelFactory
import fragments.withArgs
import kotlin.LazyThreadSafetyMode
import app.prirovel.PersonalisationFragment
import app.ui.util2.ViewUtils.Companion as ViewLookup

class LogOptionsFragment : BaseBottomSheetDialogFragment(R.layout.fragment_log_options_day) {

    init {
        // Created but never read
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DataManagementEventHandler(this, 0))
    }

    /**
     * Read on first use, not at construction; requireArguments throws if the fragment was created
     * without arguments.
     */
    private val sessionId by lazy { requireArguments().requireValue<Long>("ARG_SESSION_ID") }

    /**
     * The parameters lambda reads sessionId only when it is invoked, so the arguments are not
     * touched before the view model is needed.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, DataManagementEventHandler(this, 1), { AppContainer.parametersOf(sessionId) }, 11)
    )

    /**
     * Each access goes through the same lazy instance; the cast throws ClassCastException if the
     * factory yields another type.
     */
    private val viewModel: LogOptionsViewModel
        get() = viewModelLazy.value as LogOptionsViewModel

    // Looks up every required view; the first missing one is reported by its resource name
    private val binding by lazyLifecycleValue {
        val view = requireChild()
        val rootView = view as ConstraintLayout
        // id always names the view being looked up, so when any lookup returns null the chain
        // falls through to the throw with that view's ID. For example, if optionExport is absent,
        // id is R.id.optionExport at the throw.
        var id = R.id.debugOptions
        val debugOptions = ViewLookup.findChildViewById(view, R.id.debugOptions) as Group?
        if (debugOptions != null) {
            id = R.id.optionChartType
            val optionChartType = ViewLookup.findChildViewById(view, R.id.optionChartType) as TextView?
            if (optionChartType != null) {
                id = R.id.optionDeleteSession
                val optionDeleteSession = ViewLookup.findChildViewById(view, R.id.optionDeleteSession) as TextView?
                if (optionDeleteSession != null) {
                    id = R.id.optionExcludeStats
                    // optionExcludeStats must exist but is not kept; the binding holds only its
                    // switch.
                    if ((ViewLookup.findChildViewById(view, R.id.optionExcludeStats) as TextView?) != null) {
                        id = R.id.optionExcludeStatsSwitch
                        val optionExcludeStatsSwitch =
                            ViewLookup.findChildViewById(view, R.id.optionExcludeStatsSwitch) as SwitchCompat?
                        if (optionExcludeStatsSwitch != null) {
                            id = R.id.optionExport
                            val optionExport = ViewLookup.findChildViewById(view, R.id.optionExport) as TextView?
                            if (optionExport != null) {
                                id = R.id.optionMakeNotes
                                val optionMakeNotes =
                                    ViewLookup.findChildViewById(view, R.id.optionMakeNotes) as TextView?
                                if (optionMakeNotes != null) {
                                    id = R.id.optionRecalculateChart
                                    val optionRecalculateChart =
                                        ViewLookup.findChildViewById(view, R.id.optionRecalculateChart) as TextView?
                                    if (optionRecalculateChart != null) {
                                        id = R.id.optionToggleDebug
                                        val optionToggleDebug =
                                            ViewLookup.findChildViewById(view, R.id.optionToggleDebug) as TextView?
                                        if (optionToggleDebug != null) {
                                            id = R.id.optionUpdateGoals
                                            val optionUpdateGoals =
                                                ViewLookup.findChildViewById(view, R.id.optionUpdateGoals) as TextView?
                                            if (optionUpdateGoals != null) {
                                                // The arguments follow the order of the
                                                // SwitchGroupBinding constructor.
                                                return@lazyLifecycleValue SwitchGroupBinding(
                                                    rootView, debugOptions, optionChartType, optionDeleteSession,
                                                    optionExcludeStatsSwitch, optionExport, optionMakeNotes,
                                                    optionRecalculateChart, optionToggleDebug, optionUpdateGoals
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is on the activity's fragment manager because the delete dialog is shown
        // there, and the key must match the one passed in DeleteConfirmDialogArgs. With this
        // fragment as owner, the listener goes away when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener("REQ_KEY_DELETE", this) { _, bundle ->
            // Only the dialog's destructive button deletes; Cancel sends a result too.
            if (bundle.get("resultDeleteButton") == com.dorbenor.app.ui.dialog.AlertButtonStyle.DESTRUCTIVE) viewModel.onDeleteConfirmed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            optionUpdateGoals.setOnClickAction(viewModel::onUpdateGoalsClicked)
            optionMakeNotes.setOnClickAction(viewModel::onMakeNotesClicked)
            // The listener also fires when the uiState observer changes isChecked, so each change
            // it applies is sent back to onExcludeStatsChanged.
            optionExcludeStatsSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onExcludeStatsChanged(isChecked)
            }
            optionDeleteSession.setOnClickAction(viewModel::onDeleteSessionClicked)
            optionExport.setOnClickAction(viewModel::onExportClicked)
            optionToggleDebug.setOnClickAction(viewModel::onToggleDebugClicked)
            optionRecalculateChart.setOnClickAction(viewModel::onRecalculateChartClicked)
            optionChartType.setOnClickAction(viewModel::onChartTypeClicked)
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // not used after that.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.apply {
                optionExcludeStatsSwitch.isChecked = state.excludeFromStats
                // GONE hides every view in the group and takes them out of the layout.
                debugOptions.visibility = if (state.debugOptionsVisible) View.VISIBLE else View.GONE
            }
        }

        // Every branch but DeleteSession shows the next sheet and then closes this one.
        // DeleteSession leaves this sheet open, so the listener registered in onCreate is still
        // there when the dialog answers.
        viewModel.events.observe(viewLifecycleOwner) { dialogAction ->
            when (dialogAction) {
                SleepEventsCloseEvent -> {
                    PersonalisationFragment()
                        .show(requireActivity().supportFragmentManager, "PersonalisationBottomSheet")
                    // dismissAllowingStateLoss closes the sheet even after its state is saved,
                    // without throwing.
                    dismissAllowingStateLoss()
                }
                is RenleFen -> {
                    val sheet = RenleFenBottomSheet()
                    // The next sheet gets the session id and FROM_ADD_NOTES as its source under
                    // the key "context".
                    sheet.arguments = bundleOf(
                        "context" to RenleFenContext(dialogAction.sleepSessionId, RenleFenBottomSheet.Source.FROM_ADD_NOTES)
                    )
                    sheet.show(requireActivity().supportFragmentManager, "RenleFenBottomSheet")
                    dismissAllowingStateLoss()
                }
                is DeleteSession -> {
                    val dialog = DeleteConfirmDialog()
                    dialog.withArgs(DeleteConfirmDialogArgs("REQ_KEY_DELETE", 2131952082, 0, null))
                    dialog.show(requireActivity().supportFragmentManager, "DeleteDialog")
                }
                is ChartTypePicker -> {
                    val sheet = SleepChartFragment()
                    sheet.withArgs(SleepChartArgs(dialogAction.sleepSessionId, 13))
                    sheet.show(requireActivity().supportFragmentManager, "ChartTypeBottomSheetFragment")
                    dismissAllowingStateLoss()
                }
                // The view model emits this when the session is missing, and after delete, export
                // or a successful recalculation.
                SleepEventsDismissEvent -> dismissAllowingStateLoss()
            }
        }
    }

    /** Closing the sheet posts "log_options_dismissed": the Track tab loads its nights again (a deleted one goes). */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // With no activity attached, the result is not posted.
        activity?.supportFragmentManager?.setFragmentResult("log_options_dismissed", Bundle())
    }

}
