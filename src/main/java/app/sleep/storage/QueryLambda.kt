/*
 * Runs one of three fixed read queries on a SQLite connection, chosen by caseIndex, and returns
 * the rows as a list of DailyGoalWithDate, PelleRex or LogEntry. Each branch prepares a statement
 * and resolves its column indices by name. It then steps through every row and builds one object
 * per row. The statement is closed in a finally block. Any other caseIndex throws
 * IllegalArgumentException.
 */
package app.sleep.storage

import androidx.room.util.getColumnIndexOrThrow
import app.database.DailyGoal
import app.database.DailyGoalWithDate
import app.database.PelleRex
import app.database.LogEntry
import androidx.sqlite.SQLiteConnection

// Several unrelated function bodies, selected by caseIndex.
class QueryLambda(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * p1 must be a SQLiteConnection, or the cast throws ClassCastException before any query runs.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        21 -> {
            // The inner join adds each goal's session referenceDate and utcOffset, and rows come
            // newest session first.
            val statement = (p1 as SQLiteConnection)
                .prepare("SELECT * FROM DailyGoal INNER JOIN SleepSession WHERE DailyGoal.sleepSessionId =SleepSession.sleepSessionId ORDER BY SleepSession.referenceDate DESC ")
            try {
                // Columns are looked up by name once, before stepping, and getColumnIndexOrThrow
                // throws if a column is absent. Array positions, not column order, decide which
                // index each getter uses below.
                val indices = intArrayOf(
                    getColumnIndexOrThrow(statement, "text"),
                    getColumnIndexOrThrow(statement, "id"),
                    getColumnIndexOrThrow(statement, "sleepSessionId"),
                    getColumnIndexOrThrow(statement, "completed"),
                    getColumnIndexOrThrow(statement, "referenceDate"),
                    getColumnIndexOrThrow(statement, "utcOffset")
                )
                val list = ArrayList<DailyGoalWithDate>()
                // step returns false after the last row, so an empty result yields an empty list.
                while (statement.step()) {
                    // completed is stored as an integer and any nonzero value maps to true, so 1
                    // gives true and 0 gives false.
                    list.add(
                        DailyGoalWithDate(
                            DailyGoal(
                                completed = statement.getLong(indices[3]).toInt() != 0,
                                text = statement.getText(indices[0]),
                                id = statement.getLong(indices[1]),
                                sleepSessionId = statement.getLong(indices[2])
                            ), statement.getLong(indices[4]), statement.getDouble(indices[5])
                        )
                    )
                }
                list
            } finally {
                // Runs even when a getter or a constructor throws, so the statement is released on
                // every path.
                statement.close()
            }
        }

        24 -> {
            val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM PelleRex ORDER BY date DESC")
            try {
                val indices = intArrayOf(
                    getColumnIndexOrThrow(statement, "text"),
                    getColumnIndexOrThrow(statement, "date"),
                    getColumnIndexOrThrow(statement, "dreamTypesBitMap"),
                    getColumnIndexOrThrow(statement, "id"),
                    getColumnIndexOrThrow(statement, "sleepSessionId")
                )
                val list = ArrayList<PelleRex>()
                // One PelleRex is built per row, in descending date order.
                while (statement.step()) {
                    list.add(
                        PelleRex(
                            dreamTypesBitMap = statement.getLong(indices[2]).toInt(),
                            id = statement.getLong(indices[3]),
                            sleepSessionId = statement.getLong(indices[4]),
                            text = statement.getText(indices[0]),
                            date = statement.getText(indices[1])
                        )
                    )
                }
                list
            } finally {
                statement.close()
            }
        }

        27 -> {
            val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM LogEntry WHERE logLevel >= ?")
            try {
                // minimum log level for the placeholder
                statement.bindLong(1, 2)
                val indices = intArrayOf(
                    getColumnIndexOrThrow(statement, "timeStamp"),
                    getColumnIndexOrThrow(statement, "logLevel"),
                    getColumnIndexOrThrow(statement, "logText"),
                    getColumnIndexOrThrow(statement, "throwableText"),
                    getColumnIndexOrThrow(statement, "id")
                )
                val list = ArrayList<LogEntry>()
                while (statement.step()) {
                    // The arguments are positional, in the order level, timestamp, id, text,
                    // throwable, which differs from the order of the indices array.
                    list.add(
                        LogEntry(
                            statement.getLong(indices[1]).toInt(),
                            statement.getLong(indices[0]),
                            statement.getLong(indices[4]),
                            statement.getText(indices[2]),
                            if (statement.isNull(indices[3])) null else statement.getText(indices[3])
                        )
                    )
                }
                list
            } finally {
                statement.close()
            }
        }

        else -> throw IllegalArgumentException("No branch for kind $caseIndex")
    }
}
