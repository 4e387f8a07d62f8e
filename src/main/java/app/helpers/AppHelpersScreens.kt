/*
 * Groups static helpers that do unrelated jobs: Compose screen builders, a back-press handler,
 * coroutine database-transaction wrappers, a view tooltip setter, drawable-to-bitmap conversion, a
 * Graph API request builder, a device id cache and a serializer-descriptor lookup. The composable
 * functions all follow one pattern: fold each argument into a `dirty` bit mask, test that mask
 * before emitting anything, build nodes in a fixed call sequence, and finally assign a lambda
 * built from the original arguments to `composer.r()?.d`. InfoSection delegates to SectionTitle
 * and HeadingAndBody, and PlayerScreen embeds BackgroundView. runInTransactionIfNeeded either runs
 * its block directly or routes it through runInTransaction. getAnonymousDeviceId keeps its value
 * in shared static fields of `ga.j_2`.
 */
package app.helpers

import app.helpers.AppHelpers.Companion.isFinite
import b2.*
import i1.*
import app.coroutines.o1_2
import app.lambda.w0_2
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
import androidx.compose.ui.text.s
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.LayoutDirection
import catalog.Sound
import coil.size.Scale
import com.facebook.FacebookSdk
import com.google.firebase.storage.g_2
import com.google.protobuf.e1
import com.caltevex.audio.AudioIoException
import com.caltevex.audio.model.ToneTuning
import com.dorbenor.app.R
import components.SoundChips
import activity.backpress.c0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import d0.c1_2
import d3.t_2
import app.chart.u0_2
import history.HistoryEntry
import app.holder.h1_2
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
import app.coroutines3.u_2
import app.coroutines3.w_2
import app.coroutines3.y_2
import model.SoundChipModel
import app.lazy.animation.r0_2
import org.threeten.bp.temporal.ChronoUnit
import org.xmlpull.v1.XmlPullParserException
import p.b3_2
import p.d3_2
import player.PlayerUiState
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalLayoutDirection
import rd.t1_2
import app.sleep.ui.l0_2
import app.theme3.AppColors
import theme.AppTypography
import theme.Dimens
import theme.ThemeLocals
import time.TimeProvider
import app.ui.dailywavescape.PlayerEventHandler
import app.ui.dailywavescape.PlayerLayout
import audio2.Tone
import app.core.i1_2
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape

// Members of AppHelpers.kt that wait on classes not yet written, moved here verbatim.
abstract class AppHelpersScreens {

    /**
     * These are the only two abstract members. A subclass must implement both, and each takes the
     * same `q2.h_2` item. Nothing in this class calls either of them.
     */
    abstract fun accepts(item: q2.h_2): Boolean

    abstract fun convert(item: q2.h_2): Any?

