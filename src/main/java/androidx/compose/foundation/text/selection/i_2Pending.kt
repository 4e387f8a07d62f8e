// Branches of i_2 whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 3: created by app/recording2/SelectionPointerHandler.java (not built); its body needs recordings.RecordingSegment (exists nowhere).
// Moved verbatim from i_2.kt.
package androidx.compose.foundation.text.selection

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SheetState
import com.caltevex.soundrecordings.SoundClassificationCategory
import java.util.Locale
import kotlin.math.abs
import recordings.RecordingSegment
import settings.Setting
import tracking.EventContext

/** Single-argument functions that share one class; [a] selects the function. */
class i_2Pending : Function1<Any?, Any?> {
    @JvmField val a: Int
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val b: Boolean

    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, kind: Int) {
        a = kind
        c = first
        d = second
        e = third
        b = flag
    }

    /**
     * Same fields as the constructor above, taken in a different argument order.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) {
        a = kind
        c = first
        b = flag
        d = second
        e = third
    }

    override fun invoke(input: Any?): Any? {
        when (a) {
            3 -> {
                val segments = c as List<*>
                val onSelect = d as Function1<Any?, Any?>
                val category = e as SoundClassificationCategory?
                val offset = input as a2.b_2
                // Segments without classifications can never be picked.
                var candidates = segments.filter { (it as RecordingSegment).classifications.isNotEmpty() }
                if (!b) {
                    // Keeps only segments classified with the selected category.
                    candidates = candidates.filter { segment ->
                        (segment as RecordingSegment).classifications.any { (it as Pair<*, *>).second == category }
                    }
                }
                // Reads the high 32 bits of offset.a as Float bits. The low 32 bits are ignored.
                val x = Float.fromBits((offset.a shr 32).toInt())
                // On a tie, minByOrNull keeps the earliest segment. With no candidates, onSelect
                // is never called.
                val nearest = candidates.minByOrNull { abs(x - (it as RecordingSegment).position) } as RecordingSegment?
                val classifications = nearest?.classifications
                if (classifications != null) {
                    // Prefers the entry for the category, else the first one. first() has an
                    // element because empty lists were filtered out.
                    val match = classifications.firstOrNull { (it as Pair<*, *>).second == category } as Pair<*, *>?
                    onSelect.invoke((match ?: classifications.first() as Pair<*, *>).first)
                }
                return Unit
            }
        }
    }
}
