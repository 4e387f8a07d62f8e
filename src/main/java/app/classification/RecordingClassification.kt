package app.classification

import app.coroutines3.AppUtils
import app.database.ClassificationInterest
import app.database.SoundRecording
import app.recording.SoundClassificationManager
import com.caltevex.soundrecordings.SoundClassificationCategory

/**
 * The category of a recording, as AppUtils.classifyRecording works it out, under the extension
 * name that SoundRecordingRepository imports.
 */
fun Pair<SoundRecording, List<ClassificationInterest>>.classifyRecording(
    classificationManager: SoundClassificationManager
): SoundClassificationCategory? = AppUtils.classifyRecording(this, classificationManager)
