/*
 * Reads a zip backup chosen through a content Uri and either reports what it contains or writes
 * its parts into the app's data directory. Both inspectBackup and restoreBackup open a fresh
 * stream through openUriStream and wrap it in a ZipInputStream. Each walks entries until both
 * "appDatabase" and "app.xml" have been handled or the archive ends, skipping every other entry.
 * The returned StorageUsage carries the stream's available byte count and one flag for each of the
 * two entries.
 */
package app.core

import android.net.Uri
import app.base.ContextHolder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import app.logging.AppLogger

class BackupRestorer(
    private val contentProvider: ContextHolder,
) {
    /**
     * Only reads entry headers and writes nothing. It stops as soon as both names have been seen,
     * so it may not read to the end of a large archive.
     */
    fun inspectBackup(zipFileUri: Uri): StorageUsage {
        val inputStream = openUriStream(zipFileUri)

        val sharedPrefs = ZipInputStream(inputStream)

        // available() is read before any entry is consumed. It reports the bytes the stream can
        // give without blocking at that moment.
        val storageSizeBytes = inputStream.available()

        var hasDatabase = false
        var hasPreferences = false

        sharedPrefs.use {
            var zipEntry: ZipEntry? = sharedPrefs.nextEntry
            while (zipEntry != null && (!hasDatabase || !hasPreferences)) { // walk through zip contents
                // Flags only ever go from false to true, so a later entry with another name cannot
                // clear them.
                hasDatabase = hasDatabase || zipEntry.name == "appDatabase"
                hasPreferences = hasPreferences || zipEntry.name == "app.xml"
                zipEntry = sharedPrefs.nextEntry
            }
        }
        // Closing the ZipInputStream in use already closes the wrapped stream; runCatching keeps
        // any exception from this second close from escaping.
        runCatching { inputStream.close() }

        return StorageUsage(storageSizeBytes, hasDatabase, hasPreferences)
    }

    /**
     * Overwrites the app's database and preferences files with the matching zip entries. If
     * "appDatabase" appears twice before "app.xml" is found, the loop keeps going and the second
     * copy overwrites the first.
     */
    fun restoreBackup(zipFileUri: Uri): StorageUsage {
        val inputStream = openUriStream(zipFileUri)

        val sharedPrefs = ZipInputStream(inputStream)

        val storageSizeBytes = inputStream.available()

        var restoredDatabase = false
        var restoredPreferences = false

        sharedPrefs.use {
            var zipEntry: ZipEntry? = sharedPrefs.nextEntry

            while (zipEntry != null && (!restoredDatabase || !restoredPreferences)) {
                if (zipEntry.name == "appDatabase") {
                    // The target path is dataDir/databases/appDatabase. writeBytes does not create
                    // parent directories, so the databases folder must already exist.
                    val dbFile = File(
                        File(
                            contentProvider.context.dataDir,
                            "databases",
                        ),
                        "appDatabase",
                    )

                    // readBytes on a ZipInputStream stops at the end of the current entry, so only
                    // this entry's content is written. Any existing file content is replaced.
                    dbFile.writeBytes(sharedPrefs.readBytes())
                    restoredDatabase = true
                    AppLogger.log("Restoring DB into '${dbFile.absolutePath}'")
                }
                if (zipEntry.name == "app.xml") {
                    // The entry name is reused as the file name, so this always lands at
                    // dataDir/shared_prefs/app.xml.
                    val sharedPrefsFile = File(
                        File(
                            contentProvider.context.dataDir,
                            "shared_prefs",
                        ),
                        zipEntry.name,
                    )

                    sharedPrefsFile.writeBytes(sharedPrefs.readBytes())
                    restoredPreferences = true
                    AppLogger.log("Restoring SharedPrefs into '${sharedPrefsFile.absolutePath}'")
                }

                zipEntry = sharedPrefs.nextEntry
            }
        }

        // Flags are true only for entries that were actually written.
        return StorageUsage(storageSizeBytes, restoredDatabase, restoredPreferences)
    }

    /**
     * openInputStream can return null, which is turned into an IllegalArgumentException naming the
     * uri. The caller owns the returned stream and must close it.
     */
    fun openUriStream(uri: Uri): InputStream {
        return contentProvider.context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Unable to open stream of uri:'$uri'")
    }
}
