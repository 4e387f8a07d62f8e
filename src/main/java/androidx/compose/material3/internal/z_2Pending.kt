// Branches of z_2 for kinds whose creators are not built yet (only kind 10's creator, app/ui/compose/ConstrainedContentLambda.kt,
// is); kept out of the build (not-built.txt). Moved verbatim from z_2.kt.
package androidx.compose.material3.internal

import actions.ItemAction
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.w2_2
import androidx.compose.material3.ib_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.e_2
import chart.ChartMetrics
import app.chart.PhaseChartBase as SleepPhaseChart
import com.dorbenor.app.ui.model.ItemModel
import com.dorbenor.ui.chart.PriraLorChartPhase
import items.ItemsViewModel
import kotlinx.coroutines.CancellableContinuation
import offset.OffsetCalculator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.ui.generated.i0_2
import app.ui.generated.m0_2
import theme.Dimensions
import java.io.IOException

        /**
         * Kind 0 always returns false; it clears the flag in c when b() on the ib_2 returns false
         * and leaves the flag unchanged when it returns true.
         */
        0 -> {
            val visible = c as MutableState<Boolean>
            if (!(b as ib_2).b()) visible.value = false
            false
        }
        1 -> {
            val scope = o as DrawScope
            val chart = b as SleepPhaseChart
            chart.drawBackground(scope)
            // The chart and overlay are shifted down by half the bar height; for example, a bar 40
            // tall shifts them by 20.
            val half = (c as ChartMetrics).bar.height() / 2
            scope.translate(0.0f, half) {
                chart.draw(scope)
                chart.drawOverlay(scope)
            }
            // translate restores the origin after its block, so the foreground is drawn unshifted.
            chart.drawForeground(scope)
            Unit
        }
        /**
         * Kind 2 draws only the background and the single PriraLorChartPhase in c, with no overlay
         * or foreground.
         */
        2 -> {
            val scope = o as DrawScope
            val chart = b as SleepPhaseChart
            chart.drawBackground(scope)
            chart.drawPhase(scope, c as PriraLorChartPhase)
            Unit
        }
        3 -> {
            val awaiters = b as b6.b_2
            // The removal holds the lock on awaiters.c; removing a c that is not in the list
            // leaves it unchanged.
            synchronized(awaiters.c) { (awaiters.d as ArrayList<Any?>).remove(c) }
            Unit
        }
        4 -> {
            val keyEvent = o as KeyEvent
            // Back key releases the current selection
            if ((b as m0_2).a() == HandleState.Selection && keyEvent.nativeKeyEvent.keyCode == 4) {
                // g(null) runs only on KeyUp, and the KeyDown of the same press returns false.
                if (keyEvent.type == KeyEventType.KeyUp) {
                    (c as w2_2).g(null)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        5 -> {
            val keyEvent = o as KeyEvent
            val nativeEvent = keyEvent.nativeKeyEvent
            val device = nativeEvent.device
            // handled stays false for any event that fails the device test, which includes every
            // KeyUp.
            var handled = false
            // D-pad keys from a physical device move focus; the center key shows the keyboard
            if (device != null && device.supportsSource(513) && !device.isVirtual &&
                keyEvent.type == KeyEventType.KeyDown && nativeEvent.source != 257
            ) {
                // The i0_2.k tests run in order and stop at the first match; each passes a
                // different number to f, and f's Boolean becomes the result.
                if (i0_2.k(19, nativeEvent)) {
                    handled = (b as z1.k).f(5)
                } else if (i0_2.k(20, nativeEvent)) {
                    handled = (b as z1.k).f(6)
                } else if (i0_2.k(21, nativeEvent)) {
                    handled = (b as z1.k).f(3)
                } else if (i0_2.k(22, nativeEvent)) {
                    handled = (b as z1.k).f(4)
                } else if (i0_2.k(23, nativeEvent)) {
                    ((c as m0_2).c as r2.v1_2?)?.b()
                    // This case counts as handled even when the m0_2's c is null and nothing runs.
                    handled = true
                }
            }
            handled
        }
        6 -> {
            val scope = o as c_2
            scope.a(scope.c)
            e_2.c(scope.g, (b as d_2).e, (c as Dimensions).margin, 4)
            Unit
        }
        7 -> {
            val invalid = o as t1.j_2
            val id: Long
            // The id is read and the counter advanced under one lock, so concurrent callers never
            // share an id; for example, with e at 7, this call takes 7 and leaves 8.
            synchronized(t1.l_2.c) {
                id = t1.l_2.e
                t1.l_2.e = id + 1L
            }
            t1.b_2(id, invalid, b as Function1<Any?, Unit>, c as Function1<Any?, Unit>)
        }
        8 -> {
            val item = c as ItemModel
            val viewModel = b as ItemsViewModel
            // The list items are rebuilt only after the action has run.
            ItemAction(2, viewModel, item).invoke()
            val listState = viewModel.listState
            listState.items = listState.buildItems()
            Unit
        }
        9 -> {
            // Any Throwable from cancel is swallowed, so this branch always returns Unit.
            try {
                (b as Call).cancel()
            } catch (_: Throwable) {
            }
            Unit
        }
