package app.classification

import android.content.Context
import androidx.compose.foundation.text.selection.SwitchFunction0
import app.recording.SoundClassification
import app.shared.ClassificationParser
import com.caltevex.util.csv.CsvReader

/**
 * The sound model's classifications, read with [csvReader] from the raw table
 * sound_classifications_dorbenor.csv (SwitchFunction0 kind 19 reads the rows).
 */
class SoundClassificationRepository(val csvReader: CsvReader) : ClassificationParser {
    @Suppress("UNCHECKED_CAST")
    override fun parse(context: Context): List<SoundClassification> =
        (SwitchFunction0(19, this, context).invoke() as Map<Int, SoundClassification>).values.toList()
}
