/*
 * Supplies the sheet's lazily built parts and its simple actions, chosen by caseId. Case 0 builds
 * the view binding by looking up every required view in a fixed order. Cases 1 and 2 return the
 * adapter and the parameters read from the sheet's arguments. Cases 3 and 4, and any other value,
 * act on the view model: they update uiState and launch work, send a DismissEvent, or turn the
 * help setting off. Any case that does not build an object returns Unit.
 */
package app.renlefen

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RenleFenBinding
import util.BundleArgs
import com.dorbenor.app.R
import com.dorbenor.app.ui.customview.LayoutWithCount
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.renlefen.RenleFenContext
import app.concurrency.CoroutineLauncher
import app.color.AppContainer
import events.DismissEvent
import app.util4.transformValue
import app.settings.SettingsStore
import androidx.viewbinding.ViewBindings as ViewLookup

class RenleFenSupplier(
    val sheet: RenleFenBottomSheet,
    val caseId: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                val rootView = this.sheet.rootView

                // Binds the sheet's views; the id of the first missing view is reported
                var id = R.id.askMeSwitch
                val askMeSwitch = ViewLookup.findChildViewById(rootView, R.id.askMeSwitch) as SwitchCompat?
                if (askMeSwitch != null) {
                    id = R.id.constraintLayout
                    // Some views are only checked for presence and are not passed to the binding:
                    // constraintLayout, help, title and topRightMock.
                    if ((ViewLookup.findChildViewById(rootView, R.id.constraintLayout) as ConstraintLayout?) != null) {
                        id = R.id.continueButton
                        val continueButton = ViewLookup.findChildViewById(rootView, R.id.continueButton) as Button?
                        if (continueButton != null) {
                            id = R.id.continueButtonCount
                            val continueButtonCount =
                                ViewLookup.findChildViewById(rootView, R.id.continueButtonCount) as LayoutWithCount?
                            if (continueButtonCount != null) {
                                // The root view must be a CoordinatorLayout, or this cast throws
                                // before the remaining views are checked.
                                val root = rootView as CoordinatorLayout
                                id = R.id.dateLabel
                                val dateLabel = ViewLookup.findChildViewById(rootView, R.id.dateLabel) as TextView?
                                if (dateLabel != null) {
                                    id = R.id.editButton
                                    val editButton =
                                        ViewLookup.findChildViewById(rootView, R.id.editButton) as LinearLayout?
                                    if (editButton != null) {
                                        id = R.id.editButtonIcon
                                        val editButtonIcon =
                                            ViewLookup.findChildViewById(rootView, R.id.editButtonIcon) as ImageView?
                                        if (editButtonIcon != null) {
                                            id = R.id.help
                                            if ((ViewLookup.findChildViewById(rootView, R.id.help) as TextView?) != null) {
                                                id = R.id.helpGroup
                                                val helpGroup =
                                                    ViewLookup.findChildViewById(rootView, R.id.helpGroup) as Group?
                                                if (helpGroup != null) {
                                                    id = R.id.helpHide
                                                    val helpHide =
                                                        ViewLookup.findChildViewById(rootView, R.id.helpHide) as ImageView?
                                                    if (helpHide != null) {
                                                        id = R.id.recyclerView
                                                        val recyclerView = ViewLookup.findChildViewById(
                                                            rootView,
                                                            R.id.recyclerView
                                                        ) as RecyclerView?
                                                        if (recyclerView != null) {
                                                            id = R.id.snackBarAnchor
                                                            val snackBarAnchor: View? =
                                                                ViewLookup.findChildViewById(rootView, R.id.snackBarAnchor)
                                                            if (snackBarAnchor != null) {
                                                                id = R.id.title
                                                                if ((ViewLookup.findChildViewById(
                                                                        rootView,
                                                                        R.id.title
                                                                    ) as TextView?) != null
                                                                ) {
                                                                    id = R.id.topRightMock
                                                                    if ((ViewLookup.findChildViewById(
                                                                            rootView,
                                                                            R.id.topRightMock
                                                                        ) as Space?) != null
                                                                    ) {
                                                                        // Reached only when all thirteen lookups succeeded.
                                                                        return RenleFenBinding(
                                                                            root,
                                                                            askMeSwitch,
                                                                            continueButton,
                                                                            continueButtonCount,
                                                                            dateLabel,
                                                                            editButton,
                                                                            editButtonIcon,
                                                                            helpGroup,
                                                                            helpHide,
                                                                            recyclerView,
                                                                            snackBarAnchor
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
                            }
                        }
                    }
                }
                // Turns the id of the first missing view into its resource name for the exception
                // message.
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 ->
                return RenleFenAdapter(this.sheet.viewModel)

            2 -> {
                val arguments = this.sheet.requireArguments()
                // The "context" argument may be absent. Its value, null or not, is passed on as
                // the parameters.
                val context = BundleArgs.read(arguments, "context") as RenleFenContext?
                return AppContainer.parametersOf(context)
            }

            3 -> {
                val viewModel = this.sheet.viewModel
                // Updates the ui state first, and then starts the view model's coroutine in
                // viewModelScope. That coroutine is cancelled when the view model is cleared.
                viewModel.uiState.transformValue(RenleFenLambdaDispatcher(1))
                CoroutineLauncher.launch(viewModel.viewModelScope, null, RenleFenLambda(viewModel, null, 3), 3
                )
                return Unit
            }

            4 -> {
                // RenleFenStateHandler's event branch dismisses the sheet when it receives a
                // DismissEvent.
                this.sheet.viewModel.sessionStopwatch.send(DismissEvent)
                return Unit
            }
        }

        // Reached for any caseId other than 0 to 4.
        val viewModel = this.sheet.viewModel
        val settings = viewModel.settings as SettingsStore
        // Stores the setting as false so the help stays hidden in later sessions, and then updates
        // the current ui state.
        settings.showRenleFenHelp = false
        viewModel.uiState.transformValue(RenleFenLambdaDispatcher(0))
        return Unit
    }
}