    companion object {
        // Returns the root of the activity window's decor view, or null when the activity or its
        // window is missing, when the guard at the top trips, or when reading the window throws.
        @JvmStatic
        fun findRootView(activity: Activity?): View? {
            // When `za.a_2.b` returns true for AppHelpers, the method returns null before the
            // activity is touched at all.
            if (za.a_2.b(AppHelpers::class.java)) {
                return null
            }
            if (activity == null) {
                return null
            }
            // Any Exception thrown here is swallowed and the method falls through to the final
            // null. Only other Throwables reach `za.a_2.a`, and those also end in null.
            try {
                val window = activity.window ?: return null
                return window.decorView.rootView
            } catch (exception: Exception) {
            } catch (throwable: Throwable) {
                za.a_2.a(throwable, AppHelpers::class.java)
            }
            return null
        }

        // Returns the 53-bit integer significand of a double, so that the value equals the result
        // times 2^(exponent - 52). The finiteness result and a message are passed to `l2.c_2.r`
        // first.
        @JvmStatic
        fun getMantissaBits(value: Double): Long {
            l2.c_2.r("not a normal value", isFinite(value))
            // Math.getExponent returns -1023 (Double.MIN_EXPONENT - 1) for both zero and subnormal
            // values, so both take the shift branch; 0.0 yields 0.
            val expBits = Math.getExponent(value)
            // The mask keeps the 52 fraction bits of the raw IEEE 754 bits. For 1.0 the raw value
            // is 0x3FF0000000000000, the fraction is 0, and adding the hidden bit gives
            // 0x10000000000000 (2^52).
            val bits = value.toRawBits() and 0x000fffffffffffffL
            // A subnormal's value is fraction × 2^-1074, while the normalized formula uses 2^(e -
            // 52), which is 2^-1075 when e = -1023. Doubling the fraction makes the two agree:
            // Double.MIN_VALUE has fraction 1 and returns 2.
            return (if (expBits == -1023) {
                // Subnormal -- shift the value to align the binary point.
                bits shl 1
            } else {
                // Normalized -- set the hidden bit left of the binary point.
                bits or 0x10000000000000L
            })
        }

        // Chooses between two lookups on the receiver: `a(offset)` when a neighbouring offset
        // shares a line with `offset`, and `i(offset)` otherwise or when the text is empty.
        @JvmStatic
        fun TextLayoutResult.getResolvedDirectionAt(offset: Int): ResolvedTextDirection {
            val input = a
            val paragraph = b
            // For empty text no line comparison is made, so `i(offset)` is used directly.
            if (input.a.b.length != 0) {
                // A neighbouring offset on the same line decides which direction lookup applies.
                val line = paragraph.d(offset)
                // Example: in single-line text "ab", offset 0 skips the left test, but offset 1
                // lies on the same line, so `a(0)` is returned. An offset whose neighbours on both
                // sides fall on other lines falls through to `i(offset)`.
                if (offset != 0 && line == paragraph.d(offset - 1) ||
                    offset != input.a.b.length && line == paragraph.d(offset + 1)
                ) {
                    return a(offset)
                }
            }
            return i(offset)
        }

        // Merges the `s7.f_2` entries named in `methods` from `listField`. With no base field it
        // builds a result; with a base field it calls `a` on that field for each entry and returns
        // it.
        @JvmStatic
        fun mergeFilters(field: s7.f_2?, methods: Array<String>?, listField: Map<String, *>): s7.f_2? {
            // With no base field: null `methods` gives null. One name returns the map value itself
            // rather than a merged copy. Two or more names start a new `s7.f_2` and call `a` with
            // each looked-up value, including nulls for missing names.
            if (field == null) {
                if (methods == null) {
                    return null
                }
                if (methods.size == 1) {
                    // A missing key yields null. A value that is not an `s7.f_2` throws
                    // ClassCastException at this cast.
                    return listField[methods[0]] as s7.f_2?
                }
                // An empty array matches neither size test and falls through to `return field`,
                // which is null here.
                if (methods.size > 1) {
                    val merged = s7.f_2()
                    for (name in methods) {
                        merged.a(listField[name] as s7.f_2?)
                    }
                    return merged
                }
            } else {
                // A non-null base is changed in place and returned as the same object. Null or
                // empty `methods` returns it unchanged.
                if (methods != null && methods.size == 1) {
                    field.a(listField[methods[0]] as s7.f_2?)
                    return field
                }
                if (methods != null && methods.size > 1) {
                    for (name in methods) {
                        field.a(listField[name] as s7.f_2?)
                    }
                }
            }
            return field
        }

        // With animation, passes `en.o_2(this, index, null, 3)` to `b` at MutatePriority.Default.
        // Without it, calls `i(index)` directly.
        @JvmStatic
        suspend fun androidx.compose.foundation.lazy.LazyListState.scrollToIndex(index: Int, isAnimated: Boolean) {
            if (isAnimated) {
                b(MutatePriority.Default, en.o_2(this, index, null, 3))
            } else {
                i(index)
            }
        }

        /** Attach this tooltip to an arbitrary [android.view.View]. */
        @JvmStatic
        fun View.setTooltipText(tooltipText: CharSequence?) {
            // On API 26 and above the whole job goes to `b3_2.a`, and none of the static state in
            // `d3_2` is touched.
            if (Build.VERSION.SDK_INT >= 26) {
                b3_2.a(this, tooltipText)
                return
            }
            // Below API 26, `d3_2.v` and `d3_2.w` are shared static fields. Each is acted on only
            // when its `a` is this exact view, compared by identity.
            val pending = d3_2.v
            if (pending != null && pending.a === this) {
                d3_2.b(null)
            }
            // TextUtils.isEmpty treats both null and "" as empty. That path also clears the
            // long-click and hover listeners and sets the view non-long-clickable.
            if (TextUtils.isEmpty(tooltipText)) {
                val active = d3_2.w
                if (active != null && active.a === this) {
                    active.a()
                }
                setOnLongClickListener(null)
                isLongClickable = false
                setOnHoverListener(null)
                return
            }
            // For non-empty text a new `d3_2` is built from the view and text. Its result is not
            // kept here.
            d3_2(this, tooltipText)
        }

        // Example: items with `m` values 10, 20 and 25 total 55. Integer division by 3 gives 18,
        // and `q` is then added.
        @JvmStatic
        val l0.p_2.averageItemSize: Int
            get() {
                val items = k
                var total = 0
                for (index in 0 until items.size) {
                    total += (items[index] as l0.q_2).m
                }
                // The division truncates toward zero. An empty `k` makes it divide by zero, which
                // throws ArithmeticException.
                return total / items.size + q
            }

        /** Apply a function to Fragment's arguments. Arguments will be created if don't exist yet. */
        @JvmStatic
        fun bc.p_2.taggedFragments(block: Bundle.() -> Unit) {
            // Assigning `args` back afterwards is what keeps a newly created Bundle(0); without
            // that step, changes made by `block` to the new bundle would be lost.
            val args = this.arguments ?: Bundle(0)
            args.block()
            this.arguments = args
        }

        // Runs `block`, wrapped by `jn.f_2`, either on a dispatcher found in the current coroutine
        // context or as a task on `db.d`, suspending until that task resumes the continuation.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun runInTransaction(db: u_2, block: suspend () -> Any?): Any? {
            val transactionBlock = jn.f_2(block, null, 3) as suspend CoroutineScope.() -> Any?
            val dispatcher = coroutineContext[y_2.b]?.a
            // When the context holds a `y_2.b` element whose `a` is non-null, the block runs there
            // through withContext, and nothing is submitted to `db.d`.
            if (dispatcher != null) {
                return withContext(dispatcher, transactionBlock)
            }
            // The continuation, `db` and the wrapped block are handed to `cr.n_2`; resuming the
            // caller is left to that task.
            return suspendCancellableCoroutine { continuation ->
                try {
                    db.d.execute(cr.n_2(continuation, db, transactionBlock, false, 7))
                } catch (exception: RejectedExecutionException) {
                    continuation.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            exception
                        )
                    )
                }
            }
        }

        // Evaluation is short-circuit, in the order r, t, s. When all three are true, or when the
        // context has no `w_2.a` element, the block runs in place. Only otherwise does it go
        // through runInTransaction. Example: if `r()` is true and `t()` is false, `s()` is never
        // called and the context check decides.
        @JvmStatic
        suspend fun runInTransactionIfNeeded(db: u_2, block: suspend () -> Any?): Any? {
            return if (db.r() && db.t() && db.s()) {
                block()
            } else if (coroutineContext[w_2.a] == null) {
                block()
            } else {
                runInTransaction(db, block)
            }
        }

        // Emits a padded column with an optional heading text and an optional body text. Either
        // part is left out when its argument is null.
        @JvmStatic
        fun HeadingAndBody(heading: String?, body: String?, composer: Composer, changed: Int) {
            composer.Y(-635604515)
            // When the caller's bits 2 and 4 are both clear, heading contributes 4 if
            // `composer.f(heading)` is true and 2 otherwise. Otherwise the caller's bits are kept
            // as they are.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.f(heading)) 4 else 2)
            } else {
                changed
            }
            // Body uses the next slot, contributing 32 or 16 under the same rule.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(body)) 32 else 16)
            }
            // 0x13 masks bits 1, 2 and 16, and 18 is 2 + 16. The second argument is false only
            // when both parameters hold their low flag values and bit 1 is clear; in that case the
            // else branch calls `composer.Q()` instead of emitting.
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val horizontalPadding = Dimens.paddingLarge
                val verticalPadding = Dimens.paddingMedium
                // Uses paddingLarge horizontally and paddingMedium vertically. Children are spaced
                // by spacingSmall and aligned to Alignment.Start.
                val modifier = androidx.compose.foundation.layout.a_2.o(Modifier, horizontalPadding, verticalPadding)
                val columnPolicy = j0.u_2.a(j0.k.g(Dimens.spacingSmall), Alignment.Start, composer, 6)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = v1.a_2.c(composer, modifier)
                val constructor = androidx.compose.ui.node.k.b
                // This order of calls is kept in every node built in this file: open the node,
                // create it when `composer.S` is true or reuse it otherwise, then set the measure
                // policy, the locals, the hash and the modifier.
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, columnPolicy, androidx.compose.ui.node.k.f)
                i1.b_2.z(composer, locals, androidx.compose.ui.node.k.e)
                val setHash = androidx.compose.ui.node.k.g
                // The hash is written only on insertion or when the slot value differs from the
                // current hash.
                if (composer.S || composer.K() != hash) {
                    kotlin.collections.unsigned.a_2.u(hash, composer, hash, setHash)
                }
                i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                if (heading != null) {
                    composer.W(-1874422519)
                    // Only the heading's own bits (dirty and 0xe) are passed on, with the heading
                    // style from AppTypography.
                    la.l_2.f(
                        heading, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, AppTypography.headingStyle,
                        composer, dirty and 0xe, 12582912, 131070
                    )
                    composer.p(false)
                } else {
                    composer.W(-1876695749)
                    composer.p(false)
                }
                if (body != null) {
                    composer.W(-1874314329)
                    // Shifting by 3 moves body's 32/16 bits into the 4/2 slot. For example, 32
                    // becomes 4, and 0x180 is then added.
                    ga.l_2.c(body, null, AppTypography.bodyStyle, composer, ((dirty shr 3) and 0xe) or 0x180)
                } else {
                    // Each W call in either branch is matched by one p(false): the heading's
                    // inside its branches, the body's after them. The call count is therefore the
                    // same whichever branch runs.
                    composer.W(-1876695749)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.Q()
            }
            // The assigned lambda is built from the original `changed`, not from `dirty`, together
            // with both texts.
            composer.r()?.d = al.k(heading, changed, 4, body)
        }

        // Emits an optional SectionTitle followed by an optional HeadingAndBody block. The block
        // is skipped only when both heading and body are null.
        @JvmStatic
        fun InfoSection(title: String?, heading: String?, body: String?, composer: Composer, changed: Int) {
            composer.Y(-539003048)
            // Unlike HeadingAndBody, all three flags are always ORed in, whatever the caller's
            // bits are: title 4/2, heading 32/16, body 256/128.
            val dirty = (if (composer.f(title)) 4 else 2) or changed or
                    (if (composer.f(heading)) 32 else 16) or
                    (if (composer.f(body)) 256 else 128)
            // 0x93 masks bits 1, 2, 16 and 128, and 146 is 2 + 16 + 128. So the skip check expects
            // every argument at its low flag value.
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                if (title != null) {
                    composer.W(1443029928)
                    // The title keeps its 4/2 bits as they are.
                    SectionTitle(title, composer, dirty and 0xe)
                } else {
                    composer.W(1440192746)
                }
                composer.p(false)
                // When only one of heading or body is null, HeadingAndBody still runs and leaves
                // out the missing part itself.
                if (heading == null && body == null) {
                    composer.W(1440192746)
                } else {
                    composer.W(1443105661)
                    // A shift of 3 moves heading's 32/16 to 4/2 and body's 256/128 to 32/16.
                    // Masking with 0x7e keeps only those two slots for the callee.
                    HeadingAndBody(heading, body, composer, (dirty shr 3) and 0x7e)
                }
                composer.p(false)
            } else {
                composer.Q()
            }
            // The end lambda gets `changed` and a 0 along with the three strings.
            composer.r()?.d = aq.b_2(changed, 0, title, heading, body)
        }

        // Registers a back callback with the nearest back-press dispatcher owner and ties it to
        // the current lifecycle owner. It throws when no owner can be found.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun BackPressHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
            composer.Y(-361453782)
            // Bit 1 of `defaults` means no `enabled` value was supplied. Its slot is then marked
            // 6, and `isEnabled` is forced to true further down.
            val enabledDefault = defaults and 1
            val dirty = (if (enabledDefault != 0) {
                changed or 6
            } else {
                (if (composer.g(enabled)) 4 else 2) or changed
            }) or (if (composer.h(onBack)) 32 else 16)
            var isEnabled = enabled
            // The body is skipped only when `onBack` holds its low flag and enabled's slot is not
            // 4, and `composer.z()` also agrees.
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                // The `e.f_2` callback is created only while the slot is empty, from the first
                // `isEnabled` and the value returned by `i1.b_2.y`. Later changes to `enabled`
                // reach it only through `enabledEffect`.
                val currentOnBack = i1.b_2.y(onBack, composer)
                var rememberedCallback = composer.K()
                val empty = Composer.Empty
                if (rememberedCallback == empty) {
                    rememberedCallback = e.f_2(isEnabled, currentOnBack)
                    composer.h0(rememberedCallback)
                }
                val backCallback = rememberedCallback as e.f_2
                // A fresh `e.d_2` is made whenever enabled's slot is exactly 4, and passed on to
                // `i1.b_2.h`.
                val enabledChanged = (dirty and 0xe) == 4
                var enabledEffect = composer.K()
                if (enabledChanged || enabledEffect == empty) {
                    enabledEffect = e.d_2(backCallback, isEnabled)
                    composer.h0(enabledEffect)
                }
                i1.b_2.h(enabledEffect as () -> Unit, composer)
                // Owners are searched in this order: first the composition local, then a tag on
                // the view and its ancestors, then the context chain. The first one found wins.
                var owner = composer.j(e.i_2.a) as c0_2?
                if (owner == null) {
                    composer.W(544166745)
                    // Walk up the view tree looking for a dispatcher owner tag.
                    var view: View? = composer.j(LocalView) as View
                    // The walk moves up through `lf.u_2.y` and stops at a null parent or at a
                    // parent that is not a View.
                    while (view != null) {
                        val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                        owner = tag as? c0_2
                        if (owner != null) {
                            break
                        }
                        val parent = lf.u_2.y(view)
                        view = parent as? View
                    }
                    composer.p(false)
                } else {
                    composer.W(544164296)
                    composer.p(false)
                }
                if (owner == null) {
                    composer.W(544168748)
                    // Fall back to the nearest context that is a dispatcher owner.
                    var found: Context? = null
                    var context: Context? = composer.j(LocalContext) as Context
                    // Only ContextWrapper instances are examined, so a context that is an owner
                    // but not a wrapper ends the loop without a match.
                    while (context is ContextWrapper) {
                        if (context is c0_2) {
                            found = context
                            break
                        }
                        context = context.baseContext
                    }
                    owner = found as c0_2?
                    composer.p(false)
                } else {
                    composer.W(544164377)
                    composer.p(false)
                }
                // The code never falls back to doing nothing. A missing owner is always an
                // IllegalStateException.
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher = owner.onBackPressedDispatcher
                val lifecycleOwner = composer.j(LocalLifecycleOwner) as androidx.lifecycle.b0_2
                // The `o1_2` effect is rebuilt whenever the dispatcher or the lifecycle owner
                // changes, and both are passed as keys to `i1.b_2.c`.
                val keysChanged = composer.h(dispatcher) or composer.h(lifecycleOwner)
                var disposableEffect = composer.K()
                if (keysChanged || disposableEffect == empty) {
                    disposableEffect = o1_2(dispatcher, lifecycleOwner, backCallback, 1)
                    composer.h0(disposableEffect)
                }
                i1.b_2.c(lifecycleOwner, dispatcher, disposableEffect as Function1<Any?, Any?>, composer)
            }
            // The lambda captures `isEnabled`, which may already have been forced to true,
            // together with the original `onBack`, `changed` and `defaults`.
            composer.r()?.d = e.e_2(isEnabled, onBack, changed, defaults)
        }

        // Emits one text line with the section title style, padded by paddingLarge horizontally
        // and paddingSmall vertically.
        @JvmStatic
        fun SectionTitle(text: String, composer: Composer, changed: Int) {
            composer.Y(-1882352621)
            // The text flag (4 or 2) is always ORed in. The mask 3 with test value 2 asks whether
            // the text is at its low flag with bit 1 clear.
            val dirty = changed or (if (composer.f(text)) 4 else 2)
            if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                composer.j(ThemeLocals.typography)
                val style = AppTypography.sectionTitleStyle
                val dimensLocal = ThemeLocals.dimens
                composer.j(dimensLocal)
                val horizontalPadding = Dimens.paddingLarge
                composer.j(dimensLocal)
                val verticalPadding = Dimens.paddingSmall
                // Only the text's own bits (dirty and 0xe) are forwarded. The padded modifier
                // comes first in the argument list.
                la.l_2.f(
                    text, androidx.compose.foundation.layout.a_2.o(Modifier, horizontalPadding, verticalPadding),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style, composer, dirty and 0xe, 0, 131068
                )
            } else {
                composer.Q()
            }
            composer.r()?.d = aq.c_2(text, changed)
        }

        // Resolves defaults and builds or remembers fling and state-adapter objects, then passes
        // everything to `lf.u_2.d` as one paged vertical list.
        @JvmStatic
        fun VerticalPagedList(
            itemSpacing: Float,
            changed: Int,
            defaults: Int,
            overscrollEffect: d0.b1_2,
            flingBehavior: g0.i_2,
            snapPosition: g0.p_2,
            composer: Composer,
            contentPadding: PaddingValues,
            stateAdapter: m2.a_2,
            sizeStrategy: o0.j_2,
            state: o0.a0_2,
            content: q1.b_2,
            horizontalAlignment: Alignment.Vertical,
            modifier: Modifier,
            userScrollEnabled: Boolean,
        ) {
            composer.Y(1860873769)
            // `state` always takes the 4/2 slot, regardless of the caller's bits.
            var dirty = changed or (if (composer.f(state)) 4 else 2)
            // The bits of `defaults` used here are 2 for modifier, 4 for padding, 8 for size
            // strategy and 0x20 for item spacing.
            val modifierDefault = defaults and 2
            var modifierValue = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            val dirtyPadding = if (paddingDefault != 0) {
                dirty or 0x180
            } else {
                dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            val sizeDefault = defaults and 8
            var sizeValue = sizeStrategy
            val dirtySize = if (sizeDefault != 0) {
                dirtyPadding or 0xc00
            } else {
                dirtyPadding or (if (composer.f(sizeStrategy)) 2048 else 1024)
            }
            // 0x6000 is always set for the next slot.
            val dirtyFixed = dirtySize or 0x6000
            val spacingDefault = defaults and 0x20
            // A defaulted spacing sets 0x36000, which is 0x6000 plus 0x30000. Otherwise 131072 or
            // 65536 comes from `composer.c(itemSpacing)`.
            val dirtySpacing = if (spacingDefault != 0) {
                dirtySize or 0x36000
            } else {
                dirtyFixed or (if (composer.c(itemSpacing)) 131072 else 65536)
            }
            // The higher slots are fixed at 0x36580000 and never depend on arguments.
            val dirtyAll = dirtySpacing or 0x36580000
            var spacing = itemSpacing
            var scrollEnabled = userScrollEnabled
            val overscroll: d0.b1_2
            val snap: g0.p_2
            val padding: PaddingValues
            val alignment: Alignment.Vertical
            val fling: g0.i_2
            val adapter: m2.a_2
            // 0x12492493 keeps bit 0 and the two low bits of each 3-bit slot, and 306783378 is
            // 0x12492492. The test asks whether every slot holds its low value with bit 0 clear.
            if (composer.N(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
                composer.S()
                val flags: Int
                // When bit 1 of `changed` is set and `composer.x()` is false, the passed values
                // are used as they are, with no defaulting.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    // 0xfe3fffff clears bits 22 to 24 (0x01c00000) in the forwarded flags.
                    flags = dirtyAll and 0xfe3fffff.toInt()
                    overscroll = overscrollEffect
                    snap = snapPosition
                    padding = contentPadding
                    alignment = horizontalAlignment
                    fling = flingBehavior
                    adapter = stateAdapter
                } else {
                    // In this branch, overscroll, fling, snap position, alignment, adapter and
                    // scrollEnabled are always replaced, whatever `defaults` says. Only modifier,
                    // padding, size and spacing follow their `defaults` bits.
                    if (modifierDefault != 0) {
                        modifierValue = Modifier
                    }
                    padding = if (paddingDefault != 0) {
                        val zero = 0f
                        PaddingValues(zero.dp, zero.dp, zero.dp, zero.dp)
                    } else {
                        contentPadding
                    }
                    if (sizeDefault != 0) {
                        sizeValue = o0.h_2.a
                    }
                    if (spacingDefault != 0) {
                        spacing = 0f
                    }
                    alignment = Alignment.CenterVertically
                    val flingFlags = (dirtyAll and 0xe) or 0x30000
                    val pagerInfo = o0.v_2()
                    val decay = y.b1_2.a(composer)
                    val snapSpec = z.c_2.j(0.0f, 400.0f, 1f, 1)
                    val density = composer.j(LocalDensity) as Density
                    val direction = composer.j(LocalLayoutDirection) as LayoutDirection
                    // Example: state slot 4 gives (4 and 6) == 4, so it counts as changed. Slot 2
                    // gives 2 xor 6 = 4, which is not above 4, so it does not count. Slot 0 gives
                    // 6, which is above 4, so `composer.f(state)` decides.
                    val flingChanged = ((((flingFlags and 0xe) xor 6) > 4 && composer.f(state)) || (flingFlags and 6) == 4) or
                            composer.f(decay) or composer.f(snapSpec) or composer.f(pagerInfo) or
                            composer.f(density) or composer.d(direction.ordinal)
                    var rememberedFling = composer.K()
                    val empty = Composer.Empty
                    if (flingChanged || rememberedFling == empty) {
                        // The fling object is built from `u0_2`, the `g0.c_2` layout, the decay
                        // from `y.b1_2.a` and the snap spec. It is rebuilt whenever state, decay,
                        // spec, pager info, density or layout direction changes.
                        val provider = u0_2(12, state, direction)
                        val snapLayout = g0.c_2(state, provider, pagerInfo)
                        val newFling = g0.i_2(snapLayout, decay, snapSpec)
                        composer.h0(newFling)
                        rememberedFling = newFling
                    }
                    fling = rememberedFling as g0.i_2
                    flags = dirtyAll and 0xfe3fffff.toInt()
                    val adapterFlags = (dirtyAll and 0xe) or 0x1b0
                    // The adapter is rebuilt only when the state's key changes, using the same
                    // slot test as the fling.
                    val stateChanged = (((adapterFlags and 0xe) xor 6) > 4 && composer.f(state)) || (adapterFlags and 6) == 4
                    var rememberedAdapter = composer.K()
                    if (stateChanged || rememberedAdapter == empty) {
                        rememberedAdapter = o0.a_2(state)
                        composer.h0(rememberedAdapter)
                    }
                    adapter = rememberedAdapter as o0.a_2
                    snap = g0.o_2.c
                    overscroll = c1_2.a(composer)
                    scrollEnabled = true
                }
                composer.q()
                // The shifts pack fields into the callee's slots. For example, (flags shr 3) and
                // 0xe moves the modifier's 32/16 into 4/2, and (flags shl 3) and 0x70 moves the
                // state's 4/2 into 32/16.
                lf.u_2.d(
                    spacing,
                    ((flags shr 3) and 0xe) or 0x6000 or ((flags shl 3) and 0x70) or (flags and 0x380) or
                            0x6180c00 or ((flags shl 12) and 0x70000000),
                    ((flags shr 9) and 0xe) or 0x1b6d80,
                    overscroll, fling, snap, composer, padding, adapter, sizeValue, state, content, alignment,
                    modifierValue, scrollEnabled
                )
            } else {
                // In the skipping branch, modifier, size strategy, spacing and scrollEnabled keep
                // their incoming values as well.
                composer.Q()
                overscroll = overscrollEffect
                fling = flingBehavior
                snap = snapPosition
                padding = contentPadding
                adapter = stateAdapter
                alignment = horizontalAlignment
            }
            // The lambda receives the resolved values, not the raw arguments, together with
            // `changed` and `defaults`.
            composer.r()?.d = o0.e_2(
                state, modifierValue, padding, sizeValue, spacing, alignment, fling, scrollEnabled, adapter, snap,
                overscroll, content, changed, defaults
            )
        }

        // Fills the box scope with the theme background colour and hosts a View whose update step
        // is rebuilt from `uiState`.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun BackgroundView(uiState: PlayerUiState, composer: Composer, changed: Int) {
            composer.Y(961291056)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The scope object takes the 4/2 slot, and `uiState` takes 32/16.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(boxScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(uiState)) 32 else 16)
            }
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                // The modifier comes from `boxScope.b()` with AppColors.background in a
                // RectangleShape.
                val modifier = androidx.compose.foundation.a_2.b(
                    boxScope.b(),
                    (composer.j(ThemeLocals.colors) as AppColors).background,
                    RectangleShape
                )
                var factory = composer.K()
                val empty = Composer.Empty
                // The `l0_2(10)` factory is remembered once and never rebuilt.
                if (factory == empty) {
                    factory = l0_2(10)
                    composer.h0(factory)
                }
                val viewFactory = factory as (Context) -> View
                // The update lambda is rebuilt only when uiState's slot is exactly 32.
                val uiStateChanged = (dirty and 0x70) == 32
                var update = composer.K()
                if (uiStateChanged || update == empty) {
                    update = no.f0_2(uiState, 26)
                    composer.h0(update)
                }
                androidx.compose.ui.viewinterop.a_2.a(viewFactory, modifier, update as (View) -> Unit, composer, 6)
            } else {
                composer.Q()
            }
            // The lambda captures `uiState` and `changed`, with the constant 4.
            composer.r()?.d = com.dorbenor.app.ui.sounds.t0_2(uiState, changed, 4)
        }

        // Builds the player screen as a full-size clickable box. In order, it holds the background
        // view, a top bar, a column of icon buttons, a row of sound chips and an optional debug
        // button, each wired to the matching `eventHandler` method.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun PlayerScreen(uiState: PlayerUiState, eventHandler: PlayerEventHandler, composer: Composer, changed: Int) {
            composer.Y(1716525548)
            // `uiState` takes 4/2 and `eventHandler` takes 32/16. Both are always ORed in.
            val dirty = changed or (if (composer.f(uiState)) 4 else 2) or (if (composer.f(eventHandler)) 32 else 16)
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val base = Modifier
                // The chain applies `d_2.d(base, 1.0f)` first, then the background colour, then
                // the click handler.
                val fillModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                val colorsLocal = ThemeLocals.colors
                val backgroundColor = (composer.j(colorsLocal) as AppColors).background
                val rectangle = RectangleShape
                val backgroundModifier = androidx.compose.foundation.a_2.b(fillModifier, backgroundColor, rectangle)
                val rememberedSource = composer.K()
                val empty = Composer.Empty
                // The slot's value is reused when present. Otherwise `e1.b(composer)` supplies the
                // source.
                val interactionSource = (if (rememberedSource == empty) e1.b(composer) else rememberedSource) as MutableInteractionSource
                val handlerFlags = dirty and 0x70
                // Every handler lambda below is rebuilt exactly when this value is true, that is
                // when the handler's slot is 32.
                val handlerChanged = handlerFlags == 32
                var onScreenClick = composer.K()
                if (handlerChanged || onScreenClick == empty) {
                    onScreenClick = eventHandler::onScreenClicked
                    composer.h0(onScreenClick)
                }
                val clickableModifier = androidx.compose.foundation.c_2.b(
                    backgroundModifier, interactionSource, null, false, null, onScreenClick as () -> Unit, 28
                )
                // The outer node uses Alignment.TopStart. The later child nodes reuse
                // `constructor` and the setter values captured here.
                val boxPolicy = j0.p_2.d(Alignment.TopStart, false)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = v1.a_2.c(composer, clickableModifier)
                val constructor = androidx.compose.ui.node.k.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.k.f
                i1.b_2.z(composer, boxPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.k.e
                i1.b_2.z(composer, locals, setLocals)
                val setHash = androidx.compose.ui.node.k.g
                if (composer.S || composer.K() != hash) {
                    kotlin.collections.unsigned.a_2.u(hash, composer, hash, setHash)
                }
                val setModifier = androidx.compose.ui.node.k.d
                i1.b_2.z(composer, materialized, setModifier)
                // `alpha` is derived from `uiState.isUiVisible()`. Its value is read as a Number
                // to fade both the button column and the sound row.
                val alpha = z.d_2.b(op.g_2.A(0.0f, 3, uiState.isUiVisible()), null, null, composer, 0, 30)
                // Shifting by 3 moves uiState's 4/2 into BackgroundView's 32/16 slot. The 6 fills
                // the scope slot, so BackgroundView's own `changed and 6` test is false there.
                BackgroundView(uiState, composer, ((dirty shl 3) and 0x70) or 6)
                val topCenter = Alignment.Center
                // Innermost step first: full width, then `ot.c_2.l` with the `controlsVisible`
                // value, then the surface colour, then `c_2.a`, and finally the height
                // PlayerLayout.topBarHeight.
                val topBarModifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.animation.c_2.a(
                        androidx.compose.foundation.a_2.b(
                            ot.c_2.l(
                                androidx.compose.foundation.layout.d_2.e(base, 1.0f),
                                (uiState.controlsVisible as h1_2).value as Boolean,
                                z.c_2.k(0, 0, null, 7)
                            ),
                            (composer.j(colorsLocal) as AppColors).surface,
                            rectangle
                        ),
                        null, 3
                    ),
                    0.0f, PlayerLayout.topBarHeight, 1
                )
                // The content comes from `to.l_2(uiState, 1)` and is invoked with the box scope.
                // The debug button uses the same builder with 0.
                val topBarContent = q1.g_2.d(735161883, to.l_2(uiState, 1), composer)
                val topBarPolicy = j0.p_2.d(topCenter, false)
                val topBarHash = composer.T.hashCode()
                val topBarLocals = composer.l()
                val topBarMaterialized = v1.a_2.c(composer, topBarModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, topBarPolicy, setMeasurePolicy)
                i1.b_2.z(composer, topBarLocals, setLocals)
                if (composer.S || composer.K() != topBarHash) {
                    kotlin.collections.unsigned.a_2.u(topBarHash, composer, topBarHash, setHash)
                }
                i1.b_2.z(composer, topBarMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                topBarContent.invoke(boxScope, composer, 6)
                composer.p(true)
                val dimensLocal = ThemeLocals.dimens
                composer.j(dimensLocal)
                val buttonsArrangement = j0.k.g(Dimens.spacingXSmall)
                val fadedModifier = xg.h_2.e(base, (alpha.value as Number).toFloat())
                // When the UI is not visible, `ga.l_2.m` is applied to the faded modifier before
                // aligning it at BottomCenter.
                val alignedModifier = y9.a_2.I(
                    boxScope.a(if (!uiState.isUiVisible()) ga.l_2.m(fadedModifier) else fadedModifier, Alignment.BottomCenter)
                )
                composer.j(dimensLocal)
                val horizontalPadding = Dimens.paddingMedium
                val buttonsModifier = j0.e_2.j(
                    androidx.compose.foundation.layout.a_2.p(alignedModifier, horizontalPadding, 0.0f, 2)
                )
                val buttonsPolicy = j0.u_2.a(buttonsArrangement, Alignment.Start, composer, 0)
                val buttonsHash = composer.T.hashCode()
                val buttonsLocals = composer.l()
                val buttonsMaterialized = v1.a_2.c(composer, buttonsModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, buttonsPolicy, setMeasurePolicy)
                i1.b_2.z(composer, buttonsLocals, setLocals)
                if (composer.S || composer.K() != buttonsHash) {
                    kotlin.collections.unsigned.a_2.u(buttonsHash, composer, buttonsHash, setHash)
                }
                i1.b_2.z(composer, buttonsMaterialized, setModifier)
                // The four buttons appear in a fixed order: like, share, restart onboarding, then
                // music. Each uses buttonPadding and the theme's iconTint.
                val iconColor = (composer.j(colorsLocal) as AppColors).iconTint
                var onLikeClick = composer.K()
                if (handlerChanged || onLikeClick == empty) {
                    onLikeClick = eventHandler::onLikeClicked
                    composer.h0(onLikeClick)
                }
                composer.j(dimensLocal)
                val buttonPadding = Dimens.spacingMedium
                androidx.compose.material3.r_2.e(
                    onLikeClick as () -> Unit, androidx.compose.foundation.layout.a_2.n(base, buttonPadding), false, null,
                    null, q1.g_2.d(-1813714579, to.i_2(uiState, iconColor, 0), composer), composer, 1572864, 60
                )
                var onShareClick = composer.K()
                if (handlerChanged || onShareClick == empty) {
                    onShareClick = eventHandler::onShareClicked
                    composer.h0(onShareClick)
                }
                composer.j(dimensLocal)
                androidx.compose.material3.r_2.e(
                    onShareClick as () -> Unit, androidx.compose.foundation.layout.a_2.n(base, buttonPadding), false, null,
                    null, q1.g_2.d(-90674730, to.k(iconColor, 0, 0.toByte()), composer), composer, 1572864, 60
                )
                var onRestartOnboardingClick = composer.K()
                if (handlerChanged || onRestartOnboardingClick == empty) {
                    onRestartOnboardingClick = eventHandler::onRestartOnboardoingClicked
                    composer.h0(onRestartOnboardingClick)
                }
                composer.j(dimensLocal)
                androidx.compose.material3.r_2.e(
                    onRestartOnboardingClick as () -> Unit, androidx.compose.foundation.layout.a_2.n(base, buttonPadding),
                    false, null, null, q1.g_2.d(-1140046731, to.k(iconColor, 1, 0.toByte()), composer), composer,
                    1572864, 60
                )
                var onMusicClick = composer.K()
                if (handlerChanged || onMusicClick == empty) {
                    onMusicClick = eventHandler::onMusicClicked
                    composer.h0(onMusicClick)
                }
                composer.j(dimensLocal)
                androidx.compose.material3.r_2.e(
                    onMusicClick as () -> Unit, androidx.compose.foundation.layout.a_2.n(base, buttonPadding), false, null,
                    null, q1.g_2.d(2105548564, to.i_2(uiState, iconColor, 1), composer), composer, 1572864, 60
                )
                composer.p(true)
                // The sound row sits at BottomEnd with the same fade as the buttons, and also gets
                // `ga.l_2.m` when the UI is not visible.
                var soundsModifier = xg.h_2.e(boxScope.a(base, Alignment.BottomEnd), (alpha.value as Number).toFloat())
                if (!uiState.isUiVisible()) {
                    soundsModifier = ga.l_2.m(soundsModifier)
                }
                val semantics = pq.r_2(true, 2)
                val semanticsModifier = v1.a_2.a(soundsModifier, NoInspectorInfo, semantics)
                composer.j(dimensLocal)
                val paddedSoundsModifier = androidx.compose.foundation.layout.a_2.p(semanticsModifier, horizontalPadding, 0.0f, 2)
                composer.j(dimensLocal)
                val rowPolicy = g1_2.a(j0.k.g(Dimens.spacingTiny), Alignment.Top, composer, 0)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = v1.a_2.c(composer, paddedSoundsModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, rowPolicy, setMeasurePolicy)
                i1.b_2.z(composer, rowLocals, setLocals)
                if (composer.S || composer.K() != rowHash) {
                    kotlin.collections.unsigned.a_2.u(rowHash, composer, rowHash, setHash)
                }
                i1.b_2.z(composer, rowMaterialized, setModifier)
                composer.W(-858304485)
                // One chip is emitted per entry in the `sounds` value, in list order. An empty
                // list yields an empty row.
                for (sound in (uiState.sounds as h1_2).value as List<Sound>) {
                    // A chip's click lambda is rebuilt when the handler changes or when
                    // `composer.h(sound)` reports a change for that entry.
                    val soundChanged = (handlerFlags == 32) or composer.h(sound)
                    var onSoundClick = composer.K()
                    if (soundChanged || onSoundClick == empty) {
                        onSoundClick = r0_2(28, eventHandler, sound)
                        composer.h0(onSoundClick)
                    }
                    // A chip counts as selected when its sound equals `selection().selected` under
                    // `==`.
                    SoundChips.SoundChip(
                        onSoundClick as () -> Unit,
                        SoundChipModel(uiState.selection().state, sound),
                        sound == uiState.selection().selected,
                        composer,
                        0
                    )
                }
                composer.p(false)
                composer.p(true)
                // The debug button is emitted at CenterEnd only while the `debugOverlayVisible`
                // value is true. Both branches open a group so the calls stay balanced.
                if ((uiState.debugOverlayVisible as h1_2).value as Boolean) {
                    composer.W(-358944023)
                    var onDebugOverlayClick = composer.K()
                    if (handlerChanged || onDebugOverlayClick == empty) {
                        onDebugOverlayClick = eventHandler::onDebugOverlayClicked
                        composer.h0(onDebugOverlayClick)
                    }
                    androidx.compose.material3.r_2.b(
                        onDebugOverlayClick as () -> Unit, boxScope.a(base, Alignment.CenterEnd), false, null, null, null, null,
                        null, q1.g_2.d(-132054698, to.l_2(uiState, 0), composer), composer, 805306368, 508
                    )
                } else {
                    composer.W(-367505727)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.Q()
            }
            // The lambda captures `uiState`, `changed`, the constant 28 and `eventHandler`.
            composer.r()?.d = ko.y_2(uiState, changed, 28, eventHandler)
        }

        // Adds one `c_2` range over the first occurrence of the part to the receiver's `c` list.
        @JvmStatic
        fun androidx.compose.ui.text.d_2.addClickable(
            fullString: String,
            stringPartToAddClickable: String,
            clickable: s,
        ) {
            var start = 0
            val index = fullString.indexOf(stringPartToAddClickable)
            // Example: "Read terms here" with part "terms" gives index 5 and end 10. A missing
            // part gives index -1, so the range becomes 0 to the full length.
            var end = stringPartToAddClickable.length + index
            // When the part is not found the whole string becomes clickable.
            if (index >= 0 && end <= fullString.length) {
                start = index
            } else {
                end = fullString.length
            }
            // Only the first occurrence is covered. An empty part gives the zero-length range
            // 0..0.
            c.add(androidx.compose.ui.text.c_2(clickable, start, end, 8))
        }

        // Averages the within-day offset of each entry's timestamp, then applies that average to
        // the first entry's day.
        @JvmStatic
        fun averageTimeOfDay(list: List<HistoryEntry>, closure: (HistoryEntry) -> Long): Long {
            // An empty list returns the value derived from TimeProvider.now().
            val first = list.firstOrNull() ?: return la.l_2.n0(TimeProvider.now())
            // Seconds between the start of each entry's day and the entry itself.
            val offsets = list.map { entry ->
                val value = closure(entry)
                val startOfDay = nu.d_2.v0(la.l_2.j0(Double.NaN, value), nu.e_2.z)
                val time = la.l_2.k0(Double.NaN, value)
                startOfDay.k(time, ChronoUnit.SECONDS)
            }
            // This is a plain arithmetic mean of offsets, truncated by Long division. Example:
            // 3600 and 7201 average to 5400. Entries at 23:00 and 01:00 (82800 and 3600) average
            // to 43200, which is midday.
            val averageOffset = offsets.sum() / list.size
            // The day is taken from the first entry only, so entries on other days contribute just
            // their time of day.
            val result = nu.d_2.v0(la.l_2.j0(Double.NaN, closure(first)), nu.e_2.z).B0(averageOffset)
            return la.l_2.n0(result)
        }

        // Builds a Graph request to the app_indexing edge. It returns null when `tree` is null and
        // otherwise fills in the request parameters.
        @JvmStatic
        fun newAppIndexingRequest(tree: String?, accessToken: fa.b_2?, appId: String?): fa.v_2? {
            if (tree == null) {
                return null
            }
            // String.format prints a null `appId` as "null", giving "null/app_indexing". Locale.US
            // fixes the formatting.
            val graphPath = String.format(Locale.US, "%s/app_indexing", appId)
            val request = i1_2.x(accessToken, graphPath, null, null)
            // Existing parameters on the request are kept and extended rather than replaced.
            val params = request.d ?: Bundle()
            params.putString("tree", tree)
            val context = FacebookSdk.getApplicationContext()
            // A missing package yields an empty version string instead of an exception.
            val versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (exception: PackageManager.NameNotFoundException) {
                ""
            }
            params.putString("app_version", versionName)
            params.putString("platform", "android")
            params.putString("request_type", "app_indexing")
            if ("app_indexing" == "app_indexing") {
                params.putString("device_session_id", ia.d_2.a())
            }
            // The bundle is written back so a newly created one ends up attached to the request.
            request.d = params
            request.j(fa.r_2(1))
            return request
        }

        // Returns the expected type when `navType` is null or is that same instance, compared by
        // identity. Any other instance throws, with the argument type, the found type and
        // `value.data` in the message.
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkNavType(
            value: TypedValue,
            navType: w0_2?,
            expectedNavType: w0_2,
            argType: String?,
            foundType: String,
        ): w0_2 {
            if (navType != null && navType !== expectedNavType) {
                throw XmlPullParserException("Type is $argType but found $foundType: ${value.data}")
            }
            return navType ?: expectedNavType
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: t9.d_2,
            scale: Scale,
            allowInexactSize: Boolean,
        ): Bitmap {
            // Return the underlying bitmap if possible.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The target config is `config` when it is non-null and `v5.c_2.p` is false for
                // it. Otherwise it is ARGB_8888. Only a bitmap already in that config can be
                // returned as it is.
                if (bitmap.config == (if (config != null && !v5.c_2.p(config)) config else Bitmap.Config.ARGB_8888)) {
                    // With inexact sizes allowed, a matching bitmap is always returned without any
                    // size check.
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // When `size` equals `t9.d_2.c`, the bitmap's own dimensions are the target.
                    // Otherwise each side comes from `w9.f_2.d`.
                    val original = t9.d_2.c
                    val dstWidth = if (size == original) bitmap.width else w9.f_2.d(size.a, scale)
                    val dstHeight = if (size == original) bitmap.height else w9.f_2.d(size.b, scale)
                    // The original is returned only when the computed multiplier is exactly 1.0.
                    if (oa.e_2.t(bitmap.width, bitmap.height, dstWidth, dstHeight, scale) == 1.0) {
                        return bitmap
                    }
                }
            }

            // Draw the drawable into a bitmap.
            val mutated = drawable.mutate()
            var width = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
            // Drawables reporting no intrinsic size, such as a ColorDrawable with -1, fall back to
            // 512 on that side. Example: 0 × 0 becomes 512 × 512 before scaling.
            if (width <= 0) {
                width = 512
            }
            var height = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
            if (height <= 0) {
                height = 512
            }
            val original = t9.d_2.c
            val dstWidth = if (size == original) width else w9.f_2.d(size.a, scale)
            val dstHeight = if (size == original) height else w9.f_2.d(size.b, scale)
            // Example: a multiplier of 0.5 on 512 × 512 passes 256.0 for each side to `ur.d_2.a`.
            val multiplier = oa.e_2.t(width, height, dstWidth, dstHeight, scale)
            val scaledWidth = ur.d_2.a(width * multiplier)
            val scaledHeight = ur.d_2.a(multiplier * height)
            // The same config rule as the fast path applies, so both paths produce the same
            // config.
            val outBitmap = Bitmap.createBitmap(
                scaledWidth,
                scaledHeight,
                if (config == null || v5.c_2.p(config)) Bitmap.Config.ARGB_8888 else config
            )
            // The bounds are saved so the drawable can be drawn at the output size and then
            // restored, leaving callers' bounds unchanged.
            val oldBounds = mutated.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            mutated.setBounds(0, 0, scaledWidth, scaledHeight)
            mutated.draw(Canvas(outBitmap))
            mutated.setBounds(oldLeft, oldTop, oldRight, oldBottom)

            return outBitmap
        }

        /** Combines the version check and the mode check into flags: 1, 2, or 3 for both. */
        @JvmStatic
        fun combineFlags(mode: Int, version: t_2): Int {
            // The version counts as supported when `version.a(t_2.d)` is zero or more.
            val versionSupported = if (version.a(t_2.d) >= 0) 1 else 0
            val modeMatches = if (mode == 1) 1 else 0
            // The result equals versionSupported + 2 × modeMatches. Example: mode 1 with a
            // supported version gives 3, mode 1 alone gives 2, a supported version alone gives 1,
            // and neither gives 0.
            return if (modeMatches != 0 && versionSupported != 0) {
                3
            } else if (versionSupported != 0) {
                1
            } else if (modeMatches != 0) {
                2
            } else 0
        }

        /**
         * Provides a unique identifier for an app on a device. Generates a new value if and only if
         * it does not have a cached value already.
         *
         * @param context An Android [Context].
         *
         * @return A unique identifier GUID for the app installation on the device.
         */
        @JvmStatic
        fun getAnonymousDeviceId(context: Context): String {
            // Double-checked locking on `ga.j_2.c()`: the unsynchronized check skips the lock once
            // a value exists, and the inner check stops two threads from both generating an id.
            if (ga.j_2.a() == null) {
                synchronized(ga.j_2.c()) {
                    if (ga.j_2.a() == null) {
                        // The SharedPreferences value is tried first, so an id stored in an
                        // earlier process is reused.
                        val stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .getString("anonymousAppDeviceGUID", null)
                        // Each write to `ga.j_2.e` happens only when `za.a_2.b` is false for that
                        // class. A Throwable during the write goes to `za.a_2.a`.
                        if (!za.a_2.b(ga.j_2::class.java)) {
                            try {
                                ga.j_2.e = stored
                            } catch (throwable: Throwable) {
                                za.a_2.a(throwable, ga.j_2::class.java)
                            }
                        }
                        // A new id is generated only when none was stored or the store step left
                        // the field null.
                        if (ga.j_2.a() == null) {
                            val generated = "XZ" + UUID.randomUUID()
                            if (!za.a_2.b(ga.j_2::class.java)) {
                                try {
                                    ga.j_2.e = generated
                                } catch (throwable: Throwable) {
                                    za.a_2.a(throwable, ga.j_2::class.java)
                                }
                            }
                            // apply() writes asynchronously. The value stored is whatever
                            // `ga.j_2.a()` returns after the assignment attempt.
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                                .putString("anonymousAppDeviceGUID", ga.j_2.a())
                                .apply()
                        }
                    }
                }
            }

            // checkNotNull throws IllegalStateException if the field is still null, for example
            // when both writes were skipped.
            return checkNotNull(ga.j_2.a())
        }

        // Unwraps nested `xs.z0_2` descriptors through their `a` until a `vs.b_2` is found and
        // returns its `b`. Any other descriptor type yields null.
        @JvmStatic
        fun findKClass(descriptor: SerialDescriptor): zr.c_2? {
            if (descriptor is vs.b_2) {
                return descriptor.b
            }
            if (descriptor is xs.z0_2) {
                return findKClass(descriptor.a)
            }
            return null
        }

    }
}
