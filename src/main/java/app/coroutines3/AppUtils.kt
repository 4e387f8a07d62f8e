/*
 * Groups general helpers in the companion object: file copying and temp-file creation, text-offset
 * lookup, string formatting and path cleanup, Bundle building and reading, Compose spacers, and a
 * producer-close hook. The abstract class itself is a TemporalAccessor whose get, range and query
 * are built from the subclass's isSupported and getLong. Its filter, caps and enabled members are
 * left for subclasses to implement. The file helpers share one rule: streams are closed in finally
 * blocks through closeQuietly. I/O failures come back as false or null rather than being thrown.
 */
package app.coroutines3

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Size
import android.util.SizeF
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.recording.SoundClassificationManager
import app.database.ClassificationInterest
import app.database.SegmentUtils
import app.database.SoundRecording
import org.threeten.bp.LocalTime
import com.caltevex.soundrecordings.SoundClassificationCategory
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalField
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.UnsupportedTemporalTypeException
import org.threeten.bp.temporal.ValueRange

abstract class AppUtils() : TemporalAccessor {

    constructor(unused: Int) : this()

    abstract fun setFilters(
        filters: Array<out InputFilter>
    ): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun setTransformationMethod(
        transformationMethod: TransformationMethod?
    ): TransformationMethod?

    override fun get(field: TemporalField): Int = range(field).checkValidIntValue(getLong(field), field)

    /**
     * ChronoFields take their fixed range once isSupported confirms them; any other field type
     * refines its own range against this accessor.
     */
    override fun range(field: TemporalField): ValueRange {
        if (field is ChronoField) {
            // An unsupported ChronoField throws here instead of returning a range the accessor
            // could not fill.
            if (!isSupported(field)) {
                throw UnsupportedTemporalTypeException("Unsupported field: $field")
            }
            return field.range()
        }
        return field.rangeRefinedBy(this)
    }

    override fun <R> query(query: TemporalQuery<R>): R? {
        // Zone, chronology and precision queries all answer null, so this accessor reports no
        // zone, calendar system or unit. Every other query, such as a local-time query, reads the
        // accessor's fields through queryFrom.
        if (query !== TemporalQueries.zoneId() && query !== TemporalQueries.chronology()
            && query !== TemporalQueries.precision()
        ) {
            return query.queryFrom(this)
        }
        return null
    }

