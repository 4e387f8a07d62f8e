package app.ui.dailywavescape

/** What BelmeniaViewModel posts when the tab can't start. */
sealed class PaywallEvent {
    /** The microphone permission is missing, so nothing started. */
    object Dismissed : PaywallEvent()
}
