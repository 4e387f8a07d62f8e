/*
 * Provides a fully rounded shape, a slide animation spec and a composable that draws a toggle
 * label. DrawLabel picks the label's text, color and style from whether it is selected. It then
 * registers a restart block so that it can recompose with the same arguments.
 */
package app.sleep.ui

import androidx.compose.ui.text.TextStyle
import graphics.Color
import deferred.AnimationSpecs
import restart.RestartBlock
import androidx.compose.runtime.Composer
import i1.*
import selection.Selectable
import shape.PercentCornerSize
import shape.RoundedCornerShape
import app.theme3.AppColors
import theme.Dimens
import theme.ThemeLocals
import theme.Typography
import toolkit.Toolkit
import ui.Alignments
import androidx.compose.ui.Modifier.Companion as EmptyModifier

object LabelComposables {
  @JvmField
  val CustomCircleBottomShape: RoundedCornerShape

  init {
    // Setting 100 percent on every corner rounds the shape as far as its size allows.
    val corner = PercentCornerSize(100)
    CustomCircleBottomShape = RoundedCornerShape(corner, corner, corner, corner)
  }

  @JvmField
  val SlideAnimation = AnimationSpecs.tween(500, 0, null, 6)

  fun DrawLabel(representation: CharSequence, selected: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(-915384835)
    // Bit 4 marks a changed representation and bit 2 an unchanged one; bits 32 and 16 do the same
    // for selected.
    val dirty = changed or (if (composer.changedInstance(representation)) 4 else 2) or
      (if (composer.changedBoolean(selected)) 32 else 16)
    // 146 is 2 + 16 + 128 under mask 0x93; when dirty matches it, the second argument is false and
    // the body may be skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
      // Unselected labels show only their first character
      val label: CharSequence = if (selected) {
        representation
      } else {
        // Representation must not be empty here; for example, "Monday" becomes "M".
        representation.subSequence(0, 1).toString()
      }
      val color = (Selectable.pick((composer.consume(ThemeLocals.colors) as AppColors).toggleColors, selected, false, 6) as Color).value
      composer.consume(ThemeLocals.typography)
      val style = Selectable.pick(Typography.toggleStyles, false, selected, 5) as TextStyle
      val modifier = androidx.compose.foundation.layout.d_2.c(
        androidx.compose.animation.c_2.a(EmptyModifier.INSTANCE, SlideAnimation, 2), 1.0f
      )
      composer.consume(ThemeLocals.dimens)
      Toolkit.text(
        label,
        androidx.compose.foundation.layout.d_2.x(
          androidx.compose.foundation.layout.a_2.p(modifier, Dimens.labelPadding, 0.0f, 2), Alignments.labelAlignment, 2
        ),
        color, 0L, 0L, null, 0L, 0, false, 1, 0, null, null, style, composer, 0, 3072, 122872
      )
    } else {
      composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
      scope.block = RestartBlock(this, representation, selected, changed, 1)
    }
  }
}
