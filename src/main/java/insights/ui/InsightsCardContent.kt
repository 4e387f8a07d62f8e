/*
 * Renders one insights card: a hero region laid out as a ConstraintLayout, followed by a padded
 * column with the uppercase category label and the article text. The constraint objects are built
 * only when their slot yields the sentinel m_2.a: a measurer from the current Density, a
 * ConstraintLayoutScope, a Boolean tracker, a ConstraintSetForInlineDsl and a never-equal
 * remeasure state. BarMeasurePolicy gets the state, measurer, set and tracker. ToggleLambda gets
 * the tracker and set. InsightsCardBody gets the state, the scope and ToggleLambda. Measurement
 * and content therefore work on the same objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insights.ui

import i1.*
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ua_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.v_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.t_2
import app.compose.callbacks.ComposeFunction3
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import app.logview.InsightArticle
import com.dorbenor.ui.bar.BarMeasurePolicy
import com.dorbenor.ui.bar.ConstraintApplyLambda
import com.dorbenor.ui.bar.ToggleLambda
import com.valentinilk.shimmer.Shimmer
import app.holder.h1_2
import app.holder.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.MutableState
import j0.k
import j0.u_2
import coil.compose.AsyncImagePainter as h_2
import java.util.Locale
import q1.g_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * isNew decides whether the hero shows its badge; a null maxLines leaves the text unlimited, while
 * a number fixes both its minimum and maximum line count.
 */
class InsightsCardContent(
    val heroImage: h_2,
    val isNew: Boolean,
    val shimmer: Shimmer,
    val category: InsightArticle.Category,
    val maxLines: Int?,
    val text: String
) : ComposeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // Content is built only when N returns true for bit 0 of changed and for whether bits 0x11
        // differ from 16; otherwise Q() runs and nothing below is emitted.
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
            val dimens = composer.j(ThemeUtils.localDimens) as AppDimens
            val base = Modifier

            // Hero image laid out in a ConstraintLayout
            val imageModifier = androidx.compose.foundation.layout.a_2.e(base, 2.3648648f)
            composer.W(-1003410150)
            composer.W(212064437)
            composer.p(false)
            val density = composer.j(LocalDensity) as Density
            val empty = m_2.a

            // Each object below follows one rule: a new one is created and passed to h0 only when
            // K() returns the sentinel m_2.a; otherwise the returned value is cast and used as is,
            // so these reads must keep their order between runs.
            var measurerSlot = composer.K()
            if (measurerSlot === empty) {
                // The measurer takes the Density read above only when first created; a later
                // density change does not replace it here.
                measurerSlot = t_2(density)
                composer.h0(measurerSlot)
            }
            val measurer = measurerSlot as t_2

            var scopeSlot = composer.K()
            if (scopeSlot === empty) {
                scopeSlot = ConstraintLayoutScope()
                composer.h0(scopeSlot)
            }
            val scope = scopeSlot as ConstraintLayoutScope

            var trackerSlot = composer.K()
            if (trackerSlot === empty) {
                trackerSlot = i1.b_2.t(false)
                composer.h0(trackerSlot)
            }
            val contentTracker = trackerSlot as MutableState<Any?>

            var constraintSetSlot = composer.K()
            if (constraintSetSlot === empty) {
                constraintSetSlot = ConstraintSetForInlineDsl(scope)
                composer.h0(constraintSetSlot)
            }
            val constraintSet = constraintSetSlot as ConstraintSetForInlineDsl

            var remeasureSlot = composer.K()
            if (remeasureSlot === empty) {
                i1.b_2.u()
                // neverEqualPolicy makes every write count as a change, even Unit over Unit, which
                // InsightsCardBody relies on when it assigns Unit on each run.
                val state = h1_2(Unit, neverEqualPolicy())
                composer.h0(state)
                remeasureSlot = state
            }
            val remeasureRequester = remeasureSlot as MutableState<Any?>

            // The policy is rebuilt whenever h(measurer) or d(257) is true, so it wraps the
            // current measurer with the shared state, set and tracker.
            val measurerChanged = composer.h(measurer) or composer.d(257)
            var policySlot = composer.K()
            if (measurerChanged || policySlot === empty) {
                policySlot = BarMeasurePolicy(remeasureRequester, measurer, constraintSet, contentTracker, 6)
                composer.h0(policySlot)
            }
            val measurePolicy = policySlot as MeasurePolicy

            var helpersSlot = composer.K()
            if (helpersSlot === empty) {
                // This becomes updateBlock in InsightsCardBody, which passes it on only when the
                // scope's helpersHashCode changed while the children were built.
                helpersSlot = ToggleLambda(contentTracker as androidx.compose.runtime.MutableState<Boolean>, constraintSet, 6)
                composer.h0(helpersSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val onHelpersChanged = helpersSlot as () -> Unit

            val semanticsChanged = composer.h(measurer)
            var semanticsSlot = composer.K()
            // The semantics block wraps the measurer, so like the measure policy it is rebuilt
            // whenever h(measurer) is true.
            if (semanticsChanged || semanticsSlot === empty) {
                semanticsSlot = ConstraintApplyLambda(measurer, 6)
                composer.h0(semanticsSlot)
            }
            // The body lambda goes to g_2.d under a fixed key; isNew becomes the body's
            // showPlaceholder and dimens comes from ThemeUtils.localDimens.
            v_2.a(
                imageModifier.semantics(false, semanticsSlot as SemanticsPropertyReceiver.() -> Unit),
                g_2.d(
                    1200550679,
                    InsightsCardBody(remeasureRequester, scope, onHelpersChanged, heroImage, isNew, dimens, shimmer),
                    composer
                ),
                measurePolicy,
                composer,
                48
            )
            // Matches the W at 201; the W at 202 was already matched at 203.
            composer.p(false)

            val padding = AppDimens.contentPadding
            // The column gets AppDimens.contentPadding on all four sides, and its policy is built
            // from k.g(AppDimens.itemSpacing) and Alignment.Start.
            val columnModifier = androidx.compose.foundation.layout.a_2.m(base, PaddingValues(padding, padding, padding, padding))
            val columnPolicy = u_2.a(k.g(AppDimens.itemSpacing), Alignment.Start, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = v1.a_2.c(composer, columnModifier)
            val factory = androidx.compose.ui.node.k.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, columnPolicy, androidx.compose.ui.node.k.f)
            i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
            val setCompositeKeyHash = androidx.compose.ui.node.k.g
            if (composer.S || composer.K() != compositeKeyHash) {
                kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)

            // Category label
            val categoryString = a.a_2.P(InsightsStyles.categoryStringRes(category), composer).uppercase(Locale.ROOT)
            // categoryColor and categoryStringRes both branch on the same ordinal, so the label
            // text and its colour stay in step.
            val categoryColor = InsightsStyles.categoryColor(category, composer)
            ua_2.d(
                categoryString, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.a(TextStyles.textStyleB, categoryColor, 0L, null, null, null, 0L, 0, 0L, null, null, 0, 16777214),
                composer, 0, 0, 131070
            )

            // Text, with optional line limits
            val minLines = maxLines ?: 1
            // With maxLines = 3 both limits passed are 3; with null the text gets Int.MAX_VALUE as
            // maximum and 1 as minimum.
            val effectiveMaxLines = maxLines ?: Int.MAX_VALUE
            ua_2.d(
                text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, effectiveMaxLines, minLines, null,
                TextStyles.textStyleF, composer, 0, 0, 81918
            )
            // Pairs with the a0 call at 286 and closes the column after both texts.
            composer.p(true)
        } else {
            composer.Q()
        }
        return Unit
    }
}
