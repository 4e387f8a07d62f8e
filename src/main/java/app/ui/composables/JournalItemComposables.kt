/*
 * Lays out one journal entry as a clickable row holding a leading icon, a weighted column with the
 * date and text, and a trailing element, reading spacing and padding from the `AppDimens` value at
 * `ThemeUtils.localDimens`. The row and column nodes are built the same way: policy, locals, hash
 * and modifier are gathered, then written onto the node in that order. The caller's `changed` mask
 * is widened with bits for `item` and `onClick`, and that result gates the whole body. When
 * `composer.r()` returns a scope, it gets an `ItemRestartLambda` that stores the original
 * arguments.
 */
package app.ui.composables

import i1.*
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.ua_2
import buttons.AppButtons
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import app.ui.compose.WheelPicker
import d3.p_2
import drawables.Drawables
import androidx.compose.runtime.Composer
import j0.g1_2
import j0.k
import j0.u_2
import recompose.ItemRestartLambda
import strings.Strings
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.coroutines3.AppUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Created once at top level, so every `JournalItem` call passes this same object as the content of
 * the icon button in the no-item branch.
 */
@JvmField
val lambdaInstance: q1.b_2 = q1.b_2(-1973016634, ComposableLambdaDispatcher(0), false)

fun JournalItem(
    item: DreamDiaryUiItem?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.Y(1319610228)
    // The item bits (mask 6) are filled only when the caller left them zero: 4 if
    // `composer.h(item)` is true, else 2; for `changed` = 0 and a true result, this gives 4.
    val dirtyItem = if ((changed and 6) == 0) changed or (if (composer.h(item)) 4 else 2) else changed
    // The `onClick` bits (mask 0x30) are filled the same way with 32 or 16; for example, 4 and a
    // false result give `dirty` = 20.
    val dirty = if ((changed and 0x30) == 0) dirtyItem or (if (composer.h(onClick)) 32 else 16) else dirtyItem
    // 0x13 keeps bits 0, 1 and 4, so the test is false only for bits 1 and 4 set with bit 0 clear:
    // `dirty` = 18 gives false, while 20 gives 16, which is true.
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val centerVertically = Alignment.CenterVertically
        val dimensionsLocal = ThemeUtils.localDimens
        val arrangement = k.g((composer.j(dimensionsLocal) as AppDimens).itemSpacing)
        val base = Modifier
        val clickable = androidx.compose.foundation.c_2.d(base, false, null, null, onClick, 15)
        val paddingVertical = (composer.j(dimensionsLocal) as AppDimens).itemPaddingVertical
        val padded = androidx.compose.foundation.layout.a_2.o(
            clickable,
            (composer.j(dimensionsLocal) as AppDimens).itemPaddingHorizontal,
            paddingVertical,
        )

        // Row node: leading icon, text column and trailing action
        val rowPolicy = g1_2.a(arrangement, centerVertically, composer, 48)
        // This hash is compared with `composer.K()` below and written only when `composer.S` is
        // true or the two differ.
        val rowHash = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.l()
        val rowModifier = v1.a_2.c(composer, padded)
        val constructor = androidx.compose.ui.node.k.b
        // When `composer.S` is true, the node is created through `constructor`; otherwise `k0()`
        // is called, and the setters after this run in both cases.
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.k.f
        i1.b_2.z(composer, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.k.e
        i1.b_2.z(composer, rowLocals, setLocals)
        val setHash = androidx.compose.ui.node.k.g
        if (composer.S || composer.K() != rowHash) {
            kotlin.collections.unsigned.a_2.u(rowHash, composer, rowHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.k.d
        i1.b_2.z(composer, rowModifier, setModifier)

        val painter = Drawables.painter(R.drawable.ic_dream_journal, 0, composer)
        val iconPadding = (composer.j(dimensionsLocal) as AppDimens).itemPaddingVertical
        AppUtils.image(
            painter,
            null,
            androidx.compose.foundation.layout.d_2.o(
                androidx.compose.foundation.layout.a_2.p(base, iconPadding, 0.0f, 2),
                JournalItemDefaults.iconSize,
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120,
        )

        // Weight must be positive
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val weighted = androidx.compose.foundation.layout.d_2.v(LayoutWeightElement(1.0f, true), centerVertically, 2)

        // Column node with the date and the entry text
        val columnPolicy = u_2.a(k.c, Alignment.Start, composer, 0)
        val columnHash = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifier = v1.a_2.c(composer, weighted)
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, columnPolicy, setMeasurePolicy)
        i1.b_2.z(composer, columnLocals, setLocals)
        if (composer.S || composer.K() != columnHash) {
            kotlin.collections.unsigned.a_2.u(columnHash, composer, columnHash, setHash)
        }
        i1.b_2.z(composer, columnModifier, setModifier)

        // Both branches call `W` with distinct keys, and the `p(false)` after the if/else follows
        // either one, so the calls stay paired.
        if (item != null) {
            composer.W(1697409294)
            val date = item.date
            val titleStyle = (composer.j(ThemeUtils.localTextStyles) as TextStyles).titleStyle
            ua_2.d(date, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131070)
        } else {
            composer.W(1694680550)
        }
        composer.p(false)

        // A fixed string resource is shown when `item` is null or its `text` is null.
        var text: String? = item?.text
        if (text == null) {
            composer.W(1717327557)
            text = Strings.resource(2131953871, composer)
        } else {
            composer.W(1717327030)
        }
        composer.p(false)
        val bodyStyle = (composer.j(ThemeUtils.localTextStyles) as TextStyles).bodyStyle
        ua_2.d(
            text,
            null,
            (composer.j(ThemeUtils.localColors) as ThemeColorsAdapter).textSecondary,
            0L,
            p_2(1),
            null,
            0L,
            null,
            0L,
            2,
            false,
            2,
            0,
            null,
            bodyStyle,
            composer,
            0,
            24960,
            110554,
        )
        // Closing the column here makes the trailing element below a sibling of the column inside
        // the row.
        composer.p(true)

        // An existing item gets `JournalItemDefaults.Trailing`, and a missing one gets a
        // 0.75-scaled icon button that calls `onClick`.
        if (item != null) {
            composer.W(764893546)
            JournalItemDefaults.Trailing(0, composer)
            composer.p(false)
        } else {
            composer.W(764943115)
            // The flags move `onClick`'s bits into the first slot: for `dirty` = 36, the shift
            // gives 4, the mask keeps 4, and the result is 0x30004.
            AppButtons.iconButton(
                onClick,
                WheelPicker.scale(base, 0.75f, 0.75f),
                false,
                lambdaInstance,
                composer,
                ((dirty shr 3) and 0xe) or 0x30000,
                28,
            )
            composer.p(false)
        }
        composer.p(true)
    } else {
        // When the gate is false, only `composer.Q()` runs and no row is emitted.
        composer.Q()
    }
    val scope = composer.r()
    if (scope != null) {
        // The lambda receives the caller's `changed`, not `dirty`.
        scope.d = ItemRestartLambda(item, changed, 1, onClick)
    }
}
