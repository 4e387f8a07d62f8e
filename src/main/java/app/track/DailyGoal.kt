/*
 * A track event carrying an optional daily goal id and sleep session id.
 */
package app.track

data class DailyGoal(val dailyGoalId: Long?, val sleepSessionId: Long?) : TrackEvent()
