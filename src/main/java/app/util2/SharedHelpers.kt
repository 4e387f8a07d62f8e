/*
 * Collects unrelated helpers in the companion object of an abstract class whose only instance
 * member is the abstract writeBytes. The helpers cover UTF-8 sequence decoding, packing two floats
 * into one Long, index and argument checks, a suspending countdown, a name lookup for TensorFlow
 * Lite data types, Compose image and fading-edge modifiers, and a recursive search for a text
 * size. The helpers keep no shared state, so they can be called in any order. The UTF-8 decoders
 * all use isNotTrailingByte and write straight into a caller-owned CharArray. findFittingTextSize
 * changes the TextPaint it is given as a side effect.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.fragment.app.Fragment
import com.dorbenor.app.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import lifecycle.LifecycleAwareLazy
import org.json.JSONObject
import org.koin.core.error.NoDefinitionFoundException
import androidx.compose.ui.text.withStyle
import org.tensorflow.lite.DataType
import theme.LocalDimens
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max
import timber.log.Timber

abstract class SharedHelpers {

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    companion object {

        // Halves both floats packed into the high and low 32 bits.
        @JvmStatic
        fun halvePackedFloats(packedFloats: Long): Long {
            // Each half is turned back into a Float from its raw IEEE bits before dividing, so
            // halving works on the real values and not on the integers. For example, packed (4f,
            // 6f) becomes packed (2f, 3f).
            val a = Float.fromBits((packedFloats shr 32).toInt()) / 2.0f
            val b = Float.fromBits((packedFloats and 0xFFFFFFFFL).toInt()) / 2.0f
            val ah = a.toRawBits().toLong()
            // The low half is masked because toLong sign-extends. Without the mask, a float with
            // its sign bit set would fill the high 32 bits with ones and overwrite a.
            return (b.toRawBits().toLong() and 0xFFFFFFFFL) or (ah shl 32)
        }

        @JvmStatic
        fun IntArray.elementAtWrapped(index: Int): Int {
            // The index wraps with the remainder, so index 7 on a size-3 array reads element 1. A
            // negative index gives a negative remainder and throws, and an empty array throws
            // ArithmeticException from the division by zero.
            return this[index % this.size]
        }

        @JvmStatic
        fun JSONObject.optStringOrNull(name: String): String? {
            // Returns null only when the key is absent; a key that is present is read with
            // getString.
            return if (this.has(name)) {
                this.getString(name)
            } else null
        }

        @JvmStatic
        fun decodeFourByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, chars: CharArray, offset: Int) {
            // The second test rejects lead/second-byte pairs outside the four-byte range. The
            // lead's low bits are shifted into the top bits and added to byte2 + 112, and any
            // nonzero result after shr 30 fails. For lead 0xF0 with byte2 0x80 (-128), -128 + 112
            // = -16 shifts to -1 and is rejected as overlong. For lead 0xF4 with byte2 0x90
            // (-112), 0 + 0x40000000 shifts to 1 and is rejected as above U+10FFFF.
            if (isNotTrailingByte(byte2) ||
                ((byte2 + 112 + (byte1.toInt() shl 28)) shr 30) != 0 ||
                isNotTrailingByte(byte3) ||
                isNotTrailingByte(byte4)
            ) {
                throw IllegalArgumentException("Invalid UTF-8")
            }
            // Takes the 3 payload bits of the lead byte and 6 bits from each trailing byte, giving
            // a 21-bit code point.
            val codePoint = ((byte1.toInt() and 0x07) shl 18) or
                    ((byte2.toInt() and 0x3F) shl 12) or
                    ((byte3.toInt() and 0x3F) shl 6) or
                    (byte4.toInt() and 0x3F)
            // Split into a high and a low surrogate.
            chars[offset] = ((codePoint ushr 10) + 55232).toChar()
            // The high surrogate is (cp >> 10) + 0xD7C0, which folds the usual subtraction of
            // 0x10000. The low surrogate is the bottom 10 bits + 0xDC00. The caller must leave
            // room for two chars at offset and offset + 1.
            chars[offset + 1] = ((codePoint and 0x03FF) + 56320).toChar()
        }

        @JvmStatic
        fun decodeThreeByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, chars: CharArray, offset: Int) {
            // Lead 0xE0 (-32) needs byte2 >= 0xA0 to avoid an overlong form, and lead 0xED (-19)
            // needs byte2 < 0xA0 so the result never lands in the surrogate range U+D800..U+DFFF.
            if (isNotTrailingByte(byte2) ||
                byte1.toInt() == -32 && byte2 < -96 ||
                byte1.toInt() == -19 && byte2 >= -96 ||
                isNotTrailingByte(byte3)
            ) {
                throw IllegalArgumentException("Invalid UTF-8")
            }
            // Combines 4 bits from the lead byte with 6 bits from each trailing byte into one
            // char.
            chars[offset] =
                (((byte1.toInt() and 0x0F) shl 12) or ((byte2.toInt() and 0x3F) shl 6) or (byte3.toInt() and 0x3F)).toChar()
        }

        @JvmStatic
        fun decodeTwoByteUtf8(byte1: Byte, byte2: Byte, chars: CharArray, offset: Int) {
            // Leads 0xC0 and 0xC1 (-64, -63) could only encode overlong ASCII, so any lead below
            // 0xC2 (-62) is rejected. The upper bound of the lead byte is not checked here.
            if (byte1 < -62) {
                throw IllegalArgumentException("Invalid UTF-8: Illegal leading byte in 2 bytes utf")
            }
            if (isNotTrailingByte(byte2)) {
                throw IllegalArgumentException("Invalid UTF-8: Illegal trailing byte in 2 bytes utf")
            }
            // Combines 5 bits from the lead byte with 6 from the trailing byte, giving code points
            // U+0080..U+07FF.
            chars[offset] = (((byte1.toInt() and 0x1F) shl 6) or (byte2.toInt() and 0x3F)).toChar()
        }

        @JvmStatic
        fun isNotTrailingByte(value: Byte): Boolean {
            // Trailing bytes 0x80..0xBF are -128..-65 as signed bytes, so any value above -65 is
            // not a trailing byte.
            return value > -65
        }

        @JvmStatic
        suspend fun countdown(name: String, duration: Long, tickDuration: Long, action: (Long) -> Unit) {
            // A negative duration skips the loop, and action is then called once with that
            // negative value.
            require(tickDuration >= 0L) { "Invalid tick:$tickDuration" }
            val startTime = SystemClock.uptimeMillis()
            val endTime = startTime + duration
            val logInterval = 60000L
            // Starting at 0 means the first pass logs as soon as device uptime is past one minute.
            var lastLogTime = 0L
            var now = startTime
            while (now < endTime) {
                if (now - lastLogTime > logInterval) {
                    Timber.i(name + " " + (endTime - now) + "ms to end")
                    lastLogTime = now
                }
                // action receives the elapsed milliseconds since start, measured on the uptime
                // clock, which does not advance during deep sleep.
                action.invoke(now - startTime)
                // The sleep is cut to the time left, so the last wait ends at endTime. For
                // example, with a 2500 ms duration and 1000 ms ticks, action sees about 0, 1000
                // and 2000, then the loop waits 500 ms.
                var sleepTime = endTime - now
                if (sleepTime > tickDuration) {
                    sleepTime = tickDuration
                }
                delay(sleepTime)
                now = SystemClock.uptimeMillis()
            }
            // action always gets one final call with the full duration, even if the last in-loop
            // call came just before the end.
            action.invoke(endTime - startTime)
            Timber.i("$name finished")
        }

        @JvmStatic
        fun dataTypeToString(type: DataType): String {
            // The lookup goes by ordinal, so the result depends on the order in which DataType
            // declares its constants; ordinals 2 and 7 both map to "byte".
            return when (type.ordinal) {
                0 -> "float"
                1 -> "int"
                2, 7 -> "byte"
                3 -> "long"
                4 -> "string"
                5 -> "bool"
                6 -> "short"
                else -> throw IllegalArgumentException("DataType error: DataType $type is not supported yet")
            }
        }

        @JvmStatic
        fun <T> Fragment.lazyLifecycleValue(initializer: () -> T): LifecycleAwareLazy<T> {
            // viewLifecycleOwner is read only when LifecycleAwareLazy calls this lambda. Fragment
            // throws if it is read while no view exists, so the timing of that call decides
            // whether this is valid.
            val lifecycleProvider = { viewLifecycleOwner }
            return LifecycleAwareLazy(lifecycleProvider, initializer)
        }

        @Composable
        @JvmStatic
        fun IconWithText(
            @DrawableRes iconId: Int,
            modifier: Modifier = Modifier,
            contentDescription: String = "",
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1f
        ) {
            // Draws only an Image loaded from the drawable resource. The empty default description
            // is non-null, so the image still has a content description.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha
            )
        }

        @Composable
        @JvmStatic
        fun PainterImage(
            painter: Painter,
            modifier: Modifier = Modifier,
            contentDescription: String? = "",
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1f
        ) {
            // Same as IconWithText but takes a ready Painter, and contentDescription may be null.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha
            )
        }

        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // Same layout as halvePackedFloats: first goes in the high 32 bits and second in the
            // low 32. The mask stops a negative second from sign-extending into the high half.
            return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // Same packing as packFloatPair, with x in the high half and y in the low half.
            return (y.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        @JvmStatic
        fun resolveAndroidContext(scope: org.koin.core.scope.Scope): Context = try {
            // Koin's NoDefinitionFoundException is turned into Koin's Android-specific error, so a
            // missing androidContext() setup gets a clearer message.
            scope.get(Context::class, null, null) as Context
        } catch (e: NoDefinitionFoundException) {
            throw org.koin.android.error.MissingAndroidContextException(
                "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
            )
        }

        @JvmStatic
        fun appendStyledText(builder: AnnotatedString.Builder, text: String, spanStyle: SpanStyle) {
            // withStyle pushes spanStyle, appends the text and pops the style, so later appends to
            // the builder do not take the style.
            builder.withStyle(spanStyle) { append(text) }
        }

        /** Throws an [IndexOutOfBoundsException] if the [index] is out of range `[0, size)`. */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // This checks an element index, so size itself is rejected, unlike
            // checkPositionIndex.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /** Throws a [NullPointerException] with [message] if [value] is null. */
        @JvmStatic
        fun requireNonNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /** Throws an [IndexOutOfBoundsException] if [index] is out of range `[0, size]`. */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /** Throws if the indices are out of range `[0, size]` or out of order. */
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // The range check runs before the order check. For example, from 5, to 3, size 2
            // throws IndexOutOfBoundsException, while from 3, to 1, size 5 throws
            // IllegalArgumentException. An equal pair is a valid empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun assertBoundedScrollConstraints(constraints: Constraints, orientation: Orientation) {
            // Int.MAX_VALUE is Compose's marker for an unbounded constraint. Only the axis that
            // scrolls is checked, and any orientation other than Vertical checks the width.
            if (orientation == Orientation.Vertical) {
                if (constraints.maxHeight == Int.MAX_VALUE) {
                    error("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (constraints.maxWidth == Int.MAX_VALUE) {
                error("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // The identity test also covers two nulls; a single null on the left is false, and
            // otherwise equals decides.
            return first === second || first != null && first.equals(second)
        }

        @JvmStatic
        fun Modifier.fadingEdgeVertical(scrollState: ScrollState, length: Dp = 32.dp): Modifier {
            val topLength = length
            val bottomLength = length
            // Offscreen compositing draws this content into its own layer, so the DstIn masks
            // below fade only this content and not whatever is drawn behind it.
            return this.then(
                Modifier
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .drawWithContent {
                        drawContent()
                        val topPx = topLength.toPx()
                        val bottomPx = bottomLength.toPx()
                        // The top fade is drawn only after scrolling away from the top. DstIn
                        // multiplies the content's alpha by the gradient, so the content goes from
                        // invisible at y = 0 to fully shown at topPx.
                        if (scrollState.value > 0) {
                            drawRect(
                                brush = Brush.verticalGradient(
                                    listOf(Color.Transparent, Color.Black),
                                    startY = 0f,
                                    endY = topPx
                                ),
                                size = Size(size.width, topPx),
                                blendMode = BlendMode.DstIn
                            )
                        }
                        // The bottom fade is drawn only while more content remains below, which
                        // hides it at the end of scrolling. It spans from size.height - bottomPx
                        // to the bottom edge.
                        if (scrollState.value < scrollState.maxValue) {
                            drawRect(
                                brush = Brush.verticalGradient(
                                    listOf(Color.Black, Color.Transparent),
                                    startY = size.height - bottomPx,
                                    endY = size.height
                                ),
                                topLeft = Offset(0f, size.height - bottomPx),
                                size = Size(size.width, bottomPx),
                                blendMode = BlendMode.DstIn
                            )
                        }
                    }
            )
        }

        @JvmStatic
        fun Modifier.fadingEdgeVertical(topLength: Dp, bottomLength: Dp): Modifier = this.composed {
            Modifier
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithContent {
                    drawContent()
                    val topPx = topLength.toPx()
                    val bottomPx = bottomLength.toPx()
                    drawRect(
                        brush = Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black),
                            startY = 0f,
                            endY = topPx
                        ),
                        size = Size(size.width, topPx),
                        blendMode = BlendMode.DstIn
                    )
                    drawRect(
                        brush = Brush.verticalGradient(
                            listOf(Color.Black, Color.Transparent),
                            startY = size.height - bottomPx,
                            endY = size.height
                        ),
                        topLeft = Offset(0f, size.height - bottomPx),
                        size = Size(size.width, bottomPx),
                        blendMode = BlendMode.DstIn
                    )
                }
        }

        // Binary search for the largest text size that fits the width and line count.
        @JvmStatic
        fun findFittingTextSize(
            text: CharSequence,
            paint: TextPaint,
            targetWidth: Float,
            maxLines: Int,
            low: Float,
            high: Float,
            metrics: DisplayMetrics
        ): Float {
            // Each call tries the midpoint of [low, high] and recurses into one half. The search
            // stops once the interval is narrower than 2, so a 0..256 range takes about eight
            // levels.
            val mid = (low + high) / 2.0f
            // With COMPLEX_UNIT_PX, applyDimension returns mid unchanged, so metrics has no
            // effect. The paint keeps the last size tried, which may differ from the returned
            // value.
            paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, metrics)
            val layout: StaticLayout?
            val lineCount: Int
            // For a single line no layout is built and lineCount is taken as 1; the width check
            // below then uses measureText on the whole text.
            if (maxLines != 1) {
                layout = StaticLayout(text, paint, targetWidth.toInt(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true)
                lineCount = layout.lineCount
            } else {
                layout = null
                lineCount = 1
            }
            // Too many lines means the size is too large, so the search moves to [low, mid]. Once
            // the interval is narrow, it falls through and returns low.
            if (lineCount > maxLines) {
                if (!(high - low < 2.0f)) {
                    return findFittingTextSize(text, paint, targetWidth, maxLines, low, mid, metrics)
                }
            } else {
                // Fewer lines than allowed means the size can grow, so the search moves to [mid,
                // high] without checking width.
                if (lineCount < maxLines && !(high - low < 2.0f)) {
                    return findFittingTextSize(text, paint, targetWidth, maxLines, mid, high, metrics)
                }
                val maxLineWidth: Float
                if (maxLines != 1 && layout != null) {
                    var widest = 0.0f
                    // With exactly maxLines lines, the widest wrapped line is compared with the
                    // target width.
                    for (line in 0 until lineCount) {
                        if (layout.getLineWidth(line) > widest) {
                            widest = layout.getLineWidth(line)
                        }
                    }
                    maxLineWidth = widest
                } else {
                    maxLineWidth = paint.measureText(text, 0, text.length)
                }
                // For example, with maxLines 1, low 10 and high 40: if the text at 25 is wider
                // than the target, the search goes to (10, 25) and tries 17.5. A width exactly
                // equal to the target returns mid at once.
                if (!(high - low < 2.0f)) {
                    if (maxLineWidth > targetWidth) {
                        return findFittingTextSize(text, paint, targetWidth, maxLines, low, mid, metrics)
                    }
                    if (maxLineWidth < targetWidth) {
                        return findFittingTextSize(text, paint, targetWidth, maxLines, mid, high, metrics)
                    }
                    return mid
                }
            }
            return low
        }
    }
}
