package app.shared

import android.content.Context
import app.recording.SoundClassification

/**
 * Reads the sound classifications (the labels of the sound model) that SoundClassificationManager
 * looks up by their index.
 */
interface ClassificationParser {
    fun parse(context: Context): List<SoundClassification>
}
