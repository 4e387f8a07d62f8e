/*
 * Builds the hero area of an insights card inside a ConstraintLayoutScope. The hero image fills
 * the parent and shimmers while its painter is loading. When showPlaceholder is true, a second
 * element is built from badgeBackground, CircleShape and a text label. Each run writes
 * recomposeTrigger, clears the scope and creates its references again, then hands updateBlock to
 * i1.b_2.h only if the scope's helpersHashCode changed during the rebuild.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insights.ui

import i1.*
import androidx.compose.foundation.text.selection.p1_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.layout.k
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import app.holder.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import j0.p_2
import coil.compose.AsyncImagePainter as h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.constraintlayout.compose.ConstrainScope
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.CircleShape

/**
 * Every argument comes from InsightsCardContent: showPlaceholder is the card's isNew flag,
 * recomposeTrigger is its never-equal remeasure state, and updateBlock is its ToggleLambda.
 */
class InsightsCardBody(
    val recomposeTrigger: MutableState<Any?>,
    val constraintScope: ConstraintLayoutScope,
    val updateBlock: () -> Unit,
    val heroImage: h_2,
    val showPlaceholder: Boolean,
    val theme: AppDimens,
    val shimmer: Shimmer
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of p2 equal 2 and z() returns true, everything below is bypassed
        // in favour of Q(); any other flags rebuild the layout.
        if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
            composer.Q()
        } else {
            // The state uses neverEqualPolicy, so assigning Unit over an existing Unit still
            // counts as a change each time this branch runs.
            recomposeTrigger.value = Unit
            val scope = constraintScope
            // State is captured before reset() clears the scope. If it differs after the children are
            // built, updateBlock runs as an effect.
            val currentState = scope.helpersHashCode
            scope.reset()
            composer.W(-1099476178)
            // Because reset() runs first, the references are created afresh each run; hero is the
            // first and placeholder the second, so swapping the two component calls swaps which
            // element each block constrains.
            val refs = scope.createRefs()
            val hero = refs.component1()
            val placeholder = refs.component2()
            composer.W(-1559478677)
            val empty = m_2.a
            // Only when K() returns the sentinel m_2.a is the stateless ConstrainToParent chosen
            // and passed to h0; any other value K() returns is cast and used as the hero's
            // constraint block.
            var constrainBlock = composer.K()
            if (constrainBlock === empty) {
                constrainBlock = ConstrainToParent
                composer.h0(constrainBlock)
            }
            val base = Modifier
            val heroConstrained = with(scope) { base.constrainAs(hero, constrainBlock as (ConstrainScope) -> Unit) }

            // Hero image, shimmering while the painter is loading
            val painter = heroImage
            // Shimmer is applied only while the painter's state is Loading; any other state shows
            // the plain constrained image.
            val shimmerModifier = if (painter.state is h_2.State.Loading) {
                val shimmered: @Composable (Modifier) -> Modifier = { it.shimmer(shimmer) }
                (shimmered as (Modifier, Composer, Int) -> Modifier).invoke(heroConstrained, composer, 0)
            } else {
                heroConstrained
            }
            composer.p(false)
            ia.i_2.f(painter, shimmerModifier, "", null, k.a, 0.0f, composer, 24960, 104)

            if (showPlaceholder) {
                composer.W(-1098995679)
                val dimens = theme
                val dimensChanged = composer.h(dimens)
                var placeholderBlock = composer.K()
                // Unlike the hero block, this one is also rebuilt with p1_2 whenever h(dimens)
                // returns true, since it is built from the current AppDimens.
                if (dimensChanged || placeholderBlock === empty) {
                    placeholderBlock = p1_2(dimens, 4)
                    composer.h0(placeholderBlock)
                }
                val placeholderModifier = androidx.compose.foundation.a_2.a(
                    with(scope) { base.constrainAs(placeholder, placeholderBlock as (ConstrainScope) -> Unit) },
                    SolidColor(AppColors.palette.badgeBackground),
                    CircleShape,
                    4
                )
                // The constrained modifier, combined with badgeBackground and CircleShape, is
                // passed with InsightsStyles.rowHeight (48) to d_2.o.
                val sizedModifier = androidx.compose.foundation.layout.d_2.o(placeholderModifier, InsightsStyles.rowHeight)
                val measurePolicy = p_2.d(Alignment.Center, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = v1.a_2.c(composer, sizedModifier)
                val factory = androidx.compose.ui.node.k.b
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                val setCompositeKeyHash = androidx.compose.ui.node.k.g
                if (composer.S || composer.K() != compositeKeyHash) {
                    kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                // The label comes from a fixed string resource and is drawn in
                // TextStyles.textStyleD.
                val label = a.a_2.P(2131952780, composer)
                composer.j(ThemeUtils.localTextStyles)
                ua_2.d(
                    label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyles.textStyleD, composer, 0, 0, 131070
                )
                composer.p(true)
            } else {
                composer.W(-1102440275)
            }
            // These two p(false) calls match the W at 93 or 134, whichever branch ran, and the one
            // at 65, so the sequence lines up either way.
            composer.p(false)
            composer.p(false)
            if (scope.helpersHashCode != currentState) {
                i1.b_2.h(updateBlock, composer)
            }
        }
        return Unit
    }
}
