/*
 * Imports an audio recording: the content's pick action opens the system document picker filtered
 * to audio types, and the chosen uri goes to RecordingViewModel.importRecording. The view model is
 * built from this fragment's arguments and tied to its lifecycle in onCreate, and its
 * notifications appear as warning toasts.
 */
package com.dorbenor.app.ui.profile.importaudio

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import app.base.BaseAudioFragment
import app.util3.AppHelpers.observeLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.callbacks.RecordingViewModel

class ImportAudioFragment : BaseAudioFragment(0) {

    /**
     * The fragment's arguments Bundle, which may be null, becomes the view model's Koin parameter.
     */
    private val viewModel by viewModel<RecordingViewModel>(
        parameters = { parametersOf(arguments) }
    )

    /**
     * Registered at construction, before the fragment starts; OpenDocument yields null on cancel,
     * which returns before anything is imported.
     */
    private val audioPicker = registerForActivityResult(
        OpenDocument()
    ) { uri ->
        val safeUri = uri ?: return@registerForActivityResult

        viewModel.importRecording(safeUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLifecycle(lifecycle, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        ImportAudioContent(
            onPickAudio = {
                audioPicker.launch(arrayOf("audio/*"))
            },
            viewModel = viewModel,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewLifecycle(viewModel.notifications) { notification ->
            notification.message.onIfNotNull { showWarnToast(it) }
        }
    }
}
