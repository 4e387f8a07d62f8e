// Branches of ItemContentLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ItemContentLambda.kt with the else branch (only DispatchLambda kind 22 creates one, with kind 0), and the imports that only they use.
package app.discover

import i1.*
import app.compose.callbacks.ComposeFunction4
import app.insights2.InsightsHost
import app.theme3.AppDimens
import app.theme3.ThemeUtils
import app.ui.compose.TimePickerContentConfig
import insights.ui.InsightsCardItem
import texts.StyledTexts
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

            /**
             * Kind 1 draws one insights card. p1 is the lazy item scope, p2 the index, p3 the
             * composer and p4 the changed flags, and captured must be an InsightsHost.
             */
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int

                val viewModel = captured as InsightsHost
                // The two low bits (mask 6) stand for the scope. When they are 0, dirty gets 4 or
                // 2 from composer.f(scope). For example, changed 0 with f returning false gives
                // dirty 2.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 16 and 32 (mask 0x30) do the same job for the index: 32 when
                // composer.d(index) is true, otherwise 16.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // The second argument is false only when dirty's bits under 0x93 equal 146, which
                // is 128 + 16 + 2. Dirty 18 masks to 18, so it passes true.
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    // values must be a list holding an InsightsCardItem at index. An index past
                    // its end throws IndexOutOfBoundsException.
                    val typeState = (values as List<*>)[index] as InsightsCardItem
                    composer.W(1810435986)
                    composer.j(ThemeUtils.LocalAppDimens) as AppDimens
                    val padding = AppDimens.screenPadding
                    val modifier = androidx.compose.foundation.layout.a_2.p(Modifier, padding, 0f, 2)
                    // The dismiss lambda is rebuilt and stored with h0 only when either h call
                    // returns true or K returns Composer.Empty. Otherwise the lambda from K is
                    // reused, with the host and card it captured.
                    val invalid = composer.h(viewModel) or composer.h(typeState)
                    var onDismiss = composer.K()
                    if (invalid || onDismiss === Composer.Empty) {
                        onDismiss = { viewModel.onDismiss(typeState) }
                        composer.h0(onDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    com.google.common.reflect.a_2Screens.e(
                        typeState,
                        modifier,
                        null,
                        onDismiss as Function0<Unit>,
                        composer,
                        0,
                        4
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
            }

            2 -> {
                // Here p2 is a Boolean: true picks index 1 and false picks index 0. This means
                // captured and values each need at least two entries.
                val index = if (p2 as Boolean) 1 else 0
                val composer = p3 as Composer

                val descriptions = captured as List<*>
                val typeState = (values as List<*>)[index] as TimePickerContentConfig
                // Both branches show the same text with the same config. Only the key passed to W
                // differs.
                if (index != 0) {
                    composer.W(-486757034)
                    StyledTexts.ShowStyledText(
                        descriptions[index] as androidx.compose.ui.text.AnnotatedString,
                        typeState,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.W(-486659818)
                    StyledTexts.ShowStyledText(
                        descriptions[index] as androidx.compose.ui.text.AnnotatedString,
                        typeState,
                        composer,
                        0
                    )
                    composer.p(false)
                }
            }

            else -> {
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int

                // Any other kind takes the index in p2 and a ComposeFunction4 in values, and flags
                // the index into bit 16 or 32 the same way kind 1 does.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.d(index)) 32 else 16
                }
                // Q is called instead of the function only when bits 128 and 16 are set, bit 1 is
                // clear and z returns true. Otherwise the function receives the index, captured's
                // element at that index and (changed shr 3) and 0xe. For example, changed 16 gives
                // 2 and changed 32 gives 4.
                if ((changed and 0x91) == 144 && composer.z()) {
                    composer.Q()
                } else {
                    (values as ComposeFunction4).invoke(
                        index,
                        (captured as kotlinx.collections.immutable.ImmutableList<*>).get(index),
                        composer,
                        (changed shr 3) and 0xe
                    )
                }
            }
