package com.dorbenor.app.ui.permission.mic

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import app.permissions.PermissionRequester
import app.platform.system.IntentHelper
import app.ui.dialog.BaseBottomSheetDialogFragment
import kotlinx.coroutines.launch
import micpermission.MicPermissionArgsProvider
import micpermission.MicPermissionContent
import micpermission.MicPermissionFinish
import micpermission.MicPermissionSettings
import micpermission.MicPermissionViewModelProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Asks for the microphone, which sleep tracking records with. Opened with "KeyRequest" (where the
 * result goes: "Result" true when granted), "Context" (the Style) and "AnalyticsVariation"; see
 * MicPermissionSheetFactory.
 */
class MicPermissionBottomSheet : BaseBottomSheetDialogFragment(0) {

    enum class Style { DEFAULT, SLEEP }

    @JvmField
    val intentHelper: Lazy<IntentHelper> = lazy(LazyThreadSafetyMode.NONE) {
        MicPermissionViewModelProvider(this, 0).invoke() as IntentHelper
    }

    // The style and variation from the arguments are the definition's parameters
    @JvmField
    val viewModelLazy: Lazy<MicPermissionViewModel> =
        viewModel(parameters = { MicPermissionArgsProvider(this, 0).invoke() as ParametersHolder })

    val viewModel: MicPermissionViewModel
        get() = viewModelLazy.value

    override fun isDismissible() = arguments?.getBoolean("Dismissable", true) ?: true

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        content { MicPermissionContent(this, 0).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is MicPermissionSettings -> {
                        val activity = requireActivity()
                        lifecycleScope.launch { requestMicPermission(event.openSettings, activity) { updateState() } }
                    }
                    is MicPermissionFinish -> finish(event.permissionGranted)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the app's settings, the permission may have changed
        updateState()
    }

    fun updateState() {
        viewModel.updateState()
    }

    /** Asks the system, or with [openSettings] opens this app's settings; [onResult] runs after the answer. */
    suspend fun requestMicPermission(openSettings: Boolean, activity: FragmentActivity, onResult: () -> Unit) {
        if (openSettings) {
            startActivity(MicPermissionArgsProvider(this, 1).invoke() as Intent)
            return
        }
        val requester = PermissionRequester()
        requester.attach(activity)
        requester.request(Manifest.permission.RECORD_AUDIO)
        onResult()
    }

    /** Posts the result to the activity's fragment manager when a request key was given, then closes. */
    private fun finish(granted: Boolean) {
        val requestKey = arguments?.getString("KeyRequest")
        if (requestKey != null) {
            requireActivity().supportFragmentManager.setFragmentResult(requestKey, bundleOf("Result" to granted))
        }
        dismissAllowingStateLoss()
    }
}
