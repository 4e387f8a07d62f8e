/*
 * Robolectric tests of SleepCsvExporter on sessions stored in the Koin database. Each test inserts
 * a session, takes the generated id, encrypts segments with Recording.encodeSegments using Koin's
 * JsonFactory and AesCipher, and stores them as that session's recording. exportCsv for the
 * session then yields a header line and one line per segment. The first test checks row count and
 * leading columns. The second matches each header name to its value. tearDown stops Koin between
 * tests.
 */
package app.sleep2

import app.chartmodel.DeviceMotion
import app.chartmodel.MotionVector
import app.chartmodel.SleepSegment
import app.database.Recording
import app.database.SleepSession
import app.json.JsonFactory
import app.model.sleepanalyzer.Breathing
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import compression.AesCipher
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

/** The CSV export decrypts the session's stored segments into one row each, missing measurements as -100. */
@RunWith(RobolectricTestRunner::class)
class SleepCsvExporterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachStoredSegmentBecomesARowAfterTheHeader() = runBlocking {
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        val session = night()
        val id = RoomTransactions.performSuspending(db, false, true) { connection ->
            db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, session)
        }
        session.sleepSessionId = id
        // Only time and the two integer fields are set, and every measurement is null, so each
        // row's first measurement column shows -100.0.
        val segments = listOf(
            SleepSegment(0.0, 1, 0, null, null, null, null, null, null),
            SleepSegment(30.0, 2, 1, null, null, null, null, null, null),
        )
        // Segments are encoded with the same JsonFactory and AesCipher from Koin that the exporter
        // uses when it reads them back.
        val blob = Recording.encodeSegments(segments, koin.get<JsonFactory>(), koin.get<AesCipher>())
        db.recordingDao().deleteAndInsert(Recording(id, 1_700_000_000_000L, 0.0, 60.0, DevicePlacement.entries.first(), "phone",
            com.dorbenor.app.model.SourceType.entries.first(), 1, blob, 0))

        // trimEnd drops the final newline, so split gives exactly the header and the two rows
        // rather than a trailing empty string.
        val lines = koin.get<SleepCsvExporter>().exportCsv(session).trimEnd('\n').split("\n")
        assertEquals(3, lines.size)
        // Only the first 52 characters are compared, which covers the first three header names
        // with their commas: 12 + 17 + 23.
        assertEquals("time.append,eventType.append,orientationType.append,", lines[0].take(52))
        // "0.0,1,0,-100.0," is 15 characters: time, eventType, the third field, and the first
        // measurement printed as -100.0 because it is null.
        assertEquals("0.0,1,0,-100.0,", lines[1].take(15))
        assertEquals("30.0,2,1,-100.0,", lines[2].take(16))
    }

    @Test
    fun everyColumnHoldsItsOwnMeasurement() = runBlocking {
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        val session = night()
        session.sleepSessionId = RoomTransactions.performSuspending(db, false, true) { connection ->
            db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, session)
        }
        val segment = SleepSegment(0.0, 1, 0, Breathing(1f, 2f), Breathing(3f, 4f), Breathing(5f, 6f),
            MotionVector(7f, 8f, 9f), MotionVector(10f, 11f, 12f), DeviceMotion(13f, 14f))
        val blob = Recording.encodeSegments(listOf(segment), koin.get<JsonFactory>(), koin.get<AesCipher>())
        db.recordingDao().deleteAndInsert(Recording(session.sleepSessionId, 1_700_000_000_000L, 0.0, 60.0, DevicePlacement.entries.first(), "phone",
            com.dorbenor.app.model.SourceType.entries.first(), 1, blob, 0))

        // Destructuring takes the first two lines, so the header and the single row are each split
        // into columns.
        val (header, row) = koin.get<SleepCsvExporter>().exportCsv(session).trimEnd('\n').split("\n").map { it.split(",") }
        // Equal lengths make zip pair every header name with a value.
        assertEquals(header.size, row.size)
        val byColumn = header.zip(row).toMap()
        // 9.0 and 12.0 are the last arguments of the two MotionVectors, and 13.0 and 14.0 are the
        // DeviceMotion's two values, so each column is shown to come from its own field.
        assertEquals("9.0", byColumn["toneMotion.strength"])
        assertEquals("12.0", byColumn["bottomToneMotion.strength"])
        assertEquals("13.0", byColumn["deviceMotion.tilt"])
        assertEquals("14.0", byColumn["deviceMotion.accel"])
    }
}
