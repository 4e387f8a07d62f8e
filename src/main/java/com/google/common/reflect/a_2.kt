package com.google.common.reflect

import androidx.compose.ui.text.*
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.geometry.Rect as BoundsRect
import androidx.compose.ui.graphics.vector.ImageVector as SharedState
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.v_2
import com.google.protobuf.e1
import com.dorbenor.app.R
import v1.a_2 as ModifierMaterializer
import androidx.compose.runtime.Composer as ComposerState
import java.io.Closeable
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.Locale

abstract class a_2 {

    companion object {
        /**
         * Starts null, and no method in this class reads or writes it, so any value it holds is
         * set from outside.
         */
        @JvmField
        var a_3: SharedState? = null

        /**
         * Modifier.clickable with a ripple, its interaction source remembered at the composer's
         * place: bit 1 of [defaults] bounds the ripple, bit 4 leaves enabled at its default (true).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun o(defaults: Int, composer: ComposerState, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, enabled: Boolean): androidx.compose.ui.Modifier {
            // Wrapping the body in a composable lambda lets remember keep one
            // MutableInteractionSource for this call site across recompositions.
            val clickable: @Composable () -> androidx.compose.ui.Modifier = {
                val interactions = androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
                modifier.clickable(
                    interactions, androidx.compose.material3.ripple(bounded = (defaults and 2) != 0),
                    if ((defaults and 0x10) != 0) true else enabled, onClick = onClick as () -> Unit
                )
            }
            // A composable lambda compiles to a function taking the composer and a changed-flags
            // int, so calling it this way with 0 runs the body inside the caller's composition.
            return (clickable as (ComposerState, Int) -> androidx.compose.ui.Modifier).invoke(composer, 0)
        }

        @JvmStatic
        fun F(value: Int, shift: Int): Int {
            return (value shr shift) and 0x1f
        }

        // Applies the bold app font; a failure is only tolerated in edit mode.
        @JvmStatic
        fun K(view: TextView) {
            // In edit mode nothing is loaded, so layout previews keep the default typeface.
            if (!view.isInEditMode) {
                try {
                    view.paint.typeface = ResourcesCompat.getFont(view.context, R.font.filsonsoft_bold)
                    return
                } catch (e: Throwable) {
                    if (!view.isInEditMode) {
                        // Outside edit mode the failure reaches the caller unchanged.
                        throw e
                    }
                    return
                }
            }
        }

        // ASCII-only lower-casing; returns the same instance when nothing changes.
        @JvmStatic
        fun M(s: String): String {
            val length = s.length
            var i = 0
            // Only the first 'A'..'Z' triggers a copy, and the inner loop goes on from that index;
            // "abC" is copied at index 2 and becomes "abc".
            while (i < length) {
                val charAt = s[i]
                if (charAt >= 'A' && charAt <= 'Z') {
                    val chars = s.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'A' && c <= 'Z') {
                            // XOR with 0x20 flips bit 5, so 'A' (0x41) becomes 'a' (0x61).
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            // Reached when no ASCII capital is present; letters such as 'É' are never changed.
            return s
        }

        // Converts a packed pair of ints into a packed pair of floats.
        @JvmStatic
        fun N(packed: Long): Long {
            // The high half is read as a signed int and converted to float; packed (3, -2) becomes
            // the bits of 3.0f and -2.0f.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            // Masking the low float bits stops a negative value such as -2.0f (0xC0000000) from
            // sign-extending over the high half.
            return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // ASCII-only upper-casing; returns the same instance when nothing changes.
        @JvmStatic
        fun O(s: String): String {
            val length = s.length
            var i = 0
            while (i < length) {
                val charAt = s[i]
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars = s.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            // 'a' (0x61) XOR 0x20 gives 'A' (0x41); characters outside 'a'..'z'
                            // are left alone.
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return s
        }

        // Rect from two packed float pairs: top-left and bottom-right corners.
        @JvmStatic
        fun f(topLeft: Long, bottomRight: Long): BoundsRect {
            // The high 32 bits hold x and the low 32 bits hold y, the same layout N produces. The
            // corners are not reordered, so left may exceed right.
            return BoundsRect(
                Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()), Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        // Rect from a packed offset and a packed size.
        @JvmStatic
        fun g(offset: Long, size: Long): BoundsRect {
            val xBits = (offset shr 32).toInt()
            val left = Float.fromBits(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = Float.fromBits(yBits)
            val x = Float.fromBits(xBits)
            // Right is left plus width and bottom is top plus height: offset (10, 20) with size
            // (30, 40) gives Rect(10, 20, 40, 60).
            val right = Float.fromBits((size shr 32).toInt()) + x
            val y = Float.fromBits(yBits)
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + y
            return BoundsRect(left, top, right, bottom)
        }

        // Appends "?,?,...,?" with the given number of SQL placeholders.
        @JvmStatic
        fun i(count: Int, builder: StringBuilder) {
            // A count of 3 appends "?,?,?"; zero or a negative count appends nothing.
            for (index in 0 until count) {
                builder.append("?")
                // The comma goes only between placeholders, never after the last one.
                if (index < count - 1) {
                    builder.append(",")
                }
            }
        }

        // Closes the resource, attaching a close failure to the pending exception if there is one.
        @JvmStatic
        fun p(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no pending exception, a failure from close propagates to the caller; a null
                // closeable is ignored.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // The close failure is recorded on cause instead of being thrown, so cause
                    // stays the primary exception.
                    cause.addSuppressed(closeException)
                }
            }
        }

        @JvmStatic
        fun q(fragment: Fragment, content: @Composable () -> Unit): ComposeView {
            // requireContext throws if the fragment is not attached.
            val context = fragment.requireContext()
            val view = ComposeView(context)
            // The view lifecycle owner exists only while the fragment has a view, so this must be
            // called between onCreateView and onDestroyView.
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // The composition is disposed when the fragment's view is destroyed, not when the
            // fragment itself is, so it never outlives the view.
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            view.setContent(content)
            return view
        }

        // Case-insensitive equality for ASCII letters only.
        @JvmStatic
        fun w(a: String, b: String): Boolean {
            val length = a.length
            // The identity check skips the loop; after it, strings of different length can never
            // match.
            if (a === b) {
                return true
            } else if (length != b.length) {
                return false
            }
            for (i in 0 until length) {
                val c1: Char = a[i]
                val c2: Char = b[i]
                // Identical characters of any kind pass without folding.
                if (c1 != c2) {
                    val folded = ((c1.code or 0x20) - 97).toChar()
                    if (folded >= '\u001a' || folded != ((c2.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        // Base64 SHA-1 hashes of the app's signing certificates, joined with ':'.
        @JvmStatic
        fun x(ctx: Context): String {
            return try {
                // Flag 64 is PackageManager.GET_SIGNATURES.
                val signatures = ctx.packageManager.getPackageInfo(ctx.packageName, 64).signatures
                val hashes = StringBuilder()
                // digest() resets the instance, so each hash covers exactly one certificate.
                val md = MessageDigest.getInstance("SHA1")
                for (signature in signatures!!) {
                    md.update(signature.toByteArray())
                    // Flag 0 is Base64.DEFAULT, which adds a trailing newline, so each
                    // 28-character hash is followed by '\n' before the ':'.
                    hashes.append(Base64.encodeToString(md.digest(), 0))
                    hashes.append(":")
                }
                // Drops the final ':'; with no signatures the result is empty.
                if (hashes.isNotEmpty()) hashes.setLength(hashes.length - 1)
                hashes.toString()
            } catch (ex: PackageManager.NameNotFoundException) {
                ""
            } catch (ex: NoSuchAlgorithmException) {
                ""
            }
        }

    }
}
