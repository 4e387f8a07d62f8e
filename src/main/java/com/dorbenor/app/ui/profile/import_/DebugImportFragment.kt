package com.dorbenor.app.ui.profile.import_

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import androidx.navigation.fragment.findNavController
import app.base.BaseAudioFragment
import app.debug.DataImportViewModel
import app.debug.GetContentContract
import app.util3.AppHelpers.observeLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Debug screen that sends a picked file to the view model for import and reports the outcome as
 * toasts.
 */
class DebugImportFragment : BaseAudioFragment(0) {

    val viewModel by viewModel<DataImportViewModel>()

    // Registered, but not launched from this screen.
    private val csvPicker = registerForActivityResult(
        GetContentContract("text/csv")
    ) { uri -> viewModel.debugImport(uri) }

    /**
     * Result launchers must be registered before the fragment is created, which is why all three
     * are property initializers.
     */
    private val documentPicker = registerForActivityResult(
        OpenDocument()
    ) { uri -> viewModel.debugImport(uri) }

    /**
     * Launched with one MIME string, whereas the document picker takes an array of them.
     */
    private val anyFilePicker = registerForActivityResult(
        GetContentContract("*/*")
    ) { uri -> viewModel.debugImport(uri) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLifecycle(lifecycle, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        DebugImportContent(
            onBack = { findNavController().navigateUp() },
            onPickDocument = { documentPicker.launch(arrayOf("*/*")) },
            onPickAnyFile = { anyFilePicker.launch("*/*") },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null result shows nothing; when both reports are present, two toasts appear, the
        // expression report first.
        observeViewLifecycle(viewModel.debugDataImport) { result ->
            result.onIfNotNull { next ->
                next.expressionReport?.let { showInfoToast(it.summaryText()) }
                next.csvReport?.let { showInfoToast(it.summaryText()) }
            }
        }
    }

}
