// Branches of i_2 for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from i_2.kt, with the constructor of kind 1.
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
import androidx.compose.ui.graphics.ImageBitmap

/** Single-argument functions that share one class; [a] selects the function. */
class i_2Unused : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 2 come only through the first two constructors; the third always sets 1.
     */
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
     * Fills the same fields as the first constructor, with the flag passed second.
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
                val image = d as ImageBitmap
                val colorFilter = e as b2.p_2
                val scope = input as androidx.compose.ui.node.n0_2
                // b() on the scope runs before the visibility check, so it happens even when
                // nothing is drawn.
                scope.b()
                val drawScope = scope.a
                // The callback must return a Boolean; false skips drawing.
                if (!(isVisible.invoke() as Boolean)) {
                    return Unit
                }
                if (b) {
                    // Draws the image mirrored horizontally.
                    val center = drawScope.t0()
                    val context = drawScope.b
                    // The value read here is what the finally block restores, after the transform
                    // is pushed on the next line.
                    val previousSize = context.n()
                    context.i().i()
                    try {
                        (context.b as com.google.firebase.messaging.h_2).M(-1.0f, 1.0f, center)
                        drawScope.e(image, colorFilter)
                    } finally {
                        // Because this runs in finally, the state is restored even when drawing
                        // throws.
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
                // Builds a SheetState from the flag, both callbacks, the incoming value and the
                // change callback.
                return SheetState(b, onFirst, onSecond, value, onValueChange)
            }
            2 -> {
                // Kind 2 does not read c.
                val context = d as EventContext
                val setting = e as Setting
                val bundle = input as Bundle
                // The context entries go into the bundle before name and enabled.
                AnalyticsLogger.putContext(bundle, context)
                bundle.putString("name", setting.name)
                // Boolean.toString already gives "true" or "false". Lowercasing with Locale.ROOT
                // keeps the result the same on every device locale.
                bundle.putString("enabled", b.toString().lowercase(Locale.ROOT))
                return Unit
            }
        }
    }
}
