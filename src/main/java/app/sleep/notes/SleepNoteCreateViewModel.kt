package app.sleep.notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.SleepNoteRepository
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.renlefen.SleepNoteIcon
import events.SingleLiveEvent
import tasks.BackgroundTask

/**
 * Serves one of two lists, picked by constructor. Mode 0 shows sleep note icons grouped by
 * category. Mode 1 shows text options. The pool, payload and values fields hold different types in
 * each mode, and every method casts them by viewType, so a mismatch throws ClassCastException.
 */
class SleepNoteCreateViewModel(
    private val renleFenRepository: SleepNoteRepository,
    private val sleepSessionRepository: SleepSessionRepo

) : ViewModel() {

    /**
     * Starts with both flags false.
     */
    private val _state = MutableLiveData(FeatureAlertEvent(false, false))
    val state: MutableLiveData<FeatureAlertEvent> = _state

    val events = SingleLiveEvent<Unit>()

    /**
     * A new note starts with an empty title and an icon picked at random from icons. It is chosen
     * once per ViewModel instance.
     */
    private val _selection = MutableLiveData(
            SleepSession(
                title = "", icon = icons.random()
            )
        )
    val selection: MutableLiveData<SleepSession> = _selection


    private var saveJob: BackgroundTask? = null

    private var lastUpdated: Long = 0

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
