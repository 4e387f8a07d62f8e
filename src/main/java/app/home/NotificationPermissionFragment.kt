package app.home

import androidx.fragment.compose.content
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationPermissionFragment : BaseBottomSheetDialogFragment(0) {
    val viewModel: NotificationPermissionViewModel by viewModel()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        content {
            NotificationPermissionContent(viewModel.uiState, viewModel)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event starts one system request. POST_NOTIFICATIONS is a runtime permission from
        // Android 13, and request code 0 tags the result.
        viewModel.requestSystemNotificationsPermission.observe(this) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
        viewModel.closeSheet.observe(this) { finish() }
    }

    /** The system answered: the primer has done its job. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }

    /** Closes the sheet with its result, on which MainActivity moves the start of a night on. */
    private fun finish() {
        parentFragmentManager.setFragmentResult("RequestNotificationPermissionSheet", Bundle())
        dismiss()
    }
}
