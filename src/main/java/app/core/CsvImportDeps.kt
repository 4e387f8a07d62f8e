/*
 * Bundles a Context, a CsvReader and a SoundFileNamer into one read-only holder.
 */
package app.core

import android.content.Context
import com.caltevex.util.csv.CsvReader
import app.recording.SoundFileNamer

class CsvImportDeps (
    val context: Context,
    val csvReader: CsvReader, val config: SoundFileNamer,
)
