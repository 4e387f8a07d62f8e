package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix

/*
 * ui's LayoutCoordinates members under the short names that the tree's hand-written bodies use, offsets
 * and sizes packed in a Long as compiled code holds them (x or width in the high 32 bits). Kotlin callers: `import androidx.compose.ui.layout.*`. Each hands on to the library.
 */

private fun offset(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

private fun pack(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

/** windowToLocal */
fun LayoutCoordinates.B(relativeToWindow: Long): Long = pack(windowToLocal(offset(relativeToWindow)))

/** localToWindow */
fun LayoutCoordinates.d(relativeToLocal: Long): Long = pack(localToWindow(offset(relativeToLocal)))

/** localPositionOf(source, relativeToSource) */
fun LayoutCoordinates.f(source: LayoutCoordinates, relativeToSource: Long): Long =
    pack(localPositionOf(source, offset(relativeToSource)))

/** parentLayoutCoordinates */
fun LayoutCoordinates.i(): LayoutCoordinates? = parentLayoutCoordinates

/** isAttached */
fun LayoutCoordinates.l(): Boolean = isAttached

/** transformToScreen: sets [matrix] to the transform from this layout to the screen */
fun LayoutCoordinates.m(matrix: FloatArray) = transformToScreen(Matrix(matrix))

/** size, packed */
fun LayoutCoordinates.o(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
