/*
 * Measures the text field's text and caches the result in the shared FieldState. Measuring reads
 * the previous layout and reuses its paragraphs when no input changed; otherwise it lays the text
 * out again from the delegate's intrinsics. A changed result is published to the state, reported
 * through onTextLayout and synced with the visible text. A minimum height is stored before the
 * size is returned.
 */
package app.ui.generated

import layoututil.ConstraintsFactory
import mathutil.Ranges
import placement.PlacementLambda
import snapshotting.SnapshotAccess
import units.ConstraintsMath
import units.ConstraintsUtil
import units.DensityScale
import units.DpValue

class TextFieldMeasurePolicy(
    @JvmField val textState: FieldState,
    @JvmField val onTextLayout: (Any) -> Unit,
    @JvmField val visualText: androidx.compose.ui.text.input.TextFieldValue,
    @JvmField val offsetMapping: androidx.compose.ui.text.input.u_2,
    @JvmField val density: DensityScale,
    @JvmField val handleWidth: Int
) : androidx.compose.ui.layout.MeasurePolicy {

    /**
     * Sizes are packed into a Long with the width in the high 32 bits and the height in the low 32
     * bits.
     */
    override fun a(
        measureScope: androidx.compose.ui.layout.MeasureScope,
        measurables: List<*>,
        constraints: Long
    ): androidx.compose.ui.layout.MeasureResult {
        val state = textState
        // Reads the cached layout without registering a snapshot read.
        val snapshot = SnapshotAccess.current()
        val readObserver = snapshot?.readObserver()
        val previousSnapshot = SnapshotAccess.enterWithoutReads(snapshot)
        // The finally block restores the previous snapshot even if the read throws. This measure
        // later writes layoutResultState, so an observed read here would make it depend on its own
        // output.
        val previousProxy = try {
            state.layoutResult()
        } finally {
            SnapshotAccess.restore(snapshot, previousSnapshot, readObserver)
        }
        val previousLayout = previousProxy?.textLayout
        val delegate = state.delegate
        val layoutDirection = measureScope.layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val maxLines = delegate.maxLines

        val textLayout: androidx.compose.ui.text.TextLayoutResult = run layout@{
            if (previousLayout != null) {
                val multiParagraph = previousLayout.b
                val input = previousLayout.a
                // The previous paragraphs are reused when no layout input has changed.
                if (!multiParagraph.a.a()) {
                    val lastConstraints = input.j
                    // Reuse needs every stored input to match and the same minimum width. Max
                    // width and max height are compared unless softWrap is off and overflow is not
                    // 2.
                    if (input.a == delegate.text && input.b.c(delegate.style) && input.c == delegate.placeholders &&
                        input.d == maxLines && input.e == softWrap && input.f == overflow &&
                        input.g == delegate.density && input.h == layoutDirection && input.i == delegate.fontResolver &&
                        ConstraintsMath.minWidth(constraints) == ConstraintsMath.minWidth(lastConstraints) &&
                        (!softWrap && overflow != 2 ||
                            ConstraintsMath.maxWidth(constraints) == ConstraintsMath.maxWidth(lastConstraints) &&
                            ConstraintsMath.maxHeight(constraints) == ConstraintsMath.maxHeight(lastConstraints))
                    ) {
                        // The reused input takes the current style and the new constraints. The
                        // style check above uses c, not equality.
                        val newInput = androidx.compose.ui.text.s0_2(
                            input.a, delegate.style, input.c, input.d, input.e, input.f,
                            input.g, input.h, input.i, constraints
                        )
                        // Example: a paragraph width of 119.2 and height of 39.6 round up to 120
                        // and 40. They are packed as (120 shl 32) or 40 and then clamped into the
                        // constraints.
                        val width = TextFieldSupport.ceilToInt(multiParagraph.d)
                        val size = ConstraintsUtil.constrain(
                            constraints,
                            (TextFieldSupport.ceilToInt(multiParagraph.e).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                        )
                        return@layout androidx.compose.ui.text.t0_2(newInput, multiParagraph, size)
                    }
                }
            }
            // layoutIntrinsics must run first so that the intrinsics read below are not null.
            delegate.layoutIntrinsics(layoutDirection)
            val minWidth = ConstraintsMath.minWidth(constraints)
            // The width is unbounded when the constraints are, or when softWrap is off and
            // overflow is not 2.
            var maxWidth = if (!softWrap && overflow != 2 || !ConstraintsMath.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                ConstraintsMath.maxWidth(constraints)
            }
            val lineLimit = if (!softWrap && overflow == 2) 1 else maxLines
            // For a range of widths, the max intrinsic width is rounded up and clamped into that
            // range. For example, min 0, max 300 and intrinsic 180.4 give 181. With equal bounds,
            // the fixed width is kept.
            if (minWidth != maxWidth) {
                val intrinsics = delegate.intrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = Ranges.coerceIn(TextFieldSupport.ceilToInt(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth)
            }
            val intrinsics = delegate.intrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraphConstraints = ConstraintsFactory.create(0, maxWidth, 0, ConstraintsMath.maxHeight(constraints))
            val multiParagraph = androidx.compose.ui.text.x_2(intrinsics, paragraphConstraints, lineLimit, delegate.overflow)
            val size = ConstraintsUtil.constrain(
                constraints,
                (TextFieldSupport.ceilToInt(multiParagraph.d).toLong() shl 32) or
                    (TextFieldSupport.ceilToInt(multiParagraph.e).toLong() and 0xffffffffL)
            )
            val input = androidx.compose.ui.text.s0_2(
                delegate.text, delegate.style, delegate.placeholders, delegate.maxLines, delegate.softWrap,
                delegate.overflow, delegate.density, layoutDirection, delegate.fontResolver, constraints
            )
            androidx.compose.ui.text.t0_2(input, multiParagraph, size)
        }

        val size = textLayout.c
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // Only a result unequal to the cached one is published, and it keeps the old coordinates.
        // The stale flag, the callback and the sync run only after that publish.
        if (previousLayout != textLayout) {
            val coordinates = previousProxy?.coordinates
            state.layoutResultState.setValue(LayoutResultHolder(coordinates, textLayout))
            state.layoutResultStale = false
            onTextLayout(textLayout)
            TextFieldSupport.syncState(state, visualText, offsetMapping)
        }
        // When handleWidth is 1, the rounded-up value of textLayout.b.b(0) is converted to dp and
        // stored as the minimum height. Otherwise zero is stored.
        val lineHeight = if (handleWidth == 1) TextFieldSupport.ceilToInt(textLayout.b.b(0)) else 0
        val minHeight = density.toDp(lineHeight)
        state.minHeightState.setValue(DpValue(minHeight))
        // The two entries keyed by d_2.a and d_2.b carry textLayout.d and textLayout.e, each
        // rounded to the nearest integer.
        return measureScope.A(
            width,
            height,
            mapOf(
                androidx.compose.ui.layout.d_2.a to Math.round(textLayout.d),
                androidx.compose.ui.layout.d_2.b to Math.round(textLayout.e)
            ),
            PlacementLambda(13)
        )
    }

    /**
     * The height argument is ignored. The width is taken from the intrinsics for the scope's
     * layout direction and rounded up.
     */
    override fun b(
        intrinsicScope: androidx.compose.ui.layout.r_2,
        measurables: List<*>,
        height: Int
    ): Int {
        val state = textState
        state.delegate.layoutIntrinsics(intrinsicScope.layoutDirection)
        val intrinsics = state.delegate.intrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return TextFieldSupport.ceilToInt(intrinsics.maxIntrinsicWidth())
    }
}
