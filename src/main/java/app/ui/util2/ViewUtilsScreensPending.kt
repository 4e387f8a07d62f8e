// Members of ViewUtilsScreens whose callers are not built yet (FaqItemContent: app/callback/FaqArticleLambda.java;
// SelectableSurface: none built); kept out of the build (not-built.txt). Moved verbatim from ViewUtilsScreens.kt with the
// imports that only they use; move each back when its caller compiles.
package app.ui.util2

import b2.*
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.*
import appbar.AppBars
import classification.ClassificationManager
import classification.ClassificationResult
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.faq.FaqItem
import d0.b1_2
import d0.c1_2
import app.gesture.o0_2
import f5.s
import f5.t_2
import faq.FaqEventHandler
import faq.FaqTextBody
import flows.DerivedFlow
import grid.SlotsCalculation
import h2.h0_2
import j0.u_2
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import logging.Logger
import ls.d1
import m0.b0_2
import m0.z_2
import modifiers.ScrollEffects
import org.xmlpull.v1.XmlPullParserException
import preferences.FlagStore
import theme.Dimensions
import theme.ThemeLocals
import typography.Texts
import u5.y_2
import uistate.UiState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Holds two static entry points with the same shape: each folds its own change bits into the
 * incoming flags, either emits its content or only calls r.Q, and finally hands r.r() a restart
 * lambda that calls the same function again.
 */
