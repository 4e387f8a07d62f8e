package app.bedtime.reminder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.time.TimeOfDay
import com.dorbenor.app.R

/**
 * Compose-friendly state holder for the reminder editor UI.
 *
 * Holds the mutable UI state for editing a single reminder. Contains no View-level logic
 * and no fragment dependencies.
 *
 * @param daysChecked BooleanArray representing selected days.
 * @param TIME_INT    Initial bedtime as a number.
 */
class ReminderFormState(
    daysChecked: BooleanArray,
    val TIME_INT: Int
) {

    // Weekday string resources.
    val dayLabelIds: List<Int> = listOf(
        R.string.weekday_sun,
        R.string.weekday_mon,
        R.string.weekday_tue,
        R.string.weekday_wed,
        R.string.weekday_thu,
        R.string.weekday_fri,
        R.string.weekday_sat
    )

    // --------------------------------------------------------------------------------------
    // TIME STATE
    // --------------------------------------------------------------------------------------

    /**
     * Bedtime stored as TimeOfDay value object.
     */
    val bedtimeState = mutableStateOf(TimeOfDay(TIME_INT))

    // --------------------------------------------------------------------------------------
    // DAYS STATE
    // --------------------------------------------------------------------------------------

    /**
     * Day selection represented as Compose snapshot state list.
     * Initialized immediately from [daysChecked].
     */
    val dayChecks = mutableStateListOf<Boolean>().apply {
        // Copies the array's values into a snapshot list, so toggles on dayChecks never write back
        // to daysChecked, and Compose readers recompose when an entry changes.
        addAll(daysChecked.toList())
    }

    // --------------------------------------------------------------------------------------
    // DERIVED STATE
    // --------------------------------------------------------------------------------------

    /**
     * Derived flag that enables the primary button.
     */
    val isSaveEnabled: State<Boolean> = derivedStateOf {
        // Recomputed only when dayChecks changes. Save stays disabled while no day is checked, and
        // also when the list is empty.
        dayChecks.any { it }
    }

    /**
     * Title string resource.
     */
    val titleRes: MutableState<Int> = mutableStateOf(R.string.add_reminder)

    // --------------------------------------------------------------------------------------
    // COMPANION / CONSTANTS
    // --------------------------------------------------------------------------------------

    companion object {
        // Seven entries, one for each of the seven labels in dayLabelIds, all checked.
        val DEFAULT_DAYS: BooleanArray = BooleanArray(7) { true }

        // Internal numeric representation of default bedtime
        const val DEFAULT_BEDTIME = 2200

        // Runs once, when the companion object is first initialized, not once per form instance.
        init {
            // Validate default on load
            TimeOfDay.checkRange(DEFAULT_BEDTIME)
        }
    }
}
