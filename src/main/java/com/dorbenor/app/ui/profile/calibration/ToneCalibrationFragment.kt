/*
 * Shows the tone calibration screen in Compose and asks the host activity for audio permission on
 * the first resume. The view model is tied to the fragment lifecycle in onCreate and passed to the
 * content, whose done callback pops this screen.
 */
package com.dorbenor.app.ui.profile.calibration

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseAudioFragment
import calibration.CalibrationViewModel
import app.ui.activity.EdgeToEdgeActivity
import kotlinx.coroutines.launch
import app.util3.AppHelpers.observeLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class ToneCalibrationFragment : BaseAudioFragment(0) {

    /**
     * Set on the first onResume, so later resumes of this instance skip the permission request.
     */
    private var started = false

    private val viewModel: CalibrationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLifecycle(lifecycle, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        ToneCalibrationContent(viewModel = viewModel, onDone = { findNavController().popBackStack() })
    }

    override fun onResume() {
        super.onResume()
        if (!started) {
            started = true
            (requireActivity() as? EdgeToEdgeActivity)?.let { activity ->
                val onAllow: () -> Unit = {}
                // Launched in the activity's lifecycleScope, so the request follows the activity's
                // lifecycle rather than the fragment's.
                activity.lifecycleScope.launch {
                    activity.requestAudioPermission(onAllow)
                }
            }
        }
    }
}
