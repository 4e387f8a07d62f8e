/*
 * Renders composable content in one of two ways chosen by kind, taking the composer and the
 * changed flags as its two arguments. Kind 0 lays out an icon and a text column in a constraint
 * layout scope, split by a vertical guideline at the spec's fraction: the icon ends at the
 * guideline, and the column runs from it to the parent's end. Its constraint blocks are remembered
 * and rebuilt only when the guideline or margin changes. The stored action runs as a side effect
 * when the scope's state differs after layout. Kind 1 passes its stored arguments on to a
 * crossfade.
 */
package app.sleep.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.r_2
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLContainer
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLString
import androidx.compose.runtime.internal.ComposableLambda
import layout.Arrangements
import layout.ColumnPolicies
import androidx.compose.animation.core.FiniteAnimationSpec
import resources.Strings
import androidx.compose.runtime.Composer
import i1.*
import androidx.compose.runtime.MutableState
import runtime.RuntimeFunctions
import spacing.Spacers
import text.TextFormatting
import app.theme3.AppColors
import theme.Dimens
import theme.ThemeLocals
import theme.Typography
import toolkit.Toolkit
import ui.Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.Modifier
import widgets.Widgets

/**
 * Both constructors share these fields, and each field means something different per kind; kind 1,
 * for example, keeps the crossfade target in pair and its content in representation.
 */
