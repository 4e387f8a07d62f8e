/*
 * Pairs a sleep session id with the sleep notes linked to it.
 */
package app.data

import app.database.SleepNote

data class SleepSessionNotes(
    val sleepSessionId: Long,
    val renleFen: List<SleepNote>,
)
