package sessionlog

/**
 * UI item representing a date header in the session log list.
 */
class SleepDateItem(
    override val spanCount: Int,
    var days: String = "",
    val date: CharSequence
) : SessionLogItem()
