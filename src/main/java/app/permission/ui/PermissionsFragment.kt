/*
 * Shows the permissions list as a bottom sheet whose content is drawn with Compose. The fragment
 * ties its lifecycle to PermissionsViewModel and passes each event the view model emits to
 * PermissionsNavigator, along with the intent and notification helpers and the activity. One
 * "Dismissable" argument decides whether the sheet can be dragged, dismissed, or skips its
 * collapsed state.
 */
package app.permission.ui

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.NotificationPermissionHelper
import app.platform.system.IntentHelper
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.util3.AppHelpers
import app.wakeup.FunctionObserver
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

class PermissionsFragment : BaseBottomSheetDialogFragment(0) {

    @JvmField val viewModelLazy: Lazy<PermissionsViewModel> = viewModel()

    /**
     * Delegates to viewModelLazy, so both names give the same view model instance.
     */
    private val viewModel: PermissionsViewModel by viewModelLazy

    /**
     * Both helpers are fetched from Koin on first use, not when the fragment is created.
     */
    private val info: IntentHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<IntentHelper>()
    }

    private val state: NotificationPermissionHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationPermissionHelper>()
    }


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return content {
            ScreenContentLambda(this, 0).invoke(currentComposer, 0)
        }
    }

    override fun isDraggable(): Boolean {
        // Defaults to true when there are no arguments or the key is absent; false makes the sheet
        // non-draggable, non-dismissible and not skip-collapsed.
        return arguments?.getBoolean("Dismissable") ?: true
    }

    override fun isDismissible(): Boolean {
        return isDraggable()
    }

    override val isSkipCollapsed: Boolean get() {
        return isDraggable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs the fragment lifecycle with the view model, which implements onPause and onResume.
        AppHelpers.observeLifecycle(lifecycle, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // while the fragment may live on.
        viewModel.events.observe(
            viewLifecycleOwner, FunctionObserver { event ->
                PermissionsNavigator.onEvent(
                    img = event,
                    info = info,
                    requireActivity(),
                    state = state
                )
            }
        )
    }
}
