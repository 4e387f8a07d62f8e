/*
 * Static helpers for the app that share no state: Compose wrappers, Bundle and Fragment-argument
 * helpers, tone frequency snapping, ByteBuffer-to-float copying, AudioTrack writing and release,
 * hex formatting, clamping, ellipsis offsets for text layouts, an emulator check, a preferences
 * accessor and a hand-built section header composable. The only link between helpers is that
 * toFloatArray sizes its array so that readFloatsInto's size check passes. SectionHeader threads a
 * Composer and bitmasks through its body instead of using a composable signature.
 */
package app.helpers

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

import i1.*
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.LayoutDirection
import b2.m0_2
import coil.size.Scale
import com.facebook.FacebookSdk
import com.google.firebase.storage.StorageReference as g_2
import com.google.protobuf.e1
import com.caltevex.audio.AudioIoException
import com.caltevex.audio.model.ToneTuning
import com.dorbenor.app.R
import app.holder.h1_2
import androidx.compose.runtime.Composer
import j0.g1_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.threeten.bp.temporal.ChronoUnit
import org.xmlpull.v1.XmlPullParserException
import rd.t1_2
import app.theme3.AppColors
import theme.AppTypography
import theme.Dimens
import audio2.Tone
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import timber.log.Timber

abstract class AppHelpers {

