/*
 * Composes a counted set of clickable boxes inside a ConstraintLayout scope. invoke keeps an array
 * of count references that is remembered across runs and rebuilt when count changes, and lets
 * content constrain these references as a packed chain. It then provides a ripple setting around
 * the constrained content lambda and emits one box per index. Each box is padded, clipped, tied to
 * its reference and filled by itemContent. If the scope's helpers hash after composing differs
 * from the value before, onDisposed is passed on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import androidx.compose.material3.n7_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.draw.clip
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.layout.LayoutHelperBase
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Color

/**
 * Constraint layout content: one clickable box per index, placed by [content] and drawn by [itemContent].
 */
class RepeatedItemsContent(
    val visibleState: MutableState<Any?>,
    val scope: ConstraintLayoutScope,
    val onDisposed: Function0<*>,
    val count: Int,
    val content: LayoutHelperBase,
    val offsetState: MutableState<Any?>,
    val paddings: ThumbConfig,
    val interactionSource: MutableInteractionSource,
    val spacing: State<Any?>,
    val sizeState: MutableState<Any?>,
    val enabled: Boolean,
    val indexState: MutableState<Any?>,
    val itemContent: q1.b_2,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed are 2 (no change and no force) and the
        // composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            visibleState.value = Unit
            // helpersHashCode is read before the reset, so the check at the end shows whether
            // creating the refs, the chain and the items changed the helpers.
            val startId = scope.helpersHashCode
            scope.reset()
            composer.startReplaceGroup(-143723948)
            composer.startReplaceGroup(5004770)
            val countChanged = composer.changed(count)
            var cachedRefs = composer.rememberedValue()
            val empty = Composer.Empty
            // The refs are rebuilt after a reset whenever count changes; for example, count 3
            // gives three refs. Otherwise the same array is reused, so each item keeps its
            // reference across recompositions.
            if (countChanged || cachedRefs === empty) {
                scope.reset()
                cachedRefs = Array(count) { scope.createRef() }
                composer.updateRememberedValue(cachedRefs)
            }
            val refs = cachedRefs as Array<ConstrainedLayoutReference>
            composer.endReplaceGroup()

            // parentRef is created after the cached refs on every run and is passed only to
            // ConstrainedContentLambda.
            val parentRef = scope.createRef()
            content.applyConstraints(scope, refs, ChainStyle.Packed)

            val rippleLocal = o7_2.a
            composer.startReplaceGroup(274656353)
            val contentColor = (composer.consume(androidx.compose.material3.LocalContentColor) as Color).value.toLong()
            // RippleAlpha takes the dragged, focused, hovered and pressed alpha in that order.
            val rippleAlpha = androidx.compose.material.ripple.RippleAlpha(0.2f, 0.12f, 0.04f, 0.1f)
            val rippleConfiguration = n7_2(contentColor, rippleAlpha)
            composer.endReplaceGroup()
            val provided = rippleLocal provides rippleConfiguration
            i1.b_2.a(
                provided,
                q1.g_2.d(
                    -255350485,
                    ConstrainedContentLambda(scope, content, offsetState, paddings, interactionSource, parentRef, spacing, sizeState),
                    composer
                ),
                composer,
                56
            )

            composer.startReplaceGroup(-558794771)
            // Each index runs the same sequence of groups, so its remembered click action and
            // constrain block keep a fixed slot position on every run.
            for (i in 0 until count) {
                val itemAlignment = Alignment.Center
                val itemModifier = content.getAnchor(count)
                val config = paddings
                val decorated = androidx.compose.foundation.layout.a_2.n(itemModifier, config.padding)
                    .clip(config.shape)
                composer.startReplaceGroup(-1633490746)
                val state = indexState
                // The click action is rebuilt when indexState or i changes, and it holds both of
                // them.
                val clickChanged = composer.changed(state) or composer.changed(i)
                var cachedClick = composer.rememberedValue()
                if (clickChanged || cachedClick === empty) {
                    cachedClick = ResetSelectionAction(i, state)
                    composer.updateRememberedValue(cachedClick)
                }
                val onClick = cachedClick as () -> Unit
                composer.endReplaceGroup()
                val clickable = androidx.compose.foundation.c_2.d(decorated, enabled, null, null, onClick, 6)
                val itemRef = refs[i]
                composer.startReplaceGroup(1849434622)
                var cachedBlock = composer.rememberedValue()
                // The constrain block is remembered once, with no keys, so every item gets
                // ConstrainAsLambda.ConstrainAsDefault. Where an item lands depends on the
                // constraints that content applied to its ref earlier.
                if (cachedBlock === empty) {
                    cachedBlock = ConstrainAsLambda.ConstrainAsDefault
                    composer.updateRememberedValue(cachedBlock)
                }
                val constrainBlock = cachedBlock as (ConstrainScope) -> Unit
                composer.endReplaceGroup()
                val constrained = with(scope) { clickable.constrainAs(itemRef, constrainBlock) }

                // Box node holding the item
                val measurePolicy = j0.p_2.d(itemAlignment, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = v1.a_2.c(composer, constrained)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                i1.b_2.z(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                i1.b_2.z(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.b_2.z(composer, materialized, ComposeUiNode.SetModifier)
                // itemContent receives the index i and changed 0, and it is composed as the child
                // of this item's box node.
                itemContent.invoke(i, composer, 0)
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            // Helpers changed while composing the content
            if (scope.helpersHashCode != startId) {
                i1.b_2.h(onDisposed, composer)
            }
        }
    }
}
