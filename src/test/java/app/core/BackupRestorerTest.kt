/*
 * Checks BackupRestorer with zip files built on the spot. inspectBackup only reports which known
 * entries are present. restoreBackup reports the same flags and writes the preferences entry into
 * the app's shared_prefs directory.
 */
package app.core

import android.net.Uri
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A backup counts only root entries named appDatabase and app.xml; restoring writes the preferences file from it. */
@RunWith(RobolectricTestRunner::class)
class BackupRestorerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Writes each name/text pair as one zip entry, in the order given, to a temporary file in
     * cacheDir and returns that file's Uri.
     */
    private fun zip(vararg entries: Pair<String, String>): Uri {
        val file = File.createTempFile("backup", ".zip", RuntimeEnvironment.getApplication().cacheDir)
        ZipOutputStream(file.outputStream()).use { out ->
            for ((name, text) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return Uri.fromFile(file)
    }

    @Test
    fun onlyRootEntriesCountAndThePreferencesAreRestored() {
        val restorer = GlobalContext.get().get<BackupRestorer>()
        val prefs = """<?xml version="1.0" encoding="utf-8"?><map><boolean name="restored" value="true" /></map>"""

        // The database entry sits under a "backup/" folder rather than at the root, so only
        // app.xml counts: the result is [false, true].
        val nested = restorer.inspectBackup(zip("backup/appDatabase" to "db", "app.xml" to prefs))
        assertEquals(listOf(false, true), listOf(nested.appDatabase, nested.sharedPrefs))

        // With no database entry, restoring sets only the sharedPrefs flag.
        val restored = restorer.restoreBackup(zip("app.xml" to prefs))
        assertEquals(listOf(false, true), listOf(restored.appDatabase, restored.sharedPrefs))
        val dataDir = RuntimeEnvironment.getApplication().dataDir
        // The restored file must equal the entry's text exactly, declaration included.
        assertEquals(prefs, File(File(dataDir, "shared_prefs"), "app.xml").readText())
    }
}
