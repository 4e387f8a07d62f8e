package app.classification

import app.database.ClassificationInterest
import app.database.SegmentUtils
import app.database.SoundRecording
import app.recording.SoundClassificationManager
import com.caltevex.soundrecordings.SoundClassificationCategory

/**
 * The category of a recording: its manual override, else the category of its interest with the
 * largest weighted duration (as AppUtils.classifyRecording). No interests throw NoSuchElementException.
 */
fun Pair<SoundRecording, List<ClassificationInterest>>.classifyRecording(
    classificationManager: SoundClassificationManager
): SoundClassificationCategory? =
    first.categoryOverride
        ?: classificationManager.getCategory(SegmentUtils.findHighestSegment(second).yamnetClassificationIndex)
