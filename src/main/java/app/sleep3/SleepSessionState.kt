package app.sleep3

/**
 * What NightTimeServiceLauncher.state publishes about the night tracking service: IdleState before
 * a start, ActiveState(sessionId) while a session records, DestroyedState(tooShort) once it ended.
 */
abstract class SleepSessionState

typealias SleepServiceState = SleepSessionState

/** No session has been published since the night screen reset the state. */
object IdleState : SleepSessionState() {
    override fun toString() = "Idle"
}
