/*
 * Supplies Room with the SQL and the bindings for inserting into one of several tables, chosen
 * once by the constructor's tableIndex. createQuery gives the statement text and bind fills its
 * placeholders from each entity, so for every index the two must agree on column order. Some
 * indices name the same table and differ only in conflict handling, INSERT OR ABORT versus INSERT
 * OR REPLACE.
 */
package app.database.dao

import app.database.ChartData
import app.database.DailyGoal
import app.database.PelleRex
import app.database.LogEntry
import app.database.SleepSessionNoteLink
import app.database.SoundChartSegment
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class MultiTableInsertAdapter(private val tableIndex: Int) : EntityInsertAdapter<Any>() {
    /**
     * Indices 0 and 6 both write SleepSessionSleepNote, and 1 and 2 both write ChartData, with
     * only the conflict clause differing. Any index above 6 selects SoundChartSegment. In each
     * nullif(?, 0), an id bound as 0 is stored as NULL.
     */
    override fun createQuery(): String = when (tableIndex) {
        0 -> "INSERT OR ABORT INTO `SleepSessionSleepNote` (`sleepSessionId`,`sleepNoteId`) VALUES (?,?)"
        1 -> "INSERT OR ABORT INTO `ChartData` (`sleepSessionId`,`curveData`,`dateData`,`phaseData`,`microAwakeningsData`,`chartDataId`) VALUES (?,?,?,?,?,nullif(?, 0))"
        2 -> "INSERT OR REPLACE INTO `ChartData` (`sleepSessionId`,`curveData`,`dateData`,`phaseData`,`microAwakeningsData`,`chartDataId`) VALUES (?,?,?,?,?,nullif(?, 0))"
        3 -> "INSERT OR REPLACE INTO `DailyGoal` (`text`,`id`,`sleepSessionId`,`completed`) VALUES (?,nullif(?, 0),?,?)"
        4 -> "INSERT OR REPLACE INTO `PelleRex` (`text`,`date`,`dreamTypesBitMap`,`id`,`sleepSessionId`) VALUES (?,?,?,nullif(?, 0),?)"
        5 -> "INSERT OR REPLACE INTO `LogEntry` (`timeStamp`,`logLevel`,`logText`,`throwableText`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
        6 -> "INSERT OR REPLACE INTO `SleepSessionSleepNote` (`sleepSessionId`,`sleepNoteId`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `SoundChartSegment` (`id`,`startDate`,`secondsSinceSessionStart`,`volume`,`sessionReferenceDate`,`lengthSeconds`) VALUES (nullif(?, 0),?,?,?,?,?)"
    }

    /**
     * The entity is cast to the class matching tableIndex, so passing another type throws
     * ClassCastException. Placeholders are 1-based and follow the column order of createQuery.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (tableIndex) {
            0 -> with(entity as SleepSessionNoteLink) {
                statement.bindLong(1, sleepSessionId)
                statement.bindLong(2, sleepNoteId)
            }
            1 -> with(entity as ChartData) {
                statement.bindLong(1, sleepSessionId)
                statement.bindText(2, curveData)
                statement.bindText(3, dateData)
                statement.bindText(4, phaseData)
                statement.bindText(5, microAwakeningsData)
                // This is the sixth placeholder, which is wrapped in nullif, so a chartDataId of 0
                // goes in as NULL.
                statement.bindLong(6, chartDataId)
            }
            2 -> with(entity as ChartData) {
                statement.bindLong(1, sleepSessionId)
                statement.bindText(2, curveData)
                statement.bindText(3, dateData)
                statement.bindText(4, phaseData)
                statement.bindText(5, microAwakeningsData)
                statement.bindLong(6, chartDataId)
            }
            3 -> with(entity as DailyGoal) {
                statement.bindText(1, text)
                statement.bindLong(2, id)
                statement.bindLong(3, sleepSessionId)
                // Booleans are stored as 1 or 0.
                statement.bindLong(4, if (completed) 1L else 0L)
            }
            4 -> with(entity as PelleRex) {
                statement.bindText(1, text)
                statement.bindText(2, date)
                statement.bindLong(3, dreamTypesBitMap)
                statement.bindLong(4, id)
                statement.bindLong(5, sleepSessionId)
            }
            5 -> with(entity as LogEntry) {
                statement.bindLong(1, timeStamp)
                statement.bindLong(2, logLevel)
                statement.bindText(3, logText)
                // throwableText may be null and bindText needs a value, so the null case binds SQL
                // NULL explicitly.
                if (throwableText == null) statement.bindNull(4) else statement.bindText(4, throwableText)
                statement.bindLong(5, id)
            }
            6 -> with(entity as SleepSessionNoteLink) {
                statement.bindLong(1, sleepSessionId)
                statement.bindLong(2, sleepNoteId)
            }
            else -> with(entity as SoundChartSegment) {
                // Here the id comes first, matching the SoundChartSegment column list, where the
                // first placeholder is the nullif one.
                statement.bindLong(1, id)
                statement.bindLong(2, startDate)
                statement.bindDouble(3, secondsSinceSessionStart)
                // volume is widened to Double for bindDouble.
                statement.bindDouble(4, volume.toDouble())
                statement.bindLong(5, sessionReferenceDate)
                statement.bindLong(6, lengthSeconds)
            }
        }
    }
}
