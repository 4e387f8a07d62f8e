// Branches of ComposeActionLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ComposeActionLambda.kt.
package app.ui.screens

import android.content.SharedPreferences
import androidx.compose.material3.ua_2
import app.common.CommonFunctions
import app.compose.callbacks.ComposeFunction3
import app.theme3.AppColors
import app.theme3.AppDimens
import app.design.AppThemeLocals
import theme.AppTypography
import app.duration.TimeSpan
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import app.prefs.IdentifiedOption
import androidx.compose.runtime.Composer as UiComposer
import i1.*
import app.spacing.Spacers
import app.textstyle.TextAlignment
import app.time.Timestamp

/**
 * Composable text content and shared-preference writers, selected by [kind].
 * The content kinds show [key] as text; the writer kinds store their value under [key].
 */
class ComposeActionLambdaUnused(
    @JvmField val key: String,
    @JvmField val kind: Int,
) : ComposeFunction3 {

    /**
     * Dispatches on kind. Kinds 1 to 5 compose key as text, with p2 as the Composer and p3 as its
     * change flags. Kinds 6, 9 and 11 write the value in p3 into the SharedPreferences.Editor in
     * p1, under key. Any other kind does nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            1 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // When shouldRun declines for these flags, the branch skips its group, so the
                // composer keeps what it last emitted rather than drawing the text again.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Draws key once in the theme's accent colour, in the button label style.
                    val color = (composer.consume(AppThemeLocals.colors) as AppColors).accent
                    composer.consume(AppThemeLocals.typography) as AppTypography
                    val style = AppTypography.buttonLabel
                    ua_2.d(key, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.skipGroup()
                }
            }

            2 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // Section title: key is placed between the dimens' top spacing and their bottom
                // spacing, in that order.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val dimensLocal = AppThemeLocals.dimens
                    composer.consume(dimensLocal) as AppDimens
                    Spacers.space(AppDimens.sectionSpacingTop, composer, 0)
                    composer.consume(AppThemeLocals.typography) as AppTypography
                    val style = AppTypography.sectionTitle
                    val modifier = androidx.compose.foundation.layout.d_2.e(EmptyModifier.INSTANCE, 1.0f)
                    val alignment = TextAlignment(3)
                    ua_2.d(key, modifier, 0L, 0L, null, null, 0L, alignment, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 130044)
                    composer.consume(dimensLocal) as AppDimens
                    Spacers.space(AppDimens.sectionSpacingBottom, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }

            // Kinds 3 and 4 draw the same compact button label of key through
            // CommonFunctions.labelText, with TextAlignment(3).
            3 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    composer.consume(AppThemeLocals.typography) as AppTypography
                    val style = AppTypography.compactButtonLabel
                    val alignment = TextAlignment(3)
                    CommonFunctions.labelText(key, null, 0L, 0L, 0L, alignment, 0L, 2, false, 2, 0, null, null, style, composer, 0, 3120, 120318)
                } else {
                    composer.skipGroup()
                }
            }

            4 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    composer.consume(AppThemeLocals.typography) as AppTypography
                    val style = AppTypography.compactButtonLabel
                    val alignment = TextAlignment(3)
                    CommonFunctions.labelText(key, null, 0L, 0L, 0L, alignment, 0L, 2, false, 2, 0, null, null, style, composer, 0, 3120, 120318)
                } else {
                    composer.skipGroup()
                }
            }

            // Unlike the other content kinds, the caption is composed on every call, with no
            // shouldRun check and no skipped group.
            5 -> {
                val composer = p2 as UiComposer
                composer.consume(AppThemeLocals.typography) as AppTypography
                val style = AppTypography.caption
                ua_2.d(key, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070)
            }

            6 -> {
                // The editor only collects this write; it reaches storage when the caller applies
                // or commits the editor.
                val editor = p1 as SharedPreferences.Editor
                val span = p3 as TimeSpan
                // The span is stored as whole milliseconds, so it is read back with getLong under
                // the same key.
                val millis = TimeSpan.inWholeMillis(span.rawValue)
                editor.putLong(key, millis)
            }

            9 -> {
                val editor = p1 as SharedPreferences.Editor
                val option = p3 as IdentifiedOption
                // Only the option's id is stored as an int, not the option itself.
                editor.putInt(key, option.id)
            }

            11 -> {
                val editor = p1 as SharedPreferences.Editor
                val timestamp = p3 as Timestamp
                // CommonFunctions.instantToMillis turns the timestamp into a long, which is stored
                // as with kind 6.
                val millis = CommonFunctions.instantToMillis(timestamp)
                editor.putLong(key, millis)
            }
        }
        // Content kinds and writer kinds alike return Unit; a writer's result lives in the editor.
        return Unit
    }
}
