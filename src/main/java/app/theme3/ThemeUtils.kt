/*
 * Supplies the app theme to Compose content: composition locals for colours, text styles and
 * dimensions, plus composables that drive the Composer directly. ThemedSurface, ThemedContainer
 * and ThemedPreview each delegate to ThemedScaffold. ThemedScaffold picks a colour scheme and
 * resolves a ValueSource through Koin. It keeps a ThemeColorsAdapter for the current ThemeSpec in
 * the slot table and runs Material theming around ProvideThemeLocals.
 */
package app.theme3

import i1.*
import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.q0_2
import androidx.compose.material3.u4_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.LocalInspectionMode
import org.koin.core.context.GlobalContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ThemeSpec
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object ThemeUtils {
    /**
     * A static local: reads are not tracked, so providing a new value recomposes everything under
     * the provider. Outside any provider it yields AppColors.Default.
     */
    @JvmField
    val LocalAppColors: ProvidableCompositionLocal<*> = staticCompositionLocalOf<AppColors> { AppColors.Default }
    @JvmField
    val LocalAppTypography: ProvidableCompositionLocal<*> = staticCompositionLocalOf { TextStyles.instance }
    @JvmField
    val LocalAppDimens: ProvidableCompositionLocal<*> = app.theme3.LocalAppDimens

    /** The same locals under the other names that the screens read. */
    @JvmField
    val LocalColors: ProvidableCompositionLocal<*> = LocalAppColors
    /**
     * These aliases are the very same local objects, so a value provided through one is read
     * through all of them.
     */
    @JvmField
    val localColors: ProvidableCompositionLocal<*> = LocalAppColors
    @JvmField
    val LocalTextStyles: ProvidableCompositionLocal<*> = LocalAppTypography
    @JvmField
    val localTextStyles: ProvidableCompositionLocal<*> = LocalAppTypography
    @JvmField
    val localAppTypography: ProvidableCompositionLocal<*> = LocalAppTypography
    @JvmField
    val localAppDimens: ProvidableCompositionLocal<*> = app.theme3.LocalAppDimens
    @JvmField
    val LocalDimens = app.theme3.LocalAppDimens
    @JvmField
    val localDimens = app.theme3.LocalAppDimens
    @JvmField
    val dimens = app.theme3.LocalAppDimens
    /**
     * These two refer to the locals in the theme package, not to LocalAppTypography and
     * LocalAppColors above.
     */
    @JvmField
    val textStyles = theme.LocalAppTypography
    @JvmField
    val colorTheme = theme.LocalAppColors

    /**
     * Bit 1 of defaults means colorScheme was not given, and AppColors.Default.colorScheme() is
     * used instead.
     */
    @JvmStatic
    fun ThemedScaffold(
        colorScheme: ColorScheme?,
        content: q1.b_2,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.Y(-2123575562)
        var scheme = colorScheme
        // 2 marks the scheme unchanged and 4 changed; with the default bit set it is always 2. For
        // example defaults 0, a new scheme and changed 16 give dirty 20, and 20 and 0x13 is 16, so
        // the body runs.
        val schemeDirty = if ((defaults and 1) == 0 && composer.f(colorScheme)) 4 else 2
        val dirty = schemeDirty or changed
        // The body runs unless the masked dirty bits equal 18; otherwise the else branch skips the
        // group.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            composer.S()
            // On a rerun from the update scope with valid defaults, the default step is skipped
            // and the scheme captured by that scope is kept.
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
            } else if ((defaults and 1) != 0) {
                scheme = AppColors.Default.colorScheme()
            }
            composer.q()

            val contextLocal = composer.j(LocalContext)
            composer.W(977966160)
            composer.W(5004770)
            val contextChanged = composer.f(contextLocal)
            var source = composer.K()
            val empty = Composer.Empty
            // The ValueSource is remembered and looked up again only when LocalContext's value
            // changes or the slot is still empty.
            if (contextChanged || source === empty) {
                val context = contextLocal as Context
                // Falls back to the default theme source when none can be resolved
                source = runCatching {
                    GlobalContext.get().get<ValueSource>(ValueSource::class)
                }.getOrElse { DefaultValueSource.instance }
                composer.h0(source)
            }
            composer.p(false)
            composer.p(false)
            val themeSource = source as ValueSource

            // wf.a_2.a(context) runs only on the first pass where LocalInspectionMode is true. The stored true
            // prevents repeat calls.
            if (composer.j(LocalInspectionMode) as Boolean) {
                composer.W(1429091776)
                val context = composer.j(LocalContext) as Context
                var initialized = composer.K()
                if (initialized === empty) {
                    initialized = true
                    composer.h0(initialized)
                }
                initialized as Boolean
            } else {
                composer.W(1425817804)
            }
            composer.p(false)

            // provide() is called on every pass. The adapter is rebuilt only when the spec is not
            // equal to the remembered one, so an unchanged theme keeps the same LocalAppColors
            // value.
            val themeState = themeSource.provide()
            val themeChanged = composer.f(themeState.value as ThemeSpec)
            var adapter = composer.K()
            if (themeChanged || adapter === empty) {
                adapter = ThemeColorsAdapter(themeState.value as ThemeSpec)
                composer.h0(adapter)
            }
            val colors = adapter as ThemeColorsAdapter
            // Runs Material theming with a scheme built from scheme and the theme's solid colour,
            // plus TypographyTokens.typography. Content is wrapped by ProvideThemeLocals, so the
            // app locals sit inside the Material ones.
            u4_2.b(
                q0_2.a(scheme as ColorScheme, colors.colorTheme.solidColor, 0L, 0L, 0L, 0L, 0L, -2),
                null,
                TypographyTokens.typography,
                q1.g_2.d(-1420144950, { c: Composer, ch: Int -> ProvideThemeLocals(colors, content, c, ch) }, composer),
                composer,
                3456,
                2,
            )
        } else {
            composer.Q()
        }
        // Registers the rerun: Compose can later call ThemedScaffold alone with the same scheme
        // and content and with changed or 1.
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = { c: Composer, _: Int -> ThemedScaffold(scheme, content, c, changed or 1, defaults) }
        }
    }

    /**
     * Themes block with a scheme built from AppColors.Default's scheme and its primary, textWhite
     * and textSecondary colours. Defaults 0 makes ThemedScaffold use that scheme as given.
     */
    @JvmStatic
    fun ThemedSurface(
        block: q1.b_2,
        composer: Composer,
        changed: Int,
    ) {
        composer.Y(837858110)
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val defaultColors = AppColors.Default
            ThemedScaffold(
                q0_2.a(
                    defaultColors.colorScheme(), 0L, 0L, defaultColors.primary, 0L,
                    defaultColors.textWhite, defaultColors.textSecondary, 2147221247
                ),
                q1.g_2.d(1182930632, { c: Composer, ch: Int -> block.invoke(c, ch) }, composer),
                composer,
                48,
                0,
            )
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = { c: Composer, _: Int -> ThemedSurface(block, c, changed or 1) }
        }
    }

    /**
     * Passes no scheme with defaults 1, so ThemedScaffold substitutes
     * AppColors.Default.colorScheme(). ThemedPreview follows the same path.
     */
    @JvmStatic
    fun ThemedContainer(
        block: q1.b_2,
        composer: Composer,
        changed: Int,
    ) {
        composer.Y(1533361618)
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            ThemedScaffold(null, q1.g_2.d(132617864, { c: Composer, ch: Int -> block.invoke(c, ch) }, composer), composer, 48, 1)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = { c: Composer, _: Int -> ThemedContainer(block, c, changed or 1) }
        }
    }

    @JvmStatic
    fun ThemedPreview(
        block: q1.b_2,
        composer: Composer,
        changed: Int,
    ) {
        composer.Y(1753646445)
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            ThemedScaffold(null, q1.g_2.d(-434007261, { c: Composer, ch: Int -> block.invoke(c, ch) }, composer), composer, 48, 1)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = { c: Composer, _: Int -> ThemedPreview(block, c, changed or 1) }
        }
    }

    /** The app's theme around [content] (ThemedContainer: the default colour scheme with the chosen theme colour). */
    @JvmStatic
    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        // Calls ThemedContainer with changed 0, so its check (0 and 3) != 2 holds and its body
        // runs on this call.
        ThemedContainer(q1.b_2(-427337846, content, true), androidx.compose.runtime.currentComposer, 0)
    }

    /** The app's theme around [content], under the name that the fragments call. */
    @JvmStatic
    @Composable
    fun applyTheme(content: @Composable () -> Unit) = AppTheme(content)

    /**
     * Caps width at 0.3 of the width that BoxWidthFraction reads from the context; for example a
     * width of 400 allows at most 120.
     */
    @JvmStatic
    fun widthFraction(): Modifier {
        val modifier = Modifier
        return v1.a_2.a(modifier, NoInspectorInfo, BoxWidthFraction(0.3f))
    }

    /** Provides the theme's colours, text styles and dimensions to [content]. */
    @Suppress("UNCHECKED_CAST")
    private fun ProvideThemeLocals(colors: ThemeColorsAdapter, content: q1.b_2, composer: Composer, changed: Int) {
        // The composable lambda is called directly as a (Composer, Int) function. Content itself
        // gets the current composer and changed 0, not the caller's changed.
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(
                LocalAppColors as androidx.compose.runtime.ProvidableCompositionLocal<Any?> provides colors,
                LocalAppTypography as androidx.compose.runtime.ProvidableCompositionLocal<Any?> provides TextStyles.instance,
                app.theme3.LocalAppDimens provides AppDimens,
            ) { (content as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
