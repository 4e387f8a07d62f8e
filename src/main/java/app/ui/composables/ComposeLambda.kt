/*
 * Runs one of three two-argument lambda bodies picked by an integer kind: a horizontal-alignment
 * offset, a themed circular sound icon, or a subscription image. Callers get the Compose-style
 * lambda through the Function2 interface, and every body casts its captured value and arguments to
 * the types that body expects.
 */
package app.ui.composables

import i1.*
import androidx.compose.ui.unit.LayoutDirection
import com.dorbenor.app.ui.model.CustomSoundUiItem
import androidx.compose.runtime.Composer
import app.subscription.SubscriptionImages
import app.lambda2.SoundScapeSizes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import app.modifiers.ModifierExtensions
import app.theme3.AppDimens
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.ui.util2.ViewUtils

// Two-argument lambdas merged into one class: [kind] selects the body, [captured] holds its captured value.
class ComposeLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the item with kind 26, so invoke runs the icon body.
     */
    constructor(customSound: CustomSoundUiItem) : this(customSound, 26) {
        val iconSize = SoundScapeSizes.ICON_SIZE
    }

    /**
     * The middle Int is discarded; only captured and kind are kept.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Any kind other than 20 or 26 falls to the else body, which needs a SubscriptionImages
        // capture or the cast throws.
        return when (kind) {
            // Aligns content of size 0 inside width arg1, so centered alignment with arg1 = 100
            // yields 50.
            20 -> (captured as Alignment.Horizontal).align(0, arg1 as Int, (arg2 as LayoutDirection))
            26 -> {
                val c = captured as CustomSoundUiItem
                val iconSize = SoundScapeSizes.ICON_SIZE
                val composer = arg1 as Composer
                // arg2 = 2 gives false; arg2 = 3 gives true.
                val changed = (arg2 as Int) and 3 != 2
                if (composer.N(arg2 and 1, changed)) {
                    val painter = ViewUtils.painterResource(c.customSound.iconRes, 0, composer)
                    // Each modifier wraps the previous one, so the padding ends up outermost.
                    val imageModifier = ModifierExtensions.clipToShape(
                        androidx.compose.foundation.layout.d_2.o(Modifier, SoundScapeSizes.SPACING),
                        CircleShape
                    )
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        imageModifier,
                        (composer.j(ThemeUtils.LocalAppColors) as ThemeColorsAdapter).whiteFaint,
                        RectangleShape
                    )
                    val dimens = composer.j(ThemeUtils.LocalAppDimens) as AppDimens
                    l8.v_2.n(
                        painter,
                        "",
                        androidx.compose.foundation.layout.a_2.n(backgroundModifier, dimens.iconPadding),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            else -> {
                val c = captured as SubscriptionImages
                // arg2 is never read in this body.
                c.showDolphinImage(i1.b_2.D(1), arg1 as Composer)
                Unit
            }
        }
    }
}
