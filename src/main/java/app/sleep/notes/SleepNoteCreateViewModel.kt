package app.sleep.notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.SleepNoteRepository
import androidx.lifecycle.viewModelScope
import app.database.SleepNote
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.renlefen.SleepNoteIcon
import com.dorbenor.app.model.database.AppDatabase_Impl
import events.DismissEvent
import app.events.RenleFenEvent
import events.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The state of the screen that creates a custom sleep note or edits one: its name and icon, and
 * whether the note can be deleted.
 */
class SleepNoteCreateViewModel(
    private val renleFenRepository: SleepNoteRepository,
    private val sleepSessionRepository: SleepSessionRepo

) : ViewModel() {

    /**
     * Starts with both flags false.
     */
    val mutableState = MutableLiveData(SleepNoteUiState(false, false))
    val state: MutableLiveData<SleepNoteUiState> = mutableState

    val events = SingleLiveEvent<RenleFenEvent>()

    /**
     * A new note starts with an empty title and an icon picked at random from icons. It is chosen
     * once per ViewModel instance.
     */
    val mutableSelection = MutableLiveData(
            SleepNoteConfig(
                sleepNoteName = "", icon = icons.random()
            )
        )
    val selection: MutableLiveData<SleepNoteConfig> = mutableSelection


    /** The note being edited; null while a new note is created. */
    var saveJob: SleepNote? = null

    /** The session that a new note is added to; 0 for none. */
    var lastUpdated: Long = 0

    /**
     * Saves the name and the selected icon: into the edited note, or as a new custom note that is
     * added to the session. The screen is dismissed once the row is written.
     */
    fun saveSleepNote(name: String) {
        val icon = mutableSelection.value?.icon ?: return
        viewModelScope.launch {
            val dao = (renleFenRepository.database as AppDatabase_Impl).sleepNoteDao()
            val edited = saveJob
            if (edited != null) {
                dao.updateSleepNote(edited.copy(name = name, sleepNoteIcon = icon))
            } else {
                val order = dao.getAllRenleFen().maxOfOrNull { it.order + 1 } ?: 0
                val noteId = dao.insertSleepNote(
                    SleepNote(sleepNoteId = 0L, name = name, sleepNoteIcon = icon, isDefault = false, order = order)
                )
                if (lastUpdated != 0L) {
                    sleepSessionRepository.addNote(lastUpdated, noteId)
                }
            }
            events.j(DismissEvent)
        }
    }

    /** Deletes the edited note, then dismisses the screen. */
    fun deleteSleepNote() {
        val edited = saveJob ?: return
        viewModelScope.launch {
            (renleFenRepository.database as AppDatabase_Impl).sleepNoteDao().deleteSleepNote(edited)
            events.j(DismissEvent)
        }
    }

    companion object {

        /**
         * The random default icon comes only from these nine, never from other SleepNoteIcon
         * values.
         */
        internal val icons = listOf(
            SleepNoteIcon.ABSTRACT_TRIANGLES,
            SleepNoteIcon.ABSTRACT_CIRCLES,
            SleepNoteIcon.ABSTRACT_SQUARES,
            SleepNoteIcon.ABSTRACT_LINES,
            SleepNoteIcon.ABSTRACT_DOTS,
            SleepNoteIcon.ABSTRACT_WAVES,
            SleepNoteIcon.ABSTRACT_SPIRALS,
            SleepNoteIcon.ABSTRACT_STARS,
            SleepNoteIcon.ABSTRACT_HEXAGONS
        )
    }
}
