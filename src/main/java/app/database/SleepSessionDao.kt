package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.coroutines3.ConnectionHolder
import dbutil.RoomTransactions
import app.database.dao.MultiTableInsertAdapter

public class SleepSessionDao(
  public val __db: ConnectionHolder,
) {
/**
 * Created once per dao instance and shared by all its callers.
 */
public val cache: MultiTableInsertAdapter = MultiTableInsertAdapter(3)

/**
 * Deletes the daily goals of the sessions [sessionIds].
 */
public suspend fun deleteBySessionIds(sessionIds: Collection<Long>): Int =
    deleteRowsOfSessions(__db, "DailyGoal", sessionIds)

/** The daily goal with [id], or null. */
public suspend fun findById(id: Long): DailyGoal? =
    RoomTransactions.performSuspending(__db, true, false) { connection: SQLiteConnection ->
        connection.prepare("SELECT * FROM DailyGoal WHERE id = ?").use {
            it.bindLong(1, id)
            if (it.step()) readDailyGoal(it) else null
        }
    }

/** Deletes the daily goal with [id]; does nothing when there is none. */
public suspend fun deleteById(id: Long) {
    RoomTransactions.performSuspending(__db, false, true) { connection: SQLiteConnection ->
        connection.prepare("DELETE FROM DailyGoal WHERE id = ?").use {
            it.bindLong(1, id)
            it.step()
        }
    }
}

/** The daily goal with [id], or null; read-only like findById. */
public suspend fun loadById(id: Long): DailyGoal? = findById(id)

/** Writes every column of [goal] to the row with its id. */
public suspend fun update(goal: DailyGoal) {
    RoomTransactions.performSuspending(__db, false, true) { connection: SQLiteConnection ->
        connection.prepare("UPDATE DailyGoal SET text = ?, sleepSessionId = ?, completed = ? WHERE id = ?").use {
            it.bindText(1, goal.text)
            it.bindLong(2, goal.sleepSessionId)
            it.bindLong(3, if (goal.completed) 1L else 0L)
            it.bindLong(4, goal.id)
            it.step()
        }
    }
}

/** The number of daily goals. */
public suspend fun count(): Int =
    RoomTransactions.performSuspending(__db, true, false) { connection: SQLiteConnection ->
        connection.prepare("SELECT COUNT(*) FROM DailyGoal").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

/**
 * Every daily goal with its session's referenceDate and utcOffset, newest session first (the daily
 * goal list).
 */
public suspend fun findAllWithSessionDate(): List<Triple<DailyGoal, Long, Double>> =
    RoomTransactions.performSuspending(__db, true, false) { connection: SQLiteConnection ->
        connection.prepare(
            "SELECT DailyGoal.*, SleepSession.referenceDate AS goalDate, SleepSession.utcOffset AS goalOffset FROM DailyGoal " +
                "JOIN SleepSession ON SleepSession.sleepSessionId = DailyGoal.sleepSessionId ORDER BY SleepSession.referenceDate DESC",
        ).use {
            val rows = ArrayList<Triple<DailyGoal, Long, Double>>()
            while (it.step()) {
                rows += Triple(readDailyGoal(it), it.getLong(it.columnIndex("goalDate")), it.getDouble(it.columnIndex("goalOffset")))
            }
            rows
        }
    }

private fun readDailyGoal(statement: SQLiteStatement): DailyGoal = DailyGoal(
    text = statement.getText(statement.columnIndex("text")),
    id = statement.getLong(statement.columnIndex("id")),
    sleepSessionId = statement.getLong(statement.columnIndex("sleepSessionId")),
    // Stored as an integer; any nonzero value reads as true.
    completed = statement.getLong(statement.columnIndex("completed")) != 0L,
)

private fun SQLiteStatement.columnIndex(name: String): Int = (0 until getColumnCount()).first { getColumnName(it) == name }

/** The daily goal of the session [sleepSessionId], or null. */
public suspend fun findBySessionId(sleepSessionId: Long): DailyGoal? =
    RoomTransactions.performSuspending(__db, true, false) { connection: SQLiteConnection ->
        connection.prepare("SELECT * FROM DailyGoal WHERE sleepSessionId = ? LIMIT 1").use {
            it.bindLong(1, sleepSessionId)
            if (it.step()) readDailyGoal(it) else null
        }
    }

/** Stores [goal], replacing the row with its id; an id of 0 lets SQLite assign one. */
public suspend fun upsert(goal: DailyGoal) {
    RoomTransactions.performSuspending(__db, false, true) { connection: SQLiteConnection ->
        cache.insert(connection, goal)
    }
}
}
