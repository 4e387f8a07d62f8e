package testing

import app.database.SleepSession
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** A night as the tests store it: starting at [referenceDate], on 14 November 2023, in the first placement. */
fun night(referenceDate: Long = 1_700_000_000_000L) = SleepSession(
    referenceDate = referenceDate, utcOffset = 1.0, devicePlacement = DevicePlacement.entries.first(),
    mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE, adjustedYMD = 20231114,
)

/** A 7.5-hour night starting at 23:00 (UTC) on [date], dated [date], in the first placement. */
fun nightOn(date: LocalDate) = SleepSession(
    referenceDate = date.atTime(23, 0).toInstant(ZoneOffset.UTC).toEpochMilli(),
    utcOffset = 0.0,
    durationSeconds = 27_000.0,
    devicePlacement = DevicePlacement.entries.first(),
    mergeSessionState = MergeSessionState.entries.first(),
    adjustedYMD = date.year * 10000 + date.monthValue * 100 + date.dayOfMonth,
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
