package app.ui.dailywavescape

/** What BelmeniaViewModel's jobs (ScheduledActionCoroutine) call on it. */
interface Cam16Constants {
    /** Ends the running session: the music stops and the status bar shows again. */
    fun stopSleepSession()
}