    companion object {

        /** While [isEnabled], a back press calls [onBackClicked] instead of leaving the screen. */
        @Composable
        fun onBackPressedHandler(isEnabled: Boolean, onBackClicked: () -> Unit) = BackHandler(isEnabled, onBackClicked)

        /** The daily Belmenia tab (BelmeniaFragment's content): [state] as its view model holds it. */
        @JvmStatic
        @Composable
        fun mainScreenContent(state: app.alarm.sounds.SoundsUiState, viewModel: app.ui.dailywavescape.BelmeniaViewModel) =
            app.ui.dailywavescape.BelmeniaScreen(state, viewModel)

        /** Sets the arguments of [fragment] to a new Bundle that [args] writes. */
        @JvmStatic
        fun putArgs(fragment: Fragment, args: (Bundle) -> Unit) {
            // Any earlier arguments are replaced, not merged; args fills the fresh Bundle before
            // it is assigned.
            fragment.arguments = Bundle().also(args)
        }

        /**
         * Returns Tone.DEFAULT only for an input of exactly 0.0. Otherwise it rounds the input to
         * a whole number of steps of sampleRate / sampleSize, using Math.rint, which sends ties to
         * even. Example: 44100 Hz and 1024 samples give a step of about 43.07 Hz, so 440 is about
         * 10.22 steps, which rounds to 10, giving about 430.66 Hz.
         */
        @JvmStatic
        fun createTone(input: Double, sampleRate: Float, sampleSize: Int): Tone {
            return if (input == 0.0) {
                Timber.i("Tone disabled")
                Tone.DEFAULT
            } else {
                // Snap the frequency to the nearest multiple of the frequency step.
                val stepFrequency = sampleRate.toDouble() / sampleSize
                val frequency = Math.rint(input / stepFrequency).toInt() * stepFrequency
                Timber.i("Calculated Tone frequency: $frequency")
                Tone(frequency, ToneTuning.central)
            }
        }

        @JvmStatic
        fun isEmulator(): Boolean {
            // && binds tighter than ||, so the BRAND and DEVICE checks match only together; a
            // brand starting with "generic" alone is not enough.
            return (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.BRAND.startsWith("generic")
                    && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT)
        }

        @JvmStatic
        fun isFinite(value: Double): Boolean {
            // Math.getExponent gives 1024 for NaN and both infinities, and at most 1023 for every
            // finite value including zero and subnormals, so this is true exactly for finite
            // doubles.
            return Math.getExponent(value) <= 1023
        }

        /**
         * The key ends up present but mapped to null, so containsKey reports it, unlike a key that
         * was never put.
         */
        @JvmStatic
        fun Bundle.putNullString(key: String) = putString(key, null)

        /**
         * Lets Kotlin write bundle[key] = otherBundle; Java callers see it as putBundleValue.
         */
        @JvmStatic
        @JvmName("putBundleValue")
        operator fun Bundle.set(key: String, value: Bundle) {
            putBundle(key, value)
        }

        @JvmStatic
        operator fun Bundle.set(key: String, value: List<String>) {
            // An ArrayList is handed over as is, without a copy; any other List is copied first,
            // because putStringArrayList takes only an ArrayList.
            putStringArrayList(key, if (value is ArrayList<String>) value else ArrayList(value))
        }

        /**
         * Precondition: out must hold exactly capacity / 4 floats, otherwise
         * IllegalArgumentException. order() switches this buffer to native order for later reads
         * as well. asFloatBuffer starts at the current position, so min(capacity, limit) bytes
         * must remain from there, or get throws BufferUnderflowException. Example: capacity 16 and
         * limit 8 need an out of size 4. Two floats land in out[0] and out[1], and the rest is
         * zero.
         */
        @JvmStatic
        fun ByteBuffer.readFloatsInto(out: FloatArray) {
            if (out.size != capacity() / 4) {
                throw IllegalArgumentException(
                    "Invalid arraySize:${out.size}, should be: ${capacity() / 4}"
                )
            }

            // Only the contained data is copied; the array is cleared first when the sizes differ.
            if (Math.min(capacity(), limit()) != out.size) {
                out.fill(0.0f)
            }

            // The data in buffer is stored in native byte order.
            order(ByteOrder.nativeOrder()).asFloatBuffer().get(
                out,
                0,
                Math.min(capacity(), limit()) / 4
            )
        }

        // The array is sized from capacity / 4, as readFloatsInto requires. Only
        // min(capacity, limit) / 4 floats are copied; any remaining elements stay zero.
        @JvmStatic
        fun ByteBuffer.toFloatArray(): FloatArray = FloatArray(capacity() / 4)
            .also { readFloatsInto(it) }

        /**
         * Draws an optional upper-cased label, the title and an optional image inside two nested
         * nodes, the inner one built from Dimens.paddingLarge and Dimens.spacingMedium. image,
         * labelRes and labelColor each have a defaults bit (2, 4 and 8). When that bit is set, the
         * argument is replaced by null or Color.Unspecified before use.
         */
        @JvmStatic
        fun SectionHeader(
            title: String,
            image: g_2?,
            labelRes: Int?,
            labelColor: Long,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.Y(-1466530994)
            // Each parameter owns a pair of dirty bits: title 2/4, image 16/32, labelRes 128/256,
            // labelColor 1024/2048. A defaulted parameter sets both bits of its pair (0x30, 0x180,
            // 0xc00).
            var dirty = changed or (if (composer.f(title)) 4 else 2)
            val imageDefault = defaults and 2
            var imageValue = image
            dirty = if (imageDefault != 0) {
                dirty or 0x30
            } else {
                dirty or (if (composer.h(image)) 32 else 16)
            }
            val labelDefault = defaults and 4
            var labelValue = labelRes
            dirty = if (labelDefault != 0) {
                dirty or 0x180
            } else {
                dirty or (if (composer.f(labelRes)) 256 else 128)
            }
            val colorDefault = defaults and 8
            var color = labelColor
            dirty = if (colorDefault != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (composer.e(labelColor)) 2048 else 1024)
            }
            // The mask 0x493 keeps bit 1 and the lower bit of each pair. Example: f(title) false
            // gives 2, and defaulting the other three adds 16, 128 and 1024. With changed 0 the
            // masked value is 1170, so the second argument is false.
            if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
                if (imageDefault != 0) {
                    imageValue = null
                }
                if (labelDefault != 0) {
                    labelValue = null
                }
                if (colorDefault != 0) {
                    // Color.Unspecified.value is a ULong; toLong keeps its bit pattern.
                    color = Color.Unspecified.value.toLong()
                }
                val startAlignment = Alignment.Start
                val columnPolicy = j0.u_2.a(j0.k.c, startAlignment, composer, 0)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val base = Modifier
                val materialized = v1.a_2.c(composer, base)
                val constructor = androidx.compose.ui.node.k.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.k.f
                i1.b_2.z(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.k.e
                i1.b_2.z(composer, locals, setLocals)
                val setHash = androidx.compose.ui.node.k.g
                // The hash step runs when S is true or when K() no longer equals the captured
                // hash; otherwise it is skipped.
                if (composer.S || composer.K() != hash) {
                    kotlin.collections.unsigned.a_2.u(hash, composer, hash, setHash)
                }
                val setModifier = androidx.compose.ui.node.k.d
                i1.b_2.z(composer, materialized, setModifier)
                val horizontalPadding = Dimens.paddingLarge
                val innerModifier = androidx.compose.foundation.layout.a_2.n(base, horizontalPadding)
                val innerPolicy = j0.u_2.a(j0.k.g(Dimens.spacingMedium), startAlignment, composer, 6)
                val innerHash = composer.T.hashCode()
                val innerLocals = composer.l()
                val innerMaterialized = v1.a_2.c(composer, innerModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, innerPolicy, setMeasurePolicy)
                i1.b_2.z(composer, innerLocals, setLocals)
                if (composer.S || composer.K() != innerHash) {
                    kotlin.collections.unsigned.a_2.u(innerHash, composer, innerHash, setHash)
                }
                i1.b_2.z(composer, innerMaterialized, setModifier)
                val label = labelValue
                if (label != null) {
                    // Each branch opens with its own key passed to W, and both close with the same
                    // p(false), so the calls stay paired whichever branch runs.
                    composer.W(121723049)
                    // Locale.ROOT makes the upper-casing independent of the device language.
                    val labelText = a.a_2.P(label, composer).uppercase(Locale.ROOT)
                    la.l_2.f(
                        labelText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        androidx.compose.ui.text.a(AppTypography.labelStyle, color, 0L, null, null, null, 0L, 0, 0L, null, null, 0, 16777214),
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.W(120537640)
                }
                composer.p(false)
                // dirty and 0xe passes on only the title's own bits.
                la.l_2.f(
                    title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, AppTypography.titleStyle,
                    composer, dirty and 0xe, 12582912, 131070
                )
                composer.p(true)
                val imageRef = imageValue
                // The image part appears only when the image is still non-null after defaults are
                // applied.
                if (imageRef != null) {
                    composer.W(-687580120)
                    l8.v_2.n(
                        t1_2.W(imageRef, composer), null,
                        androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.a_2.e(
                                androidx.compose.foundation.layout.d_2.e(base, 1.0f),
                                2.0526316f
                            ),
                            0.0f, 0.0f, 0.0f, horizontalPadding, 7
                        ),
                        null, androidx.compose.ui.layout.k.d, 0.0f, null, composer, 25008, 104
                    )
                } else {
                    composer.W(-689103522)
                }
                composer.p(false)
                composer.p(true)
            } else {
                // Reached when N returns false; nothing is emitted in this pass.
                composer.Q()
            }
            // When r() returns non-null, its d is set to a StorageUploadAction built from the
            // resolved values plus the original changed and defaults.
            composer.r()?.d = app.storage.tasks.StorageUploadAction(title, imageValue, labelValue, color, changed, defaults)
        }

