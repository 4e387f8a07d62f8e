/*
 * Wraps three captured values in a two-argument function that is called with a composer and a
 * changed-flags number, and picks one of three bodies by variant. Variant 0 and the fallback cast
 * the values and pass them on with freshly computed flags; the incoming number is read but not
 * used. Variant 1 passes host, slot and content to SubcomposeContent only when the composer says
 * to execute. Otherwise it skips to the end of the group.
 */
package app.color

import androidx.compose.ui.node.v1_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.holder.ComposerUpdater
import app.layout.Padding
import app.subcompose.SubcomposeHelpers
import app.subcompose.SubcomposeHost
import app.subcompose.SubcomposeSlot
import kotlin.jvm.internal.Lambda

class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val variant: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(flags: Int, variant: Int, first: Any?, second: Any?, third: Any?) : super(2) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                android.support.v4.media.session.a_2.p(
                    first as SectionModel?, second as Modifier?, third as Padding?, composer,
                    ComposerUpdater.updateChangedFlags(385)
                )
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The first argument is true unless the low two bits of changed equal 2. For
                // example, changed = 6 gives 6 and 3 = 2, so whether the body runs is left to the
                // composer.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SubcomposeHelpers.SubcomposeContent(
                        first as SubcomposeHost?, second as SubcomposeSlot?,
                        third as Function2<Any?, Any?, Unit>?, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                SubcomposeHelpers.SubcomposeContent(
                    first as v1_2?, second as SubcomposeSlot?,
                    third as Function2<Any?, Any?, Unit>?, composer, ComposerUpdater.updateChangedFlags(1)
                )
                Unit
            }
        }
    }

    /**
     * Fixes variant to 1, so invoke sends host, slot and content through the gated
     * SubcomposeContent call.
     */
    constructor(host: SubcomposeHost?, slot: SubcomposeSlot?, content: Function2<*, *, *>?) : super(2) {
        variant = 1
        first = host
        second = slot
        third = content
    }
}
