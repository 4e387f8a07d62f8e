/*
 * Keeps the bedtime reminders from the settings store in a map keyed by uuid. It turns each one
 * into a list item with its formatted time, a styled row of weekday labels and its enabled flag,
 * and publishes the list through uiState.items. The list is built once at construction and again
 * whenever reloadReminders re-reads the store. updateItems reads only the in-memory map, so a
 * change to reminders appears only after another updateItems call. Edit requests leave through
 * eventChannel, which setResult exposes under a second name.
 */
package app.bedtime.reminder

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import app.util.Positions.keyAt as dayIndexAt
import app.core.BedtimeReminderScheduler as ScheduleBedtimeReminderUseCase
import app.date.TimeFormatter as DateTimeUtils
import events.SingleLiveEvent
import app.settings.SettingsStore
import app.settings.BedtimeReminder
import app.alarm5.AlarmLabelFormatter as TextResources
import app.alarm5.AlarmLabelFormatter as TextResourcesImpl
import app.ui.color.selectionColor
import app.ui.selection.SelectableListState
import app.theme3.AppColors
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.BedtimeReminderUiItem

/**
 * ---------------------------------------------------------------------------
 *  Reminder Editor ViewModel
 * ---------------------------------------------------------------------------
 *
 * Responsibilities:
 *  - Load the bedtime reminders from [appSettings], keyed by their uuid
 *  - Convert raw reminder data → UI-ready items (Compose friendly)
 *  - Notify UI of edit events
 */
class ReminderEditorViewModel(
    val appSettings: SettingsStore,
    private val textResources: TextResources,
    private val dateTimeUtils: DateTimeUtils,
    val scheduleBedtimeReminderUseCase: ScheduleBedtimeReminderUseCase
) : ViewModel(), ReminderEventHandler {

    /**
     * updateItems replaces this list state's items wholesale on each call, and ReminderItemAction
     * drives its selection.
     */
    val uiState = SelectableListState()

    @JvmField
    val eventChannel = SingleLiveEvent<ReminderEventBase>()

    /** The events that the editor fragment observes (add or edit a reminder, back). */
    val setResult: SingleLiveEvent<ReminderEventBase> get() = eventChannel

    /**
     * If two stored reminders share a uuid, associateBy keeps the last one, so only one item
     * appears for them. Item order follows the order in which the store returns the reminders.
     */
    var reminders: MutableMap<String, BedtimeReminder> =
        appSettings.bedtimeReminders.associateBy { it.uuid }.toMutableMap()

    /**
     * This block must stay below the reminders property, because initializers run in declaration
     * order and updateItems would otherwise read a map that is not yet set.
     */
    init {
        updateItems()
    }

    /**
     * Swaps in a fresh map instead of mutating the old one, then rebuilds the items.
     * ReminderResultListener calls it when an add or edit result arrives.
     */
    fun reloadReminders() {
        reminders = appSettings.bedtimeReminders.associateBy { it.uuid }.toMutableMap()
        updateItems()
    }

    fun updateItems() {
        val items = reminders.values.map { reminder ->
            val time = dateTimeUtils.formatLocalTime(reminder.time)
            // The cached day flags must be a BooleanArray, or this cast throws and no list is
            // built.
            val days = reminder.cachedValue.value as BooleanArray
            val resources = textResources as TextResourcesImpl

            // Day labels, emphasized when the day is checked and separated by spaces
            val builder = AnnotatedString.Builder()
            // Walks display positions. dayIndexAt turns each one into the day number that both
            // indexes days and picks the label, so label order follows dayIndexAt rather than
            // array order.
            for (index in days.indices) {
                val day = dayIndexAt(index)
                val checked = days[day]
                val label = resources.getString(
                    when (day) {
                        0 -> R.string.weekday_sun
                        1 -> R.string.weekday_mon
                        2 -> R.string.weekday_tue
                        3 -> R.string.weekday_wed
                        4 -> R.string.weekday_thu
                        5 -> R.string.weekday_fri
                        else -> R.string.weekday_sat
                    }
                )
                // A checked day is drawn bold in the selected color, and an unchecked one in
                // normal weight.
                val style = SpanStyle(
                    color = selectionColor(AppColors.Default.dayLabel, checked),
                    fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal
                )
                builder.append(AnnotatedString(label, style))
                // A space follows every label except the one at the last position, so seven days
                // give six separators and no trailing space.
                if (days.isEmpty() || days.lastIndex != index) {
                    builder.append(" ")
                }
            }

            // The reminder's uuid becomes the item id, and ReminderItemAction sends that id back
            // in edit events.
            BedtimeReminderUiItem(reminder.uuid, time, builder.toAnnotatedString(), reminder.enabled)
        }
        uiState.items = items
    }
}
