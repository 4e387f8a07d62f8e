/*
 * Exercises session deletion through the deleter and repository from Koin, starting from sessions
 * inserted straight into the database. Each test inserts two sessions and hangs rows on them. The
 * first test deletes one session by id, then the other through the list method, and checks the
 * dependent rows and the settings flags after each step. The second test deletes through the
 * repository, passing the loaded entity.
 */
package app.core

import app.database.ChartData
import app.database.Inactive
import com.dorbenor.app.model.InactiveSource
import com.dorbenor.charts.model.InactiveType
import app.database.SleepSession
import app.flow.SleepSessionRepository
import app.settings.SleepSoundSource
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.night

/** Deleting a session through the app's deleter takes its chart data, inactive periods and goals along and keeps the other session's. */
@RunWith(RobolectricTestRunner::class)
class SleepSessionDeleterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aDeletedSessionTakesItsRowsAlongAndLeavesTheOthers() = runBlocking {
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        val settings = koin.get<SleepSoundSource>()
        // For each session: the session row, then one chart-data row, one inactive period and one
        // daily goal, all keyed by the id the insert returned.
        val ids = listOf(1_700_000_000_000L, 1_700_090_000_000L).map { date ->
            val session = night(date)
            val id = RoomTransactions.performSuspending(db, false, true) { connection ->
                db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, session)
            }
            db.chartDataDao().insert(ChartData(id, "c", "d", "p", "m", 0))
            db.pelleRexDao().insert(Inactive(id, date, 0.0, 60.0, InactiveType.awake, InactiveSource.USER, 0))
            // The daily goal goes in as raw SQL on the transaction's connection. bindLong fills
            // the single placeholder (index 1) with the session id, step runs the insert, and use
            // closes the statement.
            RoomTransactions.performSuspending(db, false, true) { connection ->
                connection.prepare("INSERT INTO DailyGoal (text, sleepSessionId, completed) VALUES ('Read', ?, 0)").use {
                    it.bindLong(1, id)
                    it.step()
                }
            }
            id
        }
        // Equals the first session's reference date, so deleting that session is expected to reset
        // it to 0L.
        settings.currentSessionRefDate = 1_700_000_000_000L
        val deleter = koin.get<SleepSessionDeleter>()

        deleter.deleteSleepSession(ids[0])
        assertEquals(listOf(ids[1]), db.sleepSessionDao().getByIds(ids).map { it.sleepSessionId })
        assertEquals(listOf(ids[1]), (db.chartDataDao().findBySessionIds(ids) as List<*>).map { (it as ChartData).sleepSessionId })
        // One goal per session was inserted, so one remains after the first delete and none after
        // the second.
        assertEquals(1, db.dailyGoalDao().count())
        assertEquals(listOf(0, 1), ids.map { db.pelleRexDao().getInactivePeriods(it).size })
        // hasSessions stays true while one session remains and turns false once the list delete
        // removes the last.
        assertEquals(true, settings.hasSessions)
        assertEquals(0L, settings.currentSessionRefDate)

        deleter.deleteSleepSessions(listOf(ids[1]))
        assertEquals(0, db.sleepSessionDao().getByIds(ids).size)
        assertEquals(0, db.dailyGoalDao().count())
        assertEquals(false, settings.hasSessions)
    }

    @Test
    fun theRepositoryDeletesTheSessionItIsGiven() = runBlocking {
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        koin.get<SleepSoundSource>().hasSessions = true
        val ids = listOf(1_700_000_000_000L, 1_700_090_000_000L).map { date ->
            RoomTransactions.performSuspending(db, false, true) { connection ->
                db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, night(date))
            }
        }
        db.chartDataDao().insert(ChartData(ids[0], "c", "d", "p", "m", 0))

        koin.get<SleepSessionRepository>().deleteSession(db.sleepSessionDao().getByIds(ids.take(1)).single())
        assertEquals(listOf(ids[1]), db.sleepSessionDao().getByIds(ids).map { it.sleepSessionId })
        // Only the first session had chart data in this test, so a size of 0 shows that its row
        // went with it.
        assertEquals(0, (db.chartDataDao().findBySessionIds(ids) as List<*>).size)
    }
}
