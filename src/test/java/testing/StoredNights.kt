package testing

import app.database.SleepSession
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions

/** A night as the tests store it: starting at [referenceDate], on 14 November 2023, in the first placement. */
fun night(referenceDate: Long = 1_700_000_000_000L) = SleepSession(
    referenceDate = referenceDate, utcOffset = 1.0, devicePlacement = DevicePlacement.entries.first(),
    mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE, adjustedYMD = 20231114,
)

/** Stores a [night] with one open daily goal [text] in the app's database; returns the night's id. */
suspend fun storeNightWithGoal(db: AppDatabase, text: String): Long =
    RoomTransactions.performSuspending(db, false, true) { connection ->
        val sessionId = db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, night())
        connection.prepare("INSERT INTO DailyGoal (text, sleepSessionId, completed) VALUES (?, ?, 0)").use {
            it.bindText(1, text)
            it.bindLong(2, sessionId)
            it.step()
        }
        sessionId
    }
