package app.recording2

/** A tick on the session volume chart's time axis, at its x position. */
data class DailyBelmeniaTimePoint(val position: Float)
