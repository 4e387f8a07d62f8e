/*
 * Groups composable helpers that build change-bit masks from their arguments, call composer.Q()
 * when every slot reads unchanged and z() is true, and otherwise forward to layout calls. Each one
 * ends by giving the object from composer.r(), when non-null, a value built from the same
 * arguments and the original i. StatefulSection and LabelText compute every slot themselves, while
 * ItemPicker keeps the slots the caller already filled. The last three helpers are plain
 * functions: two throw IllegalStateException for a non-Json decoder or encoder, and one wraps a
 * modifier with an alpha.
 */
package app.ui.compose

import i1.*
import androidx.compose.material3.r8_2
import androidx.compose.material3.ua_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import kotlinx.serialization.encoding.Decoder
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

object SliderHelpers {
    @JvmStatic
    fun StatefulSection(
        clock: TimePickerState,
        modifier: Modifier,
        enabled: Boolean,
        config: TimePickerContentConfig,
        composer: Composer,
        i: Int
    ) {
        composer.Y(-474535981)
        // Each argument gets its own two-bit slot (4/2, 32/16, 256/128 and 2048/1024), ORed over i
        // without checking what i already holds.
        val dirty = (if (composer.h(clock)) 4 else 2) or i or (if (composer.f(modifier)) 32 else 16) or
            (if (composer.g(enabled)) 256 else 128) or (if (composer.f(config)) 2048 else 1024)
        // 0x493 keeps the low bit of each slot plus bit 1. With all four arguments unchanged and i
        // at 0 the mask is 2|16|128|1024 = 1170. A changed clock makes it 1172, which masks to
        // 1168 and runs the body.
        if ((dirty and 0x493) == 1170 && composer.z()) {
            composer.Q()
        } else {
            // (dirty shr 3) and 0xe moves the modifier slot into the callee's first slot: a
            // changed modifier, 32, becomes 4.
            j0.e_2.a(
                modifier,
                Alignment.Center,
                q1.g_2.d(745017513, r8_2(3, config, clock, enabled), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0xc30,
                4
            )
        }
        val s1 = composer.r()
        if (s1 != null) {
            s1.d = cq.StatefulSectionRestart(clock, modifier, enabled, config, i)
        }
    }

    fun LabelText(
        text: androidx.compose.ui.text.AnnotatedString,
        config: TimePickerContentConfig,
        modifier: Modifier,
        composer: Composer,
        i: Int
    ) {
        composer.Y(283970028)
        // The modifier slot is fixed at 0x180 and never compared, so only text and config decide
        // the skip; 0x93 keeps bits 128 (always set), 16, 2 and 1.
        val dirty = i or (if (composer.f(text)) 4 else 2) or (if (composer.f(config)) 32 else 16) or 0x180
        val usedModifier: Modifier
        if ((dirty and 0x93) == 146 && composer.z()) {
            composer.Q()
            usedModifier = modifier
        } else {
            // The text is sized to config.cellHeight, aligned with Alignment.CenterVertically and
            // drawn with config.cellTextStyle; only its own bits, dirty and 0xe, are forwarded.
            val style = config.cellTextStyle
            val height = config.cellHeight
            val base = Modifier
            ua_2.c(
                text,
                androidx.compose.foundation.layout.d_2.v(
                    androidx.compose.foundation.layout.d_2.f(base, height),
                    Alignment.CenterVertically,
                    2
                ),
                0L,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                style,
                composer,
                dirty and 0xe,
                3072,
                122876
            )
            usedModifier = base
        }
        val s1 = composer.r()
        if (s1 != null) {
            s1.d = aq.b_2(i, 27, text, config, usedModifier)
        }
    }

    fun ItemPicker(
        items: Function1<*, *>,
        label: Function1<*, *>,
        state: LazyListState,
        contentPadding: PaddingValues,
        config: TimePickerContentConfig,
        modifier: Modifier,
        enabled: Boolean,
        composer: Composer,
        i: Int
    ) {
        composer.Y(1961824112)
        // Bits the caller already filled for items, label, modifier and enabled
        // are kept as given. State, contentPadding and config are compared on every call.
        val dirty0 = if ((i and 6) == 0) i or (if (composer.h(items)) 4 else 2) else i
        var dirty = (if ((i and 0x30) == 0) dirty0 or (if (composer.h(label)) 32 else 16) else dirty0) or
            (if (composer.f(state)) 256 else 128) or
            (if (composer.f(contentPadding)) 2048 else 1024) or
            (if (composer.f(config)) 16384 else 8192)
        if ((i and 0x30000) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 131072 else 65536)
        }
        if ((i and 0x180000) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 1048576 else 524288)
        }
        // 0x92493 keeps the low bit of each of the seven slots plus bit 1; all seven unchanged
        // give 2+16+128+1024+8192+65536+524288 = 599186.
        if ((0x92493 and dirty) == 599186 && composer.z()) {
            composer.Q()
        } else {
            // State, config and label are captured in PickerItemLambda, which becomes the content
            // passed to scrollablePicker.
            val content = q1.g_2.d(1365258712, PickerItemLambda(state, config, label), composer)
            val shifted3 = dirty shr 3
            val shifted6 = dirty shr 6
            // The mask is repacked into the callee's argument order. State bits 0x180 shift right
            // 3 into the 0x70 slot and contentPadding 0x1c00 into 0x380. Modifier 0x30000 shifts right
            // 6 into 0x1c00 and enabled 0x180000 into 0xe000. Label and config
            // reach the callee through content, not through the mask.
            PickerComponents.scrollablePicker(
                items,
                state,
                contentPadding,
                modifier,
                enabled,
                content,
                composer,
                (shifted6 and 0xe000) or
                    (0x30000 or (dirty and 0xe) or (shifted3 and 0x70) or (shifted3 and 0x380) or (shifted6 and 0x1c00))
            )
        }
        val s1 = composer.r()
        if (s1 != null) {
            s1.d = androidx.compose.material3.m0_2(
                items,
                label,
                state,
                contentPadding,
                config,
                modifier,
                enabled,
                i
            )
        }
    }

    /**
     * Throws IllegalStateException naming the actual decoder class when it is not a JsonDecoder.
     */
    fun requireJsonDecoder(decoder: Decoder): kotlinx.serialization.json.JsonDecoder {
        return decoder as? kotlinx.serialization.json.JsonDecoder ?: throw IllegalStateException(
            "This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${decoder::class}"
        )
    }

    fun applyAlpha(
        modifier: Modifier,
        alpha: Float
    ): Modifier {
        // An alpha of exactly 1 returns the same modifier with nothing added; any other value, 0.5
        // for example, is passed in the third slot of graphics a_2.c.
        if (alpha == 1f) return modifier
        return androidx.compose.ui.graphics.a_2.c(
            modifier,
            0f,
            0f,
            alpha,
            0f,
            0L,
            null,
            520187
        )

    }

    /**
     * Only the type check matters: the cast result is discarded, and nothing is returned on
     * success.
     */
    fun requireJsonEncoder(encoder: kotlinx.serialization.encoding.Encoder) {
        if ((encoder as? kotlinx.serialization.json.JsonEncoder) == null) throw IllegalStateException(
            "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${encoder::class}"
        )
    }
}
