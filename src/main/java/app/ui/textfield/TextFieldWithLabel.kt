/*
 * Builds and passes the arguments for a labelled text field. TextField folds changed and defaults
 * into a dirty bitmask. It then either builds the colors, a RoundedCornerShape and label content
 * and calls na_2.a, or calls composer.Q. It ends by storing an s4 holding the same arguments in
 * the returned scope.
 */
package app.ui.textfield

import androidx.compose.runtime.Composer
import b2.*
import i1.*
import androidx.compose.foundation.text.selection.b3_2
import androidx.compose.foundation.text.selection.c3_2
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.ia_2
import androidx.compose.material3.na_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.r0_2
import androidx.compose.material3.s4

import app.debug.FunctionDispatcher
import app.storage.tasks.TitleTextContent
import app.theme3.AppDimens
import app.theme3.ThemeUtils

import androidx.compose.ui.graphics.Color

import androidx.compose.runtime.ScopeUpdateScope

import q1.b_2
import q1.g_2

import androidx.compose.foundation.shape.RoundedCornerShape

import app.ui.generated.l0_2

import androidx.compose.ui.Modifier

// 基于Material 3的文本框，带标签
object TextFieldWithLabel {

    @JvmField
    val cacheKey = b_2(773262502, FunctionDispatcher(1), false)

    @JvmStatic
    fun TextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.Y(316787200)
        var dirty = changed
        // Each parameter has a two-bit slot: value at 6, onValueChange 0x30, label 0x180, modifier
        // 0xc00. A slot already nonzero in changed is kept. Otherwise its upper or lower bit is
        // set from the composer.f or composer.h result.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(value)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(label)) 256 else 128)
        }
        // Bit 8 of defaults marks the modifier as defaulted, and its slot then becomes 0xc00
        // without asking the composer.
        val modifierDefaulted = defaults and 8
        var currentModifier = modifier
        if (modifierDefaulted != 0) {
            dirty = dirty or 0xc00
        } else {
            dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
        }
        // Masking with 0x493 gives 1170 only when bit 0 is clear and every slot has its lower bit
        // (2, 16, 128, 1024) set. In that case the second argument is false.
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            // The empty Modifier stands in for the modifier only when bit 8 of defaults is set.
            currentModifier = if (modifierDefaulted != 0) Modifier else currentModifier
            val options = l0_2(0, 3, 119)
            val transparent = Color.Transparent.value.toLong()
            val unspecified = Color.Unspecified.value.toLong()
            // Every color argument is Color.Unspecified except the two after the null, which are
            // Color.Transparent.
            val colors: TextFieldColors = ia_2.c(composer.j(r0_2.a) as q0_2, composer.j(c3_2.a) as b3_2)
                .a(
                    unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified,
                    null, transparent, transparent,
                    unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified
                )
            // the theme dimensions have to be provided
            composer.j(ThemeUtils.localDimens) as AppDimens
            val shape: RoundedCornerShape = RoundedCornerShape(AppDimens.cornerRadius)
            // The first flags argument keeps the value and onValueChange slots in place, and shr 3
            // moves the modifier slot from 0xc00 to 0x180. The label slot is left out.
            na_2.a(
                value,
                onValueChange,
                currentModifier,
                false,
                null,
                g_2.d(285215396, TitleTextContent(label, 1, 0.toByte()), composer),
                null,
                cacheKey,
                null,
                null,
                options,
                null,
                false,
                1,
                0,
                shape,
                colors,
                composer,
                (dirty and 0xe) or 0x6180000 or (dirty and 0x70) or ((dirty shr 3) and 0x380),
                100859904,
                1801912
            )
        } else {
            composer.Q()
        }
        // composer.r may return null. When it doesn't, scope.d gets an s4 built from
        // currentModifier and the original changed and defaults.
        val scope: ScopeUpdateScope? = composer.r()
        if (scope != null) {
            scope.d = s4(value, onValueChange, label, currentModifier, changed, defaults, 2)
        }
    }

}
