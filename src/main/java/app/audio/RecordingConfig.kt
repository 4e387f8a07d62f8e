/*
 * Holds a recording file and a tone frequency as one value.
 */
package app.audio

import java.io.File

data class RecordingConfig(val recordingFile: File, val toneFrequency: Int)
