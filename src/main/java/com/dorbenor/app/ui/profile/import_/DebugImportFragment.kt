/*
 * Debug screen that imports files into the app's data. Picker launches are requested through the
 * view model's eventFlow, each picker hands its uri to debugImport, and the outcome comes back on
 * debugDataImport as reports shown in toasts. The pickers are registered as property initializers,
 * before the fragment is created, as the Activity Result API requires.
 */
package com.dorbenor.app.ui.profile.import_

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import androidx.compose.runtime.currentComposer
import app.base.BaseAudioFragment
import app.debug.DataImportViewModel
import app.debug.DebugImportLambda
import app.debug.GetContentContract
import app.util3.AppHelpers.observeLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import q1.b_2 as ComposableLambdaHolder

class DebugImportFragment : BaseAudioFragment(0) {

    val viewModel by viewModel<DataImportViewModel>()

    // Registered, but not launched from this screen.
    private val csvPicker = registerForActivityResult(
        GetContentContract("text/csv")
    ) { uri -> viewModel.debugImport(uri) }

    private val documentPicker = registerForActivityResult(
        OpenDocument()
    ) { uri -> viewModel.debugImport(uri) }

    private val anyFilePicker = registerForActivityResult(
        GetContentContract("*/*")
    ) { uri -> viewModel.debugImport(uri) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLifecycle(lifecycle, viewModel)
    }

    /**
     * The content wraps DebugImportLambda, bound to this fragment, in a composable lambda holder
     * and invokes it with the current composer.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(484918158, DebugImportLambda(this, 0), true).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data screen's select buttons (DataImportViewModel.eventFlow, FileLoadJob's mode): a CSV
        // through the document picker, a backup through the any-file picker.
        observeViewLifecycle(viewModel.eventFlow) { mode ->
            if (mode == 0) documentPicker.launch(arrayOf("*/*")) else anyFilePicker.launch("*/*")
        }
        observeViewLifecycle(viewModel.debugDataImport) { result ->
            result.onIfNotNull { next ->
                next.expressionReport?.let { showInfoToast(it.summaryText()) }
                // Checked separately from the expression report, so a result carrying both shows
                // two toasts, the expression summary first.
                next.csvReport?.let { showInfoToast(it.summaryText()) }
            }
        }
    }

}
