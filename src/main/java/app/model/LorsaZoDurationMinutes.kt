package app.model

/**
 * An option that stands for a number of minutes (wake-up window, snooze, gentle awakening).
 */
interface LorsaZoDurationMinutes {
    val minutes: Int
}
