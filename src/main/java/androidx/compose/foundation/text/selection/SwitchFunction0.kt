/*
 * Packs zero-argument callbacks into one Function0 class: an integer kind picks the behaviour, and
 * each branch casts the untyped target and argument slots to the types it needs. The secondary
 * constructors fix the kind and fill those slots. The only branch in invoke reads a raw CSV
 * resource through the repository's CSV reader and returns a map from id to SoundClassification. A
 * kind with no branch throws IllegalArgumentException.
 */
package androidx.compose.foundation.text.selection

import android.content.Context
import android.content.SharedPreferences
import androidx.collection.MutableScatterSet
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.audio.AndroidVolumeController
import app.audio.VolumeObserver
import app.calendar3.DayEntry
import app.classification.SoundClassificationRepository
import app.model.ColorThemeItem
import app.model.DreamTypeBitMap
import app.recording.SoundClassification
import app.ui.flow.PelleRexUiState
import app.wakeup.WakeUpSettingsFragment
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.model.DreamType
import com.dorbenor.app.model.WakeUpWindow
import com.dorbenor.app.ui.model.CustomSoundUiItem
import com.dorbenor.ui.chart.PriraLorChartPhase
import com.dorbenor.ui.dialog.DialogButtonType
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.Objects
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Zero-argument callbacks sharing one class; [kind] selects the behaviour.
class SwitchFunction0(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function0<Any?> {
    /**
     * The offset goes into target and the size into argument, the reverse of the parameter order,
     * under kind 23.
     */
    constructor(size: MutableState<IntSize>, offset: MutableIntState) : this(23, offset, size)

    /**
     * Stores the scope as target and the suspend block as argument, under kind 1.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(1, scope, block)

    /**
     * The return type is Any?, so callers must cast the result back; kind 19 yields a Map<Int,
     * SoundClassification>.
     */
    override fun invoke(): Any? {
        return when (kind) {
            19 -> {
                // Reads the classification table; the first CSV row is the header
                val repository = target as SoundClassificationRepository
                // The casts throw ClassCastException if the slots hold other types.
                val context = argument as Context
                val stream = context.resources.openRawResource(R.raw.sound_classifications_dorbenor)
                // Decodes the resource as UTF-8 with an 8192-character buffer.
                val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
                // Both speech labels below share this value, so they resolve to the same Int.
                val speechLabel = 2131953399
                // Keys must match the text in column 2 exactly, upper case with spaces; any other
                // text gives a null label for that row.
                val labels = mapOf(
                    "SPEECH" to speechLabel,
                    "CHILD SPEECH KID SPEAKING" to speechLabel,
                    "CONVERSATION" to 2131952001,
                    "NARRATION MONOLOGUE" to 2131952771,
                    "BABBLING" to 2131951781,
                    "NOISE" to 2131952792,
                    "SHOUT" to 2131953229,
                    "CHILDREN SHOUTING" to 2131951945,
                    "SCREAMING" to 2131953175,
                    "WHISPERING" to 2131953835,
                    "LAUGHTER" to 2131952602,
                    "BABY LAUGHTER" to 2131951784,
                    "GIGGLE" to 2131952404,
                    "CRYING SOBBING" to 2131952033,
                    "BABY CRY INFANT CRY" to 2131951783,
                    "WHIMPER" to 2131953833,
                    "WAIL MOAN" to 2131953716,
                    "SIGH" to 2131953238,
                    "SINGING" to 2131953248,
                    "CHANT" to 2131951937,
                    "CHILD SINGING" to 2131951946,
                    "HUMMING" to 2131952501,
                    "GROAN" to 2131952429,
                    "GRUNT" to 2131952431,
                    "WHISTLE" to 2131953836,
                    "BREATH" to 2131951891,
                    "COUGH" to 2131952010,
                    "SNEEZE" to 2131953359,
                    "SNORT" to 2131953364,
                    "SNORE" to 2131953363,
                    "THROAT CLEARING" to 2131953528,
                    "BURP ERUCTATION" to 2131951914,
                )
                // associate keeps the last row when ids repeat, so two rows with id 5 leave only
                // the later one in the map.
                repository.csvReader.readRows(reader).drop(1).associate { row: Array<String> ->
                    val id = row[0].toInt()
                    // Locale.ROOT keeps upper-casing independent of the device locale. valueOf
                    // throws on an unknown name, and toInt throws on a non-numeric id; either
                    // error aborts the whole load.
                    val category = SoundClassificationCategory.valueOf(row[4].uppercase(Locale.ROOT))
                    // toBoolean is true only for "true" in any case. Column 5 is never read, and
                    // column 6 is optional: a six-column row gives null there, so the row counts
                    // as not ignored.
                    id to SoundClassification(
                        id,
                        row[1],
                        labels[row[2]],
                        row[3].toBoolean(),
                        category,
                        row.getOrNull(6) == "ignored",
                    )
                }
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
