/*
 * Inserts one night from the testing helper through a Room transaction, then exports an id with no
 * row and then the real id. It inspects the intent Robolectric records as started: a chooser
 * wrapping a send intent for mail apps. The single stream attachment is a content URI of the app's
 * FileProvider. The file it names is read back from the files folder to check the CSV header.
 */
package app.core

import android.content.Intent
import android.net.Uri
import app.database.SleepSession
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import testing.night

/** A session's CSV export is written to the files folder and offered to mail apps through the app's FileProvider. */
@RunWith(RobolectricTestRunner::class)
class SessionCsvSharerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theExportIsSharedAsAContentUriOfTheAppsFileProvider() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        val session = night()
        val id = RoomTransactions.performSuspending(db, false, true) { connection ->
            db.sleepSessionDao().insertAdapter.insertAndReturnId(connection, session)
        }
        val sharer = koin.get<SessionCsvSharer>()

        // No row has this id, so nothing is started.
        sharer.exportSession(id + 1)
        assertNull(shadowOf(app).nextStartedActivity)

        sharer.exportSession(id)
        // The send intent is wrapped in the chooser's EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // The message/rfc822 type lets only mail apps answer the chooser.
        assertEquals("message/rfc822", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("content", uri.scheme)
        assertEquals(app.packageName + ".fileprovider", uri.authority)
        // The first path segment is the provider's root name, and the second is the file name
        // inside filesDir.
        assertEquals("files", uri.pathSegments[0])
        // The export is read back as UTF-16 big-endian.
        val csv = File(app.filesDir, uri.pathSegments[1]).readBytes().toString(Charsets.UTF_16BE)
        assertTrue(csv.startsWith("time.append,"))
    }
}
