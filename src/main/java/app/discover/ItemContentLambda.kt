/*
 * Renders one row of a lazy list of Discover cards: for the given index it reads a
 * DiscoverItemHolder from values and shows a DiscoverItemButton whose click passes that holder's
 * item to the captured BarState. Only kind 0 is handled; any other kind throws
 * NoWhenBranchMatchedException.
 */
package app.discover

import i1.*
import app.compose.callbacks.ComposeFunction4
import cards.DiscoverCards
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Composer

class ItemContentLambda(
    val kind: Int,
    val values: Any?,
    val captured: Any?
) : ComposeFunction4, Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int

                // A captured value that is not a BarState throws ClassCastException here.
                val capturedState = captured as BarState
                // Marks which arguments changed since the last composition
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // With no bit of 0x30 set in changed, dirty gains 32 or 16 from composer.d(index);
                // e.g. changed = 0 with both checks false gives dirty = 2 or 16 = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // The second argument is false only when dirty and 0x93 equals 146; for dirty = 18
                // it is 18, so true is passed.
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    // The index must lie within values, and its element must be a
                    // DiscoverItemHolder, or this line throws.
                    val typeState = (values as ImmutableList<*>).get(index) as DiscoverItemHolder
                    composer.W(-968444010)
                    val item = typeState.item
                    val invalid = composer.f(typeState) or composer.h(capturedState)
                    var onClick = composer.K()
                    // A new click lambda is made and stored only when typeState or capturedState
                    // changed, or K() returned the Composer.Empty marker; otherwise the stored lambda is
                    // reused.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { capturedState.onItemClick(typeState.item) }
                        composer.h0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DiscoverCards.DiscoverItemButton(item, onClick as Function0<Unit>, composer, 0)
                    composer.p(false)
                } else {
                    composer.Q()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