class ViewUtilsScreensPending {
    companion object {
        @JvmStatic
        fun FaqItemContent(uiState: UiState, eventHandler: FaqEventHandler, r: r_2, changed: Int) {
            r.Y(1_439_142_602)

            // changed1 starts from the caller's flags, and the bits ORed in below never clear a
            // bit the caller already set.
            var changed1 = changed
            // Each parameter takes its own bits: 4 when it changed and 2 when it did not.
            changed1 = changed1 or (if (r.f(uiState)) 4 else 2) or if (r.f(eventHandler)) 32 else 16

            // Masked with 19 (bits 0, 1 and 4), the second argument is false only for the value
            // 18, that is both parameters reporting 2 and 16 with bit 0 clear; any set bit 0 gives
            // 19 or more and so true.
            if (r.N(changed1 and 1, (changed1 and 19) != 18)) {
                val rememberConstraintsSizeResolver = Modifier
                val modifier = j0.e_2.j(androidx.compose.foundation.layout.d_2.d(rememberConstraintsSizeResolver, 1.0f))

                val columnVerticalArrangement = j0.k.c
                val centerHorizontally = Alignment.Start

                // The same arrangement and alignment also build the inner column's measure policy
                // further down, so both columns lay out alike.
                val columnMeasurePolicy = u_2.a(columnVerticalArrangement, centerHorizontally, r, 0)

                val columnCurrentCompositeKeyHash = r.T.hashCode()
                val columnCurrentRecomposeScope = r.l()
                val columnModifier = v1.a_2.c(r, modifier)

                // firstItem goes to r.k only when r.S is true, otherwise r.k0 runs; the inner
                // column repeats the same branch.
                val firstItem = androidx.compose.ui.node.k.b
                r.a0()
                if (r.S) {
                    r.k(firstItem)
                } else {
                    r.k0()
                }
                val setter = androidx.compose.ui.node.k.f
                // Measure policy, recompose scope, key hash and modifier are passed in this order,
                // and the inner column repeats that order.
                i1.b_2.z(r, columnMeasurePolicy, setter)
                val updateType = androidx.compose.ui.node.k.e
                i1.b_2.z(r, columnCurrentRecomposeScope, updateType)
                val logEntry = androidx.compose.ui.node.k.g
                // Kotlin's != compares by equals, so the boxed hash is passed on when r.S is true
                // or when r.K() returns any other value.
                if (r.S || r.K() != Integer.valueOf(columnCurrentCompositeKeyHash)) {
                    kotlin.collections.unsigned.a_2.u(
                        columnCurrentCompositeKeyHash,
                        r,
                        columnCurrentCompositeKeyHash,
                        logEntry
                    )
                }
                val uniqueId = androidx.compose.ui.node.k.d
                i1.b_2.z(r, columnModifier, uniqueId)

                var cachedButtonHandler: Any? = r.K()
                // The click reference is rebuilt only when eventHandler's bits report a change, or
                // on first composition.
                if ((changed1 and 0x70) == 32 || cachedButtonHandler == m_2.a) {
                    cachedButtonHandler = eventHandler::onButtonClicked
                    r.h0(cachedButtonHandler)
                }
                // The bar's title goes in as a numeric resource id, while the item's own title is
                // resolved through P before it reaches heading.
                AppBars.titleBar(
                    2_131_952_213,
                    cachedButtonHandler as Function0<Unit>,
                    null,
                    r,
                    0
                )

                // This throws ClassCastException when the content is not a FaqItem.
                val itemData = uiState.content as FaqItem
                // Unlike content, the body is not cast; its type is tested before the paragraph.
                val itemBody = itemData.body
                val scrollState = la.l_2.T(r)
                // scrollState feeds both this scroll modifier and fadingEdges, so both read the
                // same position.
                val closeModifier = la.l_2.e0(rememberConstraintsSizeResolver, scrollState, true)
                val compositionLocal = ThemeLocals.LocalDimensions

                // screenPadding is read twice from the same local: once for fadingEdges and once
                // as the bottom inset of the inner column.
                val endPadding = (r.j(compositionLocal) as Dimensions).screenPadding
                val topPadding = ScrollEffects.fadingEdges(closeModifier, scrollState, endPadding, 4)
                val bottomPadding = (r.j(compositionLocal) as Dimensions).screenPadding
                // Of the four values passed, only bottomPadding is non-zero.
                val innerModifier = androidx.compose.foundation.layout.a_2.r(topPadding, 0f, 0f, 0f, bottomPadding, 7)

                val innerMeasurePolicy = u_2.a(columnVerticalArrangement, centerHorizontally, r, 0)

                val innerCurrentCompositeKeyHash = r.T.hashCode()
                val innerCurrentRecomposeScope = r.l()
                val innerSelectorModifier = v1.a_2.c(r, innerModifier)

                r.a0()
                if (r.S) {
                    r.k(firstItem)
                } else {
                    r.k0()
                }

                i1.b_2.z(r, innerMeasurePolicy, setter)
                i1.b_2.z(r, innerCurrentRecomposeScope, updateType)
                if (r.S || r.K() != Integer.valueOf(innerCurrentCompositeKeyHash)) {
                    kotlin.collections.unsigned.a_2.u(
                        innerCurrentCompositeKeyHash,
                        r,
                        innerCurrentCompositeKeyHash,
                        logEntry
                    )
                }
                i1.b_2.z(r, innerSelectorModifier, uniqueId)

                val localizedItemTitle = a.a_2.P(itemData.titleRes, r)
                // The heading renders for every item; only the paragraph depends on the body's
                // type.
                Texts.heading(localizedItemTitle, null, null, 0L, r, 0, 14)
                // The two branches use different group keys. A body that is not a FaqTextBody
                // renders only the heading.
                if (itemBody is FaqTextBody) {
                    r.W(-1_381_876_505)
                    val description = a.a_2.P(itemBody.textRes, r)
                    Texts.paragraph(null, description, r, 6)
                } else {
                    r.W(-1_383_516_188)
                }
                // Three r.p calls close the branch, one with false and two with true, after the
                // two r.a0 calls that opened the outer and inner columns.
                r.p(false)
                r.p(true)
                r.p(true)
            } else {
                r.Q()
            }
            // The lambda captures changed, not changed1, so the parameter bits are worked out
            // again on each rerun.
            val scope = r.r()
            if (scope != null) {
                // The restart reruns with the low bit of changed set.
                scope.d = { composer, _ -> FaqItemContent(uiState, eventHandler, composer, changed or 1) }
            }
        }

        /**
         * Collects change bits for each parameter, swaps in a new grid state and zero padding when
         * the defaults mask asks for them, builds or reuses the fling and slot objects, and passes
         * everything to a.a_2.f with two repacked flag words.
         */
        @JvmStatic
        fun SelectableSurface(
            columns: m0.a_2,
            modifier: Modifier,
            state: z_2,
            contentPadding: PaddingValues,
            verticalArrangement: j0.j_2,
            horizontalArrangement: j0.h_2,
            flingBehavior: o0_2,
            userScrollEnabled: Boolean,
            overscrollEffect: b1_2,
            content: Function1<Any?, Unit>,
            r: r_2,
            changed: Int,
            defaults: Int
        ) {
            r.Y(-2_072_102_870)

            // columns fills bits 1 to 2 (4 or 2) and modifier bits 4 to 5 (32 or 16); state
            // follows with 256 or 128.
            val flags = changed or (if (r.f(columns)) 4 else 2) or if (r.f(modifier)) 32 else 16

            var gridState = state
            // When bit 4 of defaults is set, the caller's state is not compared, and a fresh state
            // replaces it further down.
            val flags2 = flags or if ((defaults and 4) == 0) {
                if (r.f(state)) 256 else 128
            } else {
                128
            }

            // For example, defaults of 12 sets bits 4 and 8, so state is reported as 128 and
            // padding as 3_072 without either being compared.
            val paddingDefaulted = defaults and 8
            var padding = contentPadding
            // When padding is defaulted, it is not compared, and zero padding is used instead.
            val flags3 = if (paddingDefaulted != 0) {
                flags2 or 3_072
            } else {
                flags2 or if (r.f(contentPadding)) 2_048 else 1_024
            }

            var flags4 = flags3 or 24_576
            // The mask 196_608 covers bits 16 and 17; when the caller set either, its bits for
            // verticalArrangement stand and no comparison is made. Bits 19 and 20 (0x180_000) work
            // the same for horizontalArrangement.
            if ((changed and 196_608) == 0) {
                flags4 = flags4 or if (r.f(verticalArrangement)) 131_072 else 65_536
            }

            var flags5 = (if ((changed and 0x180_000) == 0) {
                flags4 or if (r.f(horizontalArrangement)) 1_048_576 else 524_288
            } else {
                flags4
            }) or 0x16_400_000

            // content's bits, 4 or 2, sit in a word of their own that both the skip test and the
            // second packed word read.
            val contentFlags = if (r.h(content)) 4 else 2

            val fling: o0_2
            val overscroll: b1_2
            var scrollEnabled = userScrollEnabled
            // The mask 0x12492493 includes bit 0, so any set bit 0 passes; a contentFlags of 4
            // also passes, since 4 and 3 is 0.
            if (r.N(flags5 and 1, (0x12492493 and flags5) != 306_783_378 || (contentFlags and 3) != 2)) {
                r.S()
                val emptyValue = m_2.a
                val effectiveFlags: Int
                // Taken when bit 0 of changed is set and r.x() is false: the caller's fling,
                // overscroll and userScrollEnabled are kept, and a defaulted state has its bits
                // 0x380 cleared.
                if ((changed and 1) != 0 && !r.x()) {
                    r.Q()
                    fling = flingBehavior
                    // 0x8e3fffff clears bits 22 to 24 and 28 to 30 of the flags.
                    effectiveFlags = (if ((defaults and 4) != 0) flags5 and 0x380.inv() else flags5) and 0x8e3fffff.toInt()
                    overscroll = overscrollEffect
                } else {
                    // On this path fling and overscroll are built here, and scrollEnabled becomes
                    // true whatever userScrollEnabled held.
                    if ((defaults and 4) != 0) {
                        // Clearing 0x380 (bits 7 to 9) drops the bits reported for the caller's
                        // state, which is replaced here.
                        gridState = b0_2.a(0, 3, r)
                        flags5 = flags5 and 0x380.inv()
                    }
                    if (paddingDefaulted != 0) {
                        val zero = 0f
                        padding = PaddingValues(zero.dp, zero.dp, zero.dp, zero.dp)
                    }
                    val decaySpec = y.b1_2.a(r)
                    val decayChanged = r.f(decaySpec)
                    var cachedFling = r.K()
                    // The fling behaviour is rebuilt only when the decay spec changes.
                    if (decayChanged || cachedFling == emptyValue) {
                        cachedFling = f0.j_2(decaySpec)
                        r.h0(cachedFling)
                    }
                    fling = cachedFling as f0.j_2
                    overscroll = c1_2.a(r)
                    effectiveFlags = flags5 and 0x8e3fffff.toInt()
                    scrollEnabled = true
                }
                r.q()

                // Shifting by 15 moves horizontalArrangement's bits from 19 to 21 down to 4 to 6;
                // for example 1_048_576 becomes 32, while columns' 4 stays 4.
                val keyFlags = (effectiveFlags and 0xe) or ((effectiveFlags shr 15) and 0x70)
                // A group of 4 (or 32) counts as changed; r.f is asked again only when the group
                // xor 6 (or 0x30) exceeds 4 (or 32), as for a group of 0; a group of 2 (or 16)
                // counts as unchanged.
                val slotsChanged =
                    ((((keyFlags and 0xe) xor 6) > 4 && r.f(columns)) || (keyFlags and 6) == 4) or
                        ((((keyFlags and 0x70) xor 0x30) > 32 && r.f(horizontalArrangement)) || (keyFlags and 0x30) == 32)
                var cachedSlots = r.K()
                // Slots are recomputed only when columns or horizontalArrangement change, or on
                // first composition.
                if (slotsChanged || cachedSlots == emptyValue) {
                    cachedSlots = m0.c_2(SlotsCalculation(4, columns, horizontalArrangement))
                    r.h0(cachedSlots)
                }
                val slots = cachedSlots as m0.c_2
                // Shifting by three moves each group down: modifier's 32 becomes 4 under the mask
                // 0xe, and state's 256 becomes 32 under 0x70.
                val shifted = effectiveFlags shr 3
                a.a_2.f(
                    modifier,
                    gridState,
                    slots,
                    padding,
                    fling,
                    scrollEnabled,
                    overscroll,
                    verticalArrangement,
                    horizontalArrangement,
                    content,
                    r,
                    (shifted and 0x70) or ((shifted and 0xe) or 0x30000) or (effectiveFlags and 0x1c00) or 0xc06000 or
                        ((effectiveFlags shl 12) and 0x70000000),
                    ((effectiveFlags shr 18) and 0xe) or ((contentFlags shl 3) and 0x70)
                )
            } else {
                // When skipped, the restart lambda gets the caller's fling and overscroll;
                // gridState, padding and scrollEnabled also keep their incoming values.
                r.Q()
                fling = flingBehavior
                overscroll = overscrollEffect
            }
            val scope = r.r()
            if (scope != null) {
                // The restart receives any substituted gridState, padding, fling, overscroll and
                // scrollEnabled, together with the original changed and defaults.
                scope.d = m0.e_2(
                    columns,
                    modifier,
                    gridState,
                    padding,
                    verticalArrangement,
                    horizontalArrangement,
                    fling,
                    scrollEnabled,
                    overscroll,
                    content,
                    changed,
                    defaults
                )
            }
        }

    }
}
