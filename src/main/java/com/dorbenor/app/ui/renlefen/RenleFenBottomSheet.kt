package com.dorbenor.app.ui.renlefen

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.renlefen.EditModeSnackbar
import app.renlefen.NotesSpanSizeLookup
import app.renlefen.RenleFenAdapter
import app.renlefen.RenleFenCheckListener
import app.renlefen.RenleFenDragCallback
import app.renlefen.RenleFenStateHandler
import app.renlefen.RenleFenSupplier
import app.sleepsession.ViewModelFactory
import app.ui.binding.RenleFenBinding
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.screens.IndexedSupplier
import app.util2.SharedHelpers.Companion.lazyLifecycleValue
import app.util4.setClickAction
import com.dorbenor.app.R
import com.dorbenor.app.model.ColorThemeOption

/**
 * The sleep-notes picker: the notes of one session to select, reorder and hide in edit mode, and
 * the "ask me before sleeping" switch. Opened with a "context" argument (RenleFenContext).
 */
class RenleFenBottomSheet : BaseBottomSheetDialogFragment(R.layout.notes_renle_fen_bottom_sheet) {

    /** Where the sheet was opened from; the view model picks its notes model by ordinal. */
    enum class Source { FROM_HOME, FROM_ADD_NOTES, FROM_SLEEP_BUTTON }

    // Built from this sheet's store, with the "context" argument as its parameter
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, { IndexedSupplier(this, 7).invoke()!! }, RenleFenSupplier(this, 2), 1)
    )

    val viewModel: RenleFenViewModel
        get() = viewModelLazy.value as RenleFenViewModel

    val rootView: View
        get() = requireChild()

    val binding by lazyLifecycleValue { RenleFenSupplier(this, 0).invoke() as RenleFenBinding }

    val adapter by lazy(LazyThreadSafetyMode.NONE) { RenleFenSupplier(this, 1).invoke() as RenleFenAdapter }

    val notesAdapter: RenleFenAdapter
        get() = adapter

    var colorTheme: ColorThemeOption? = null

    var editModeEnabled = false

    val sheetBackground = EditModeSnackbar()

    override fun applyTheme(theme: ColorThemeOption) {
        colorTheme = theme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = NotesSpanSizeLookup(this@RenleFenBottomSheet, 2)
        }
        binding.recyclerView.adapter = adapter
        ItemTouchHelper(RenleFenDragCallback(this)).attachToRecyclerView(binding.recyclerView)
        binding.askMeSwitch.setOnCheckedChangeListener(RenleFenCheckListener(this, 0))
        binding.editButton.setClickAction { RenleFenSupplier(this, 3).invoke() }
        binding.continueButton.setClickAction { RenleFenSupplier(this, 4).invoke() }
        binding.helpHide.setClickAction { RenleFenSupplier(this, 5).invoke() }
        val stateHandler = RenleFenStateHandler(this, 0)
        val uiStateHandler = RenleFenStateHandler(this, 1)
        val eventHandler = RenleFenStateHandler(this, 2)
        viewModel.renleFen.observe(viewLifecycleOwner, Observer { stateHandler(it) })
        viewModel.stateView.observe(viewLifecycleOwner, Observer { uiStateHandler(it) })
        viewModel.sessionStopwatch.observe(viewLifecycleOwner, Observer { eventHandler(it) })
    }

    /** Closing the sheet posts "sleep_notes_dismissed" with its "context" (the sleep start flow in MainActivity, the Track tab). */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.supportFragmentManager?.setFragmentResult("sleep_notes_dismissed", bundleOf("context" to arguments?.getParcelable<RenleFenContext>("context")))
    }
}
