package app.recording2

import app.core.CsvImportDeps
import java.io.File

/**
 * Reads a recording's volume CSV (time, volumeWide, volumeNarrow, as the recorder writes it) into
 * a waveform: the wide volumes as amplitudes, the narrow ones as rms.
 */
fun CsvImportDeps.readWaveform(file: File): Waveform {
    val rows = file.bufferedReader().use { csvReader.readTable(it) }
    return Waveform(
        amplitudes = FloatArray(rows.size) { rows[it]["volumeWide"]!!.toFloat() },
        rms = FloatArray(rows.size) { rows[it]["volumeNarrow"]!!.toFloat() },
    )
}