class GuidelineContent private constructor(
  val kind: Int,
  val pair: Any?,
  val matrixScope: Any?,
  val action: Any?,
  val bounds: Any?,
  val primaryArg: Int,
  val secondaryArg: Int,
  val representation: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * For kind 0, iconRes becomes primaryArg and titleRes becomes secondaryArg, while representation
   * is the description text.
   */
  constructor(
    pair: MutableState<Unit>,
    matrixScope: ConstraintLayoutScope,
    action: () -> Unit,
    bounds: GuidelineSpec,
    iconRes: Int,
    titleRes: Int,
    representation: CharSequence,
  ) : this(0, pair, matrixScope, action, bounds, iconRes, titleRes, representation)

  /**
   * For kind 1, changed and defaults land in primaryArg and secondaryArg, and the modifier, spec
   * and label land in matrixScope, action and bounds.
   */
  constructor(
    targetState: Any?,
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    label: String,
    content: ComposableLambda,
    changed: Int,
    defaults: Int,
  ) : this(1, targetState, modifier, animationSpec, label, changed, defaults, content)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val scope = matrixScope as ConstraintLayoutScope
        val spec = bounds as GuidelineSpec
        // When the low two bits equal 2, nothing has changed, so a skipping composer jumps past
        // the whole group.
        if ((changed and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          (pair as MutableState<Unit>).value = Unit
          // This is read before any layout work so that the check at the end can tell whether
          // building this content changed it.
          val previousHelpersHash = scope.b
          scope.i()
          composer.startReplaceGroup(1750725712)
          val refs = scope.h().b as ConstraintLayoutScope
          val iconRef = refs.g()
          val textRef = refs.g()
          val fraction = spec.guidelineFraction
          // Vertical guideline placed at the given fraction from the start
          val helperId = scope.d++
          val guidelineRef = r_2(helperId)
          // The percent entry is an array of "start" and the fraction, so a fraction of 0.3 gives
          // ["start", 0.3], measured from the start edge.
          val percent: CLContainer = CLArray(CharArray(0))
          percent.add(CLString.from("start"))
          percent.add(CLNumber(fraction))
          val container = scope.a(guidelineRef)
          container.putString("type", "vGuideline")
          container.put("percent", percent)
          scope.d(3)
          scope.d(fraction.hashCode())
          val guideline = h_2(helperId, 0, guidelineRef)
          val dimensLocal = ThemeLocals.dimens
          composer.consume(dimensLocal)
          val margin = Dimens.guidelineMargin
          val colorsLocal = ThemeLocals.colors
          val tint = (composer.consume(colorsLocal) as AppColors).iconTint
          val iconSize = spec.iconSize
          val root = EmptyModifier.INSTANCE
          val iconModifier = androidx.compose.foundation.layout.a_2.e(
            androidx.compose.foundation.layout.d_2.o(root, iconSize), 1.0f
          )
          // Remembered slots are read in a fixed order, icon first and then text, so both blocks
          // must keep this order; each block is rebuilt only when the guideline or margin changes.
          val iconInvalid = composer.changed(guideline) or composer.changedFloat(margin)
          var iconConstraints = composer.rememberedValue()
          val empty = Composer.Empty
          // Empty means this is the first composition, when no block has been stored yet.
          if (iconInvalid || iconConstraints === empty) {
            iconConstraints = ConstrainAsLambda(guideline, 0)
            composer.updateRememberedValue(iconConstraints)
          }
          val constrainedIcon = ConstraintLayoutScope.f(iconModifier, iconRef, iconConstraints as (ConstrainScope) -> Unit)
          val contentScale = androidx.compose.ui.layout.k.d
          Widgets.icon(primaryArg, constrainedIcon, tint, contentScale, composer, 3072, 16)
          val textInvalid = composer.changed(guideline) or composer.changedFloat(margin)
          var textConstraints = composer.rememberedValue()
          if (textInvalid || textConstraints === empty) {
            textConstraints = ConstrainAsLambda(guideline, 1)
            composer.updateRememberedValue(textConstraints)
          }
          val constrainedText = ConstraintLayoutScope.f(root, textRef, textConstraints as (ConstrainScope) -> Unit)
          // Column with the title and the description
          val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 0)
          val hash = composer.compoundKeyHash.hashCode()
          val localMap = composer.currentCompositionLocalMap()
          val materialized = ComposedModifiers.materialize(composer, constrainedText)
          val factory = androidx.compose.ui.node.k.b
          composer.startReusableNode()
          // When inserting, a new layout node is created from the factory; otherwise the node
          // already at this position is reused.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          RuntimeFunctions.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
          RuntimeFunctions.set(composer, localMap, androidx.compose.ui.node.k.e)
          val setHash = androidx.compose.ui.node.k.g
          // The hash is written only on insertion or when it differs from the remembered one,
          // which skips redundant updates.
          if (composer.inserting || composer.rememberedValue() != hash) {
            kotlin.collections.unsigned.a_2.u(hash, composer, hash, setHash)
          }
          RuntimeFunctions.set(composer, materialized, androidx.compose.ui.node.k.d)
          // The title comes from the string resource in secondaryArg and is formatted before
          // display.
          val title = TextFormatting.format(Strings.stringResource(secondaryArg, composer))
          val titleColor = (composer.consume(colorsLocal) as AppColors).text.primary()
          val typographyLocal = ThemeLocals.typography
          composer.consume(typographyLocal)
          Toolkit.text(title, root, titleColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, null, Typography.title, composer, 48, 3120,
            120824)
          composer.consume(dimensLocal)
          Spacers.vertical(Dimens.titleSpacing, composer, 0)
          composer.consume(typographyLocal)
          val bodyStyle = Typography.body
          val descriptionModifier = androidx.compose.foundation.layout.d_2.b(root, 0.0f, spec.textPadding, 1)
          Toolkit.text(representation as CharSequence, descriptionModifier, 0L, 0L, 0L, null, 0L, 0, false, 2, 0, null, null,
            bodyStyle, composer, 0, 3072, 122876)
          // These close the node and then the replace group opened at the start; leaving either
          // open would unbalance the composer's groups.
          composer.end(true)
          composer.end(false)
          // The action runs as a side effect only when scope.b differs from the value it had
          // before layout.
          if (scope.b != previousHelpersHash) {
            RuntimeFunctions.sideEffect(action as () -> Unit, composer)
          }
        }
      }
      else -> {
        val composer = p1 as Composer
        // Kind 1 passes on the stored target, modifier, spec, label and content, with bit 1 set in
        // the changed mask.
        Widgets.crossfade(
          pair,
          matrixScope as Modifier,
          action as FiniteAnimationSpec<Float>,
          bounds as String,
          representation as ComposableLambda,
          composer,
          RuntimeFunctions.updateChangedFlags(primaryArg or 1),
          secondaryArg,
        )
      }
    }
    return Unit
  }
}
