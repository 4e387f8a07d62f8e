package app.ui.composables

import i1.*
import androidx.compose.ui.unit.LayoutDirection
import com.dorbenor.app.ui.model.CustomSoundUiItem
import androidx.compose.runtime.Composer
import app.subscription.SubscriptionImages
import app.lambda2.SoundScapeSizes
import androidx.compose.ui.Alignment

// Two-argument lambdas merged into one class: [kind] selects the body, [captured] holds its captured value.
class ComposeLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    constructor(customSound: CustomSoundUiItem) : this(customSound, 26) {
        val iconSize = SoundScapeSizes.ICON_SIZE
    }

    /**
     * The middle Int is discarded; only captured and kind are kept.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Each kind casts captured and the arguments to fixed types, so pairing a kind with a
        // value of another type fails with ClassCastException on the first call.
        return when (kind) {
            20 -> (captured as Alignment.Horizontal).align(0, arg1 as Int, (arg2 as LayoutDirection))
            else -> {
                val c = captured as SubscriptionImages
                c.showDolphinImage(i1.b_2.D(1), arg1 as Composer)
                Unit
            }
        }
    }
}
