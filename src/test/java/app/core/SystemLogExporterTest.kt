package app.core

import android.content.Intent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Lines logged through the app's log tree become log rows (verbose ones are dropped); the exporter writes them to
 * systemlog.txt in order, a throwable's lines indented under its entry, and addresses the feedback mail.
 */
@RunWith(RobolectricTestRunner::class)
class SystemLogExporterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loggedLinesAreExportedInOrderWithTheirThrowablesIndented() = runBlocking {
        val koin = GlobalContext.get()
        val exporter = koin.get<SystemLogExporter>()
        val tree = koin.get<CrashLogger>().handler
        tree.v("dropped line")
        tree.i("first line")
        tree.w(IllegalStateException("boom"), "second line")
        withContext(CrashLogger.logDispatcher) {}

        // The app logs lines of its own meanwhile (the store sync's among them): the test's lines keep their order.
        val lines = exporter.writeSystemLog()!!.readLines()
        val first = lines.indexOfFirst { it.endsWith(" - first line") }
        assertTrue(lines.toString(), first >= 0 && first < lines.indexOfFirst { it.endsWith(" - second line") })
        assertTrue(lines.contains("boom") && lines.any { it.startsWith("\tjava.lang.IllegalStateException: boom") })
        assertTrue(lines.none { it.contains("dropped line") })

        val mail = Intent(Intent.ACTION_SEND).also { exporter.fillFeedbackEmail(it) }
        assertEquals(listOf("support@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App instance id: "))
    }
}