    companion object {
        @JvmField
        var sAccessField: Field? = null

        @JvmField
        var sAccessFailed = false

        @JvmField
        var sLookupClass: Class<*>? = null

        @JvmField
        var sLookupClassFailed = false

        @JvmField
        var sBufferField: Field? = null

        @JvmField
        var sBufferFieldFailed = false

        @JvmField
        var sPreloadField: Field? = null

        @JvmField
        var sPreloadFieldFailed = false

        @JvmStatic
        fun copyRawResourceToFile(targetFile: File, resources: Resources, resourceId: Int): Boolean {
            var input: InputStream? = null
            try {
                input = resources.openRawResource(resourceId)
                return copyStreamToFile(targetFile, input)
            } finally {
                closeQuietly(input)
            }
        }

        @JvmStatic
        fun copyStreamToFile(targetFile: File, input: InputStream): Boolean {
            // Disk writes are allowed on the calling thread for the duration of the copy. The
            // previous StrictMode policy is restored in finally on every exit path, including the
            // early return when the file cannot be opened.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null

            try {
                output = try {
                    // Passing false truncates an existing target instead of appending to it, so a
                    // second copy replaces the first.
                    FileOutputStream(targetFile, false)
                } catch (e: IOException) {
                    e.message
                    return false
                }

                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Copies in 1 KB chunks until read returns -1. Each write uses bytesRead, so only
                // the filled part of the last partial buffer is written.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }

                return true
            } catch (e: IOException) {
                e.message
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        @JvmStatic
        fun classifyRecording(
            recording: Pair<SoundRecording, List<ClassificationInterest>>,
            classificationManager: SoundClassificationManager
        ): SoundClassificationCategory? {
            val (soundRecording, interests) = recording
            // A category set on the recording wins outright, and the interests are never
            // inspected.
            if (soundRecording.categoryOverride != null) {
                return soundRecording.categoryOverride
            }
            // Otherwise the segment picked by findHighestSegment supplies the classification
            // index. The manager maps that index to the returned category.
            val bestMatch = SegmentUtils.findHighestSegment(interests)
            return bestMatch.yamnetClassificationIndex.run { classificationManager.getCategory(this) }
        }

        @SuppressLint("RestrictedApi")
        @JvmStatic
        fun loadDrawable(context: Context, drawableId: Int): Drawable? =
            ResourceManagerInternal.get().getDrawable(context, drawableId)

        @JvmStatic
        fun getOffsetAtPosition(position: Offset, layoutResult: TextLayoutResult): Int {
            // A y at or above zero height maps to offset 0, so points on or above the top edge
            // give the start of the text.
            return position.y.takeUnless { it <= 0.0f }
                ?.let { positionY ->
                    val textLayout = layoutResult.multiParagraph.takeUnless {
                        // A y at or below the bottom of the laid-out paragraphs gives the full
                        // text length, the caret position after the last character.
                        positionY >= it.height
                    } ?: return layoutResult.layoutInput.text.text.length
                    textLayout.getOffsetForPosition(position)
                }
                ?: 0
        }

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            // A missing cache directory returns null before any file is tried.
            val cacheDir = context.cacheDir ?: return null

            // The name uses the process and thread ids as a prefix and a counter from 0 to 99 as a
            // suffix. At most 100 names are tried, each with createNewFile, which fails if the
            // file already exists.
            val basePrefix = ".font${Process.myPid()}-${Process.myTid()}-"
            for (shortStrengthVal in 0..99) {
                val clazz = File(cacheDir, basePrefix + shortStrengthVal)
                try {
                    // createNewFile returns true only for the caller that actually created the
                    // file. An existing name or an I/O error moves on to the next suffix, and null
                    // comes back after all 100 fail.
                    if (clazz.createNewFile()) return clazz
                } catch (e: IOException) {
                    // ignore and try next attempt
                }
            }
            return null
        }

        @JvmStatic
        fun pxToDp(px: Int, density: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.Dp =
            with(density) { px.toDp() }

        @JvmStatic
        fun isLastIndex(index: Int, collection: Collection<*>): Boolean =
            !collection.isEmpty() && collection.size - 1 == index

        @JvmStatic
        fun isNotLastIndex(index: Int, collection: Collection<*>): Boolean = !isLastIndex(index, collection)

        /**
         * Java bytes are signed, and UTF-8 continuation bytes 0x80 to 0xBF read as -128 to -65.
         * Any byte above -65 therefore starts a character. For example, 0xC3 (-61) gives true and
         * 0xA9 (-87) gives false.
         */
        @JvmStatic
        fun isUtf8LeadingByte(b: Byte): Boolean = b > -65

        @JvmStatic
        fun hasNullValue(bundle: Bundle, key: String): Boolean =
            @Suppress("DEPRECATION")
            (hasKey(bundle, key) && bundle.get(key) == null)

        @JvmStatic
        fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

        @JvmStatic
        fun lenientFormat(template: String?, vararg varargs: Any?): String {
            // A null template is formatted as the literal text null, with the arguments still
            // attached.
            val safeTemplate = template ?: "null"

            // The arguments are replaced in place by their string forms
            @Suppress("UNCHECKED_CAST")
            val variadic = varargs as Array<Any?>
            for (index in variadic.indices) {
                val argument = variadic[index]
                // Each argument is turned into a string before formatting. If an argument's
                // toString throws, the failure is logged and replaced by a class-and-identity
                // marker, so the formatting still completes.
                variadic[index] = if (argument == null) {
                    "null"
                } else {
                    try {
                        argument.toString()
                    } catch (e: Exception) {
                        val objectIdentity =
                            "${argument.javaClass.name}@${Integer.toHexString(System.identityHashCode(argument))}"
                        Logger.getLogger("com.google.common.base.Strings").log(
                            Level.WARNING,
                            "Exception during lenientFormat for $objectIdentity",
                            e
                        )
                        "<$objectIdentity threw ${e.javaClass.name}>"
                    }
                }
            }

            // Reserves roughly 16 characters per argument beyond the template length.
            val builder = StringBuilder(safeTemplate.length + variadic.size * 16)
            var cursor = 0
            var placeholderIndex = 0

            // Fills each %s in order until either the arguments or the placeholders run out. Text
            // after the last used placeholder is appended unchanged.
            while (placeholderIndex < variadic.size) {
                val index = safeTemplate.indexOf("%s", cursor)
                if (index == -1) break

                builder.append(safeTemplate, cursor, index)
                builder.append(variadic[placeholderIndex])
                cursor = index + "%s".length
                placeholderIndex += 1
            }

            builder.append(safeTemplate, cursor, safeTemplate.length)

            // Arguments left without a placeholder are listed in square brackets at the end. For
            // example, the template "a %s b" with arguments 1 and 2 gives "a 1 b [2]". Surplus %s
            // markers with no argument stay in the output as literal text.
            if (placeholderIndex < variadic.size) {
                builder.append(" [")
                builder.append(variadic[placeholderIndex])
                for (index in placeholderIndex + 1 until variadic.size) {
                    builder.append(", ")
                    builder.append(variadic[index])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun mapUriReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
            return try {
                // A null descriptor from the resolver, or an IOException, yields null. The mapping
                // stays valid after the descriptor and stream are closed by use, because a mapped
                // buffer does not depend on the channel that created it.
                context.contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
                    FileInputStream(descriptor.fileDescriptor).use { inputStream ->
                        val channel = inputStream.channel
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun collapseSlashes(path: String?): String {
            // Null and empty input both give an empty string.
            if (TextUtils.isEmpty(path)) {
                return ""
            }
            path!!
            // A path with no leading, trailing or doubled slash is returned as the same instance
            // without rebuilding.
            if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
                return path
            }

            val builder = StringBuilder()
            // Splitting on "/" produces empty segments wherever slashes sit at the edges or next
            // to each other; skipping those removes them all. For example, "/a//b/" becomes "a/b".
            for (segment in path.split("/")) {
                if (TextUtils.isEmpty(segment)) continue

                if (builder.isNotEmpty()) {
                    builder.append("/")
                    builder.append(segment)
                } else {
                    builder.append(segment)
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun fromEncodedMajorMinor(encoded: Int): LocalTime = LocalTime.of(encoded / 100, encoded % 100)

        @JvmStatic
        fun bundleToMap(bundle: Bundle): Map<String, Any?> =
            bundle.keySet()
                .associateWith {
                    @Suppress("DEPRECATION")
                    bundle.get(it)
                }

        @Composable
        @JvmStatic
        fun FixedHeightSpacer(heightDp: Float) {
            Spacer(Modifier.height(heightDp.dp))
        }

        @Composable
        @JvmStatic
        fun ColumnScope.ColumnSpacer(heightDp: Float = 1.0f) {
            // The weight takes a share of the column's leftover height, proportional to the other
            // weights, instead of a fixed size. heightDp is a weight here, not dp.
            Spacer(Modifier.weight(heightDp))
        }

        @Composable
        @JvmStatic
        fun RowScope.RowSpacer(height: Float = 1.0f) {
            // Passing true makes the spacer fill its whole weighted share of the row's leftover
            // width.
            Spacer(Modifier.weight(height, true))
        }

        @Composable
        @JvmStatic
        fun FixedWidthSpacer(widthDp: Float) {
            Spacer(Modifier.width(widthDp.dp))
        }

        @JvmStatic
        fun toAnnotatedString(sequence: CharSequence): AnnotatedString = when (sequence) {
            is AnnotatedString -> sequence
            is String -> AnnotatedString(sequence)
            else -> AnnotatedString(sequence.toString())
        }

        @JvmStatic
        suspend fun ProducerScope<*>.awaitCloseThen(block: () -> Unit) {
            // Only the coroutine whose Job is the producer scope itself may call this; any other
            // caller fails the check with an IllegalStateException.
            check(currentCoroutineContext()[Job] === this) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                // Suspends until the channel closes, when invokeOnClose resumes the continuation.
                suspendCancellableCoroutine<Unit> { continuation ->
                    invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                // block runs in finally, so it runs both after a normal close and when the waiting
                // coroutine is cancelled.
                block()
            }
        }

        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
            for ((key, value) in pairs) {
                when (value) {
                    // A null value is stored as a null String under the key, so the key is still
                    // present.
                    null -> putString(key, null)
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Parcelable -> putParcelable(key, value)
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)
                    is Array<*> -> {
                        // Object arrays are sorted by their runtime component type, not by their
                        // contents. String is tested before CharSequence, so a String[] is stored
                        // as a string array.
                        val componentType = value::class.java.componentType!!
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                putParcelableArray(key, value as Array<Parcelable>)
                            }
                            String::class.java.isAssignableFrom(componentType) -> {
                                putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            else -> {
                                // An array of any other Serializable component type is stored
                                // whole as one Serializable. Any other component type throws
                                // IllegalArgumentException.
                                if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                    val valueType = componentType.canonicalName
                                    throw IllegalArgumentException(
                                        "Illegal value array type $valueType for key \"$key\"",
                                    )
                                }
                                putSerializable(key, value as Serializable)
                            }
                        }
                    }
                    is Serializable -> putSerializable(key, value)
                    is IBinder -> putBinder(key, value)
                    is Size -> putSize(key, value)
                    is SizeF -> putSizeF(key, value)
                    else -> {
                        // Values that match no supported type throw IllegalArgumentException, and
                        // the message names the type and key.
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value type $valueType for key \"$key\"",
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is ignored, and an IOException from close is swallowed, so callers
            // can use this in finally blocks without masking the original result.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // no-op
                }
            }
        }

        @JvmStatic
        fun hasKey(bundle: Bundle, key: String): Boolean = bundle.containsKey(key)

        @JvmStatic
        fun getLongArray(serializable: Serializable?): LongArray? = when (serializable) {
            is IntArray -> LongArray(serializable.size) { serializable[it].toLong() }
            is LongArray -> serializable
            else -> null
        }
    }
}
