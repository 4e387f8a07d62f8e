package app.recording

import android.content.Context
import app.shared.ClassificationParser
import com.caltevex.soundrecordings.SoundClassificationCategory

class SoundClassificationManager(context: Context, classificationParser: ClassificationParser) {
    // Classifications keyed by their model index, parsed on first access.
    val classifications: Lazy<Map<Int, SoundClassification>> = lazy {
        // If indexes repeat, associateBy keeps the last parsed entry for each one.
        classificationParser.parse(context).associateBy { it.index }
    }

    /**
     * Returns null for an index missing from the parsed list.
     */
    fun getClassification(index: Int): SoundClassification? {
        return classifications.value[index]
    }

    /** The settings of the class with this model index (whether it is ignored), or null. */
    fun configFor(index: Int): SoundClassification? = getClassification(index)

    fun getCategory(index: Int): SoundClassificationCategory? {
        return getClassification(index)?.category
    }
}
