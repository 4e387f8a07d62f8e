package app.helpers

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

import b2.*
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
import androidx.compose.ui.text.t0_2
import androidx.compose.ui.unit.LayoutDirection
import b2.m0_2
import coil.size.Scale
import com.facebook.FacebookSdk
import com.google.protobuf.e1
import com.caltevex.audio.AudioIoException
import com.caltevex.audio.model.ToneTuning
import com.dorbenor.app.R
import app.holder.h1_2
import app.holder.r_2
import j0.a1_2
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
import r2.h2_2
import rd.t1_2
import app.theme3.AppColors
import audio2.Tone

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
            fragment.arguments = Bundle().also(args)
        }

        @JvmStatic
        fun createTone(input: Double, sampleRate: Float, sampleSize: Int): Tone {
            // Exactly 0.0 disables the tone; any other value, including negatives, is snapped.
            return if (input == 0.0) {
                uu.c_2.a.i("Tone disabled")
                Tone.DEFAULT
            } else {
                // Snap the frequency to the nearest multiple of the frequency step.
                val stepFrequency = sampleRate.toDouble() / sampleSize
                // Worked example: a sample rate of 44100 and sample size of 1024 give a step of
                // about 43.07 Hz. An input of 440 divides to 10.22, which rounds to 10, so the
                // tone is about 430.66 Hz. Math.rint rounds exact halves to the even multiple.
                val frequency = Math.rint(input / stepFrequency).toInt() * stepFrequency
                uu.c_2.a.i("Calculated Tone frequency: $frequency")
                Tone(frequency, ToneTuning.central)
            }
        }

        @JvmStatic
        fun isEmulator(): Boolean {
            // && binds tighter than ||, so the brand and the device must both start with "generic"
            // for that clause to match.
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
            // Math.getExponent returns 1024 only for infinity and NaN. Zero and subnormal values
            // report -1023 and so count as finite.
            return Math.getExponent(value) <= 1023
        }

        // This stores an explicit null: containsKey reports true for the key, and getString
        // returns null.
        @JvmStatic
        fun Bundle.putNullString(key: String) = putString(key, null)

        @JvmStatic
        @JvmName("putBundleValue")
        operator fun Bundle.set(key: String, value: Bundle) {
            putBundle(key, value)
        }

        @JvmStatic
        operator fun Bundle.set(key: String, value: List<String>) {
            // An ArrayList is stored as passed. Any other list is copied into a new ArrayList
            // first.
            putStringArrayList(key, if (value is ArrayList<String>) value else ArrayList(value))
        }

        // The float view starts at the buffer's current position, so the count read below assumes
        // position 0. With a nonzero position fewer floats remain, and get throws
        // BufferUnderflowException. This call also leaves the buffer set to native byte order.
        @JvmStatic
        fun ByteBuffer.readFloatsInto(out: FloatArray) {
            // The array must hold exactly capacity / 4 floats. For example, a 16-byte buffer needs
            // a 4-element array. Trailing bytes beyond a multiple of 4 are ignored.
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

        // The array is sized from min(capacity, limit), but readFloatsInto checks it against
        // capacity / 4. The check therefore passes only when limit is at least capacity; otherwise
        // IllegalArgumentException is thrown.
        @JvmStatic
        fun ByteBuffer.toFloatArray(): FloatArray = FloatArray(Math.min(capacity(), limit()) / 4)
            .also { readFloatsInto(it) }

        @JvmStatic
        fun releaseQuietly(track: AudioTrack) {
            // Each call has its own runCatching so that a failing stop, for example on a track
            // that never started, does not skip release. Stop must still come before release.
            runCatching { track.stop() }
            runCatching { track.release() }
        }

        @JvmStatic
        fun writeBuffer(track: AudioTrack, buffer: ByteBuffer) {
            // Position is reset so that the whole buffer, up to its capacity, is offered to the
            // track, whatever earlier reads or writes left behind.
            buffer.position(0)
            // WRITE_BLOCKING waits until the data is queued. A negative return value is an
            // AudioTrack error code and is turned into AudioIoException. A non-negative count is
            // passed through without further checks.
            val written = track.write(buffer, buffer.capacity(), AudioTrack.WRITE_BLOCKING)
            if (written < 0) {
                throw AudioIoException(written)
            }
        }

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val sb = StringBuffer()
            for (byte in bytes) {
                // Formatter treats a negative Byte as unsigned for %x, so -1 becomes "ff". Worked
                // example: bytes 0x0A and -1 give "0aff". The output is always twice the input
                // length, and an empty array gives "".
                sb.append(String.format("%02x", byte))
            }
            return sb.toString()
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // No check orders min and max. For example, clamp(5, 0, 3) is 3, but clamp(5, 10, 0)
            // returns 10 because the lower bound is tested first.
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
            // Only a left-to-right paragraph (direction 1) with ellipsized characters whose line
            // starts at a negative x gets an offset. Every other line returns 0.
            if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(lineIndex)
                // Worked example for a left-aligned line: width 100, lineLeft -20, ellipsis start
                // at x 60 and ellipsis glyph width 10 give textWidth 80 and totalWidth 90. The
                // result is (100 - 90) + 20 = 30; with ALIGN_CENTER it is 5 + 20 = 25.
                val textWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
                val totalWidth = paint.measureText("\u2026") + textWidth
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
                // Only a right-to-left paragraph (direction -1) with ellipsized characters whose
                // right edge passes the layout width gets an offset. The result is negative and
                // moves the line back left.
                if (direction == -1 && layout.width < layout.getLineRight(lineIndex)) {
                    val lineStart = layout.getLineStart(lineIndex)
                    val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
                    // Worked example: width 100, lineRight 120, ellipsis start at x 40 and
                    // ellipsis width 10 give totalWidth 90. The result is (100 - 120) - (100 - 90)
                    // = -30; with ALIGN_CENTER it is -20 - 5 = -25.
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
            // Falls back to this context when applicationContext is null. MODE_PRIVATE keeps the
            // file readable only by this app.
            return (appContext ?: this).getSharedPreferences(
                "com.google.firebase.messaging", Context.MODE_PRIVATE
            )
        }
    }
}
