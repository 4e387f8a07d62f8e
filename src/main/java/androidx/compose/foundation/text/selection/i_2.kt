package androidx.compose.foundation.text.selection

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.compose.material3.SheetValue
import androidx.compose.material3.d8_2
import com.caltevex.soundrecordings.SoundClassificationCategory
import java.util.Locale
import kotlin.math.abs
import recordings.RecordingSegment
import settings.Setting
import tracking.EventContext

/** Single-argument functions that share one class; [a] selects the function. */
class i_2 : Function1<Any?, Any?> {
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

    constructor(flag: Boolean, first: Function0<*>, second: Function0<*>, third: Function1<*, *>) {
        a = 1
        b = flag
        c = first
        d = second
        e = third
    }

    override fun invoke(input: Any?): Any? {
        when (a) {
            0 -> {
                val isVisible = c as Function0<*>
                val image = d as b2.h_2
                val colorFilter = e as b2.p_2
                val scope = input as androidx.compose.ui.node.n0_2
                // Runs before the visibility check, so it happens even when the image is hidden.
                scope.b()
                val drawScope = scope.a
                if (!(isVisible.invoke() as Boolean)) {
                    return Unit
                }
                if (b) {
                    // Draws the image mirrored horizontally.
                    val center = drawScope.t0()
                    val context = drawScope.b
                    val previousSize = context.n()
                    context.i().i()
                    try {
                        (context.b as com.google.firebase.messaging.h_2).M(-1.0f, 1.0f, center)
                        drawScope.e(image, colorFilter)
                    } finally {
                        // Restored in finally so a failed draw does not leave the flip applied to
                        // later drawing.
                        com.google.protobuf.e1.B(context, previousSize)
                    }
                } else {
                    drawScope.e(image, colorFilter)
                }
                return Unit
            }
            1 -> {
                val onFirst = c as Function0<*>
                val onSecond = d as Function0<*>
                val onValueChange = e as Function1<*, *>
                val value = input as SheetValue
                return d8_2(b, onFirst, onSecond, value, onValueChange)
            }
            2 -> {
                val context = d as EventContext
                val setting = e as Setting
                val bundle = input as Bundle
                AnalyticsLogger.putContext(bundle, context)
                bundle.putString("name", setting.name)
                bundle.putString("enabled", b.toString().lowercase(Locale.ROOT))
                return Unit
            }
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
            else -> {
                val requestKey = c as String?
                val dailyGoalId = d as Long?
                val sleepSessionId = e as Long?
                val bundle = input as Bundle
                bundle.putString("REQUEST_KEY", requestKey)
                // A null id is written as 0, so readers cannot tell null from 0.
                bundle.putLong("DAILY_GOAL_ID", dailyGoalId ?: 0L)
                bundle.putLong("SLEEP_SESSION_ID", sleepSessionId ?: 0L)
                bundle.putBoolean("IS_AT_SESSION_START", b)
                return Unit
            }
        }
    }
}
