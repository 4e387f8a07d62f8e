package app.scaffold.topbar

import androidx.compose.ui.node.n0_2

import com.google.firebase.messaging.h_2
import com.google.protobuf.e1

import l3.j_2
import ur.d_2

internal class TopBarOffsetLambda(val state: TopBarState, val n: Int)
    : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // 0 packs the header offset, 1 draws, and any other n packs the actions offset.
        return when (n) {
            0 -> {
                // x (high 32 bits) is 0 and the converted offset fills the low 32 bits. A negative
                // offset keeps its bit pattern there.
                j_2(
                    (0L shl 32) or
                        (d_2.b((state.headerOffsetState.value as Number).toFloat()).toLong() and 0xffffffffL)
                )
            }
            1 -> {
                val n0 = p1 as n0_2
                val height = Float.fromBits((n0.a.g() and 0xffffffffL).toInt())
                // With height 100, a headerOffsetState of 30 and a titleOffset of 5, this gives
                // 75.
                var headerVerticalOffset = height - (state.headerOffsetState.value as Number).toFloat()
                headerVerticalOffset += state.titleOffset.h()

                val width = Float.fromBits((n0.a.g() shr 32).toInt())
                val paintBounds = n0.a.b
                val saveCount = paintBounds.n()
                paintBounds.i().i()
                // finally restores saveCount even if n0.b() throws.
                try {
                    (paintBounds.b as h_2).e(
                        0f,
                        0f,
                        width,
                        headerVerticalOffset,
                        1,
                    )
                    n0.b()
                } finally {
                    e1.B(paintBounds, saveCount)
                }
                Unit
            }
            else -> {
                j_2(
                    (0L shl 32) or
                        (d_2.b((state.actionsOffsetState.value as Number).toFloat()).toLong() and 0xffffffffL)
                )
            }
        }
    }
}