        @JvmStatic
        fun releaseQuietly(track: AudioTrack) {
            // Each call is wrapped on its own, so release still runs when stop throws, and
            // failures from either are dropped.
            runCatching { track.stop() }
            runCatching { track.release() }
        }

        @JvmStatic
        fun writeBuffer(track: AudioTrack, buffer: ByteBuffer) {
            // Resetting the position makes every call write from the first byte, whatever earlier
            // reads did.
            buffer.position(0)
            // The whole capacity is written, not just up to the limit; WRITE_BLOCKING waits until
            // the data is queued.
            val written = track.write(buffer, buffer.capacity(), AudioTrack.WRITE_BLOCKING)
            // Negative results are AudioTrack error codes and are passed on inside
            // AudioIoException; a short non-negative count is not treated as an error.
            if (written < 0) {
                throw AudioIoException(written)
            }
        }

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val sb = StringBuffer()
            for (byte in bytes) {
                // Two lowercase hex digits per byte; a negative byte is formatted as unsigned, so
                // -1 gives "ff" and 10 gives "0a". An empty array gives an empty string.
                sb.append(String.format("%02x", byte))
            }
            return sb.toString()
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // min is checked first, so when min > max every value below min returns min and the
            // others return max. Example: clamp(15, 0, 10) is 10.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Extra horizontal offset for an ellipsized left-to-right line that starts left of zero;
         * 0 otherwise.
         */
        @JvmStatic
        fun ellipsisLeftOffset(layout: Layout, lineIndex: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(lineIndex)
            // Applies only to ellipsized lines with left-to-right paragraph direction (1) whose
            // left edge is negative.
            if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(lineIndex)
                // getEllipsisStart is relative to the line, so lineStart is added to get a text
                // offset. textWidth runs from the line's left edge to the ellipsis.
                val textWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
                val totalWidth = paint.measureText("\u2026") + textWidth
                // Example: width 100, lineLeft -20, ellipsis at x 60 and an ellipsis glyph 10 wide
                // give a total of 90. Centered lines get 5 + 20 = 25, and other alignments get 10
                // + 20 = 30.
                return when (layout.getParagraphAlignment(lineIndex)) {
                    Layout.Alignment.ALIGN_CENTER -> (layout.width - totalWidth) / 2.0f + Math.abs(lineLeft)
                    else -> (layout.width - totalWidth) + Math.abs(lineLeft)
                }
            }
            return 0.0f
        }

        /**
         * Horizontal offset for an ellipsized right-to-left line that extends past the layout
         * width; 0 otherwise.
         */
        @JvmStatic
        fun ellipsisRightOffset(layout: Layout, lineIndex: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(lineIndex) > 0) {
                val direction = layout.getParagraphDirection(lineIndex)
                // Applies only to right-to-left lines (-1) whose right edge passes the layout
                // width.
                if (direction == -1 && layout.width < layout.getLineRight(lineIndex)) {
                    val lineStart = layout.getLineStart(lineIndex)
                    val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
                    // Example: width 100, lineRight 130, ellipsis at x 50 and an ellipsis glyph 10
                    // wide give a total of 90. Centered lines get -30 - 5 = -35, and others get
                    // -30 - 10 = -40, a shift to the left.
                    val totalWidth = paint.measureText("\u2026") + (layout.getLineRight(lineIndex) - ellipsisStart)
                    return when (layout.getParagraphAlignment(lineIndex)) {
                        Layout.Alignment.ALIGN_CENTER ->
                            (layout.width - layout.getLineRight(lineIndex)) - (layout.width - totalWidth) / 2.0f
                        else ->
                            (layout.width - layout.getLineRight(lineIndex)) - (layout.width - totalWidth)
                    }
                }
            }
            return 0.0f
        }

        @JvmStatic
        fun Context.getMessagingPreferences(): SharedPreferences {
            val appContext = this.applicationContext
            // The application context is used when available, so the result is not opened through
            // the calling Activity. If it is null, this context is used instead. The file is
            // opened in MODE_PRIVATE.
            return (appContext ?: this).getSharedPreferences(
                "com.google.firebase.messaging", Context.MODE_PRIVATE
            )
        }
    }
}
