/*
 * One four-argument lambda class draws three kinds of content, chosen by kind. Kind 0 draws a
 * canvas for one phase using a captured SaveHandler. Kind 1 draws an insight article taken from a
 * captured list at the given index. Any other kind lays out a row for a SoundCategory2: an icon, a
 * weighted title, and optional shuffle and duration badges. Each branch casts captured to its own
 * type, so kind and captured must match or a ClassCastException is thrown.
 */
package app.chart

import i1.*
import androidx.compose.foundation.layout.LayoutWeightElement
import app.helpers.AppHelpers
import app.logview.InsightArticleContent
import app.sound.category.SoundCategory2
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import app.ui.compose.ComposeHelpers
import app.ui.text.TextUtils
import app.util4.UiUtilsKt
import com.dorbenor.app.R
import com.dorbenor.ui.chart.PriraLorChartPhase
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class PhaseItemContent(val captured: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * This constructor uses kind 2, so the else branch runs and casts onPlayPause back to () ->
     * Unit.
     */
    constructor(onPlayPause: () -> Unit) : this(onPlayPause, 2)

    override fun invoke(value1: Any?, value2: Any?, value3: Any?, value4: Any?): Any? = when (kind) {
        0 -> {
            value1 as y.k
            val phase = value2 as PriraLorChartPhase?
            val composer = value3 as Composer
            val flags = (value4 as Number).toInt()
            val onPhase = captured as SaveHandler
            // Worked cases: with flags 0x20, the check (flags and 0x30) == 32 makes the result
            // true at once. With flags 0, 0 xor 0x30 is 48, which is above 32, so composer.d with
            // the phase ordinal (or -1 for null) decides. With flags 0x30 the xor is 0, so only
            // composer.h(onPhase) counts.
            val cacheKey = composer.h(onPhase) or
                ((((flags and 0x70) xor 0x30) > 32 && composer.d(phase?.ordinal ?: -1)) || (flags and 0x30) == 32)
            var rememberedCallback = composer.K()
            // The callback is rebuilt only when cacheKey is set or the stored slot still holds the
            // Composer.Empty marker.
            if (cacheKey || rememberedCallback == Composer.Empty) {
                // The draw lambda z_2(2, onPhase, phase) binds the handler to this particular
                // phase.
                rememberedCallback = androidx.compose.material3.internal.z_2(2, onPhase, phase)
                composer.h0(rememberedCallback)
            }
            UiUtilsKt.canvas(Modifier, rememberedCallback as (Any?) -> Unit, composer, 6)
            Unit
        }
        1 -> {
            val scope = value1 as androidx.compose.foundation.lazy.LazyItemScope
            val index = (value2 as Number).toInt()
            val composer = value3 as Composer
            val flags = (value4 as Number).toInt()
            // When flags and 6 is zero, 4 or 2 is added from composer.f(scope). When flags and
            // 0x30 is zero, 32 is added if composer.d(index) is true, and 16 otherwise.
            var effectiveBitmask = if ((flags and 6) == 0) {
                flags or (if (composer.f(scope)) 4 else 2)
            } else {
                flags
            }
            if ((flags and 0x30) == 0) {
                effectiveBitmask = effectiveBitmask or (if (!composer.d(index)) 16 else 32)
            }
            // For example, 2 | 16 gives 0x12, and 0x12 and 0x93 is 18, not 146, so the item is
            // drawn.
            if (composer.N(effectiveBitmask and 1, (effectiveBitmask and 0x93) != 146)) {
                // index must be within the captured list, and the element at that index must be an
                // InsightArticleContent.
                val item = (captured as List<*>)[index] as InsightArticleContent
                composer.W(1018392113)
                AppHelpers.insightItem(item.icon, item.title, item.text, composer, 0)
                composer.p(false)
            } else {
                composer.Q()
            }
            Unit
        }
        else -> {
            value1 as y.k
            val item = value2 as SoundCategory2
            val composer = value3 as Composer
            (value4 as Number).toInt()
            val alignment = Alignment.CenterVertically
            // Half of spacingMedium is used twice: as the row's horizontal spacing, and as an
            // argument to a_2.r for the title's modifier.
            val spacing = AppDimens.spacingMedium / 2
            val spacedBy = j0.k.g(spacing)
            val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
            val onPlayPause = captured as () -> Unit
            val rowPolicy = j0.g1_2.a(spacedBy, alignment, composer, 48)
            // hash is later compared with composer.K(). a_2.u is called with hash when composer.S
            // is true or when the two values differ.
            val hash = composer.T.hashCode()
            val pendingModifier = composer.l()
            val modifiedModifier = v1.a_2.c(composer, modifier)
            val factory = androidx.compose.ui.node.k.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, rowPolicy, androidx.compose.ui.node.k.f)
            i1.b_2.z(composer, pendingModifier, androidx.compose.ui.node.k.e)
            val metaComposable = androidx.compose.ui.node.k.g
            if (composer.S || composer.K() != hash) {
                kotlin.collections.unsigned.a_2.u(hash, composer, hash, metaComposable)
            }
            i1.b_2.z(composer, modifiedModifier, androidx.compose.ui.node.k.d)
            val icon = item.iconRes
            val duration = item.duration
            val shuffle = item.shuffleCount
            ComposeHelpers.icon(icon, null, 0L, null, composer, 0, 30)
            val title = item.title
            composer.j(ThemeUtils.localTextStyles) as TextStyles
            val textStyle = TextStyles.body
            val titleModifier = androidx.compose.foundation.layout.a_2.r(Modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
            // 1.0f passes this weight check, so the title gets LayoutWeightElement with weight
            // 1.0f and fill false.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            TextUtils.text(
                title,
                titleModifier.s(LayoutWeightElement(1.0f, false)),
                0L,
                0L,
                0L,
                null,
                0L,
                2,
                false,
                2,
                0,
                null,
                null,
                textStyle,
                composer,
                0,
                3120,
                120828,
            )
            // The shuffle badge shows shuffleCount as text and has no action. The duration badge,
            // below, receives onPlayPause. When a badge is absent, both branches emit the same W
            // key, and each branch is closed by its own p(false).
            if (shuffle != null) {
                composer.W(312788630)
                UiUtilsKt.iconBadge(null, shuffle.toString(), R.drawable.ic_shuffle, composer, 6)
            } else {
                composer.W(302647817)
            }
            composer.p(false)
            if (duration != null) {
                composer.W(312987495)
                UiUtilsKt.iconBadge(onPlayPause, duration.toString(), R.drawable.ic_stopwatch, composer, 0)
            } else {
                composer.W(302647817)
            }
            composer.p(false)
            // p(true) is the last call and comes after both badge branches have closed.
            composer.p(true)
            Unit
        }
    }
}
