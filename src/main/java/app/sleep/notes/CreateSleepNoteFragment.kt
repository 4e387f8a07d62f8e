/*
 * A bottom sheet adds or edits a sleep note for one sleep session, whose id and optional existing
 * note come from the arguments in onCreate. onCreateView sizes the note icons to the screen and
 * wires the name field and the save and delete buttons to SleepNoteCreateViewModel. It also
 * observes the view model's selection, state and events. Icon picks become SleepNoteConfig values
 * in the view model's selection, and a dismiss event closes the sheet. A passed-in note seeds the
 * view model's selection and state before the view is shown.
 */
package app.sleep.notes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.SleepNote
import app.math.MathUtils
import app.ui.dialog.BaseBottomSheetDialogFragment
import events.DismissEvent
import app.util4.requireValue
import app.util4.setClickAction
import com.dorbenor.app.R
import com.dorbenor.app.databinding.FragmentCreateSleepNoteBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateSleepNoteFragment : BaseBottomSheetDialogFragment() {

    private var sleepSessionId = 0L

    private var sleepNote: SleepNote? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = FragmentCreateSleepNoteBinding.inflate(layoutInflater)
        this.noteBinding = binding
        return binding.root
    }
    //--------------------------------------------------------------------------------------------
    // Extras
    //--------------------------------------------------------------------------------------------
    private fun calculateIconSize(columnCount: Int): Int {
        // The row width, less the outer padding and 2n+1 icon paddings, is split across n and a
        // half icons. For example, with a width of 1080, padding 32, icon padding 8 and 5 columns,
        // 1080 − 32 − 88 = 960, and 960 / 5.5 ≈ 175 px.
        val standardSize = columnCount
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val padding = resources.getDimension(R.dimen.sleep_note_add_row_padding)

        val horizontalPadding =
            resources.getDimension(R.dimen.sleep_note_add_row_icon_hpadding) * (standardSize * 2 + 1)
        val width = MathUtils.roundToInt((screenWidth - padding - horizontalPadding) / (standardSize + 0.5f))
        return width
    }

    //--------------------------------------------------------------------------------------------
    //  Lifecycle
    //--------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the sheet has no arguments. A missing id reads as 0, and a
        // null note means a new one is being created.
        sleepSessionId = requireArguments().getLong("sleep_session_id")
        sleepNote = requireArguments().getParcelable("sleep_note")
    }

    private val viewModel: SleepNoteCreateViewModel by viewModel()

    private lateinit var noteBinding: FragmentCreateSleepNoteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // noteBinding is lateinit and only assigned in createContentView, so the apply block below
        // depends on that having run before it, or the first access throws.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        viewModel.lastUpdated = sleepSessionId
        noteBinding.apply {
            val recyclerView = iconSelectionRecyclerView
            var columnCount = 5
            var size = calculateIconSize(columnCount)
            val minimumDimension = resources.getDimensionPixelSize(R.dimen.standard_button_size)
            // When five icons would be smaller than a standard button, the size is taken once more
            // for four, with no further check. columnCount only feeds the size, and the layout
            // manager below is linear.
            if (size < minimumDimension) {
                columnCount = 4
                size = calculateIconSize(columnCount)
            }
            // A picked icon keeps the selection's current name, or an empty one if nothing is
            // selected yet.
            val adapter = RenleFenIconAdapter(size) { icon ->
                val currentName = viewModel.mutableSelection.value?.sleepNoteName ?: ""
                val newIcon = SleepNoteConfig(currentName, icon)
                viewModel.mutableSelection.value = newIcon
            }

            recyclerView.adapter = adapter
            val layoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = layoutManager

            saveButton.setClickAction {
                val name = sleepNoteName.text.toString()
                viewModel.saveSleepNote(name)
            }

            sleepNoteName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Save is enabled only while the name field holds at least one character.
                    saveButton.isEnabled = (s?.length ?: 0) > 0
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            deleteButton.setClickAction {
                viewModel.deleteSleepNote()
            }
            sleepNoteName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    sleepNoteName.isSelected = (s?.isNotEmpty()) ?: false
                }
            })

            viewModel.selection.observe(this@CreateSleepNoteFragment) { icon ->
                sleepNoteIcon.setImageResource(icon.icon.iconRes)
                // The name is copied from the selection only into an empty or null field, so icon
                // picks never overwrite a typed name.
                if (sleepNoteName.text?.isEmpty() != false) {
                    sleepNoteName.setText(icon.sleepNoteName)
                }
            }

            viewModel.state.observe(this@CreateSleepNoteFragment) { newState ->
                deleteButton.visibility = if (newState.isVisible) View.VISIBLE else View.GONE
                title.setText(if (newState.isCreate) (R.string.edit_a_sleep_note) else R.string.add_a_sleep_note)
            }

            viewModel.events.observe(this@CreateSleepNoteFragment) { event ->
                when (event) {
                    DismissEvent -> dismiss()
                }
            }

            // An existing note seeds the selection with its name and icon. Its copy is held in
            // saveJob, and the delete button shows only when the note is not a default one.
            sleepNote?.let {
                // Set name and icon
                viewModel.mutableSelection.value = SleepNoteConfig(it.name, it.sleepNoteIcon)

                // Set state
                val mutableState = it.copy()
                viewModel.mutableState.requireValue()
                viewModel.mutableState.value = SleepNoteUiState(!mutableState.isDefault, true)
                viewModel.saveJob = mutableState
            }
        }
        return view
    }
}
