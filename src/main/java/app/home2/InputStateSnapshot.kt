/*
 * Holds, as one immutable value, the premium, permission, placement, feature and recently-shown
 * flags and the counts that the sleep start decision reads.
 */
package app.home2

/** The inputs that SleepStartStateMachine reads once per resolution. */
data class InputStateSnapshot(
    val appPremium: Boolean,
    val sessionsCount: Int,
    val dailyGoalsCount: Int,
    val micAllowed: Boolean,
    val notificationsAllowed: Boolean,
    val devicePlacementMattress: Boolean,
    val devicePlacementEnabled: Boolean,
    val renleFenEnabled: Boolean,
    val dailyGoalsEnabled: Boolean,
    val shownRenleFenRecently: Boolean,
    val shownDailyGoalRecently: Boolean,
) {
    /**
     * True for any positive count, so a count of zero or below reads as no sessions.
     */
    val hasSessions: Boolean get() = sessionsCount > 0
}
