/*
 * Holds the player's playlist: recording ids in order, with their sleep session.
 */
package app.recording2

import app.database.SleepSession

data class RecordingsForPlayerUi(val ids: List<Long>, val session: SleepSession)
