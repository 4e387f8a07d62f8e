package app.screens

import android.content.Context
import android.view.View
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.mandala2.MandalaView
import app.theme3.AppDimens
import com.motionscape.belmenia.theme.MandalaTheme
import ot.MapExtensions
import i1.d
import theme.LocalTextStyles

/*
 * ComposeWidgets' composables in the compiled form that the hand-written bodies (ScreenContentLambda,
 * the frequency screens) call: the page after the other arguments, then the composer, the changed flags
 * and, where there are defaults, their mask (bit 0 the first argument). Each hands on to the composable.
 */

/** The tone pages' one base: a page of the tone settings (ComposeWidgets), a tone screen (ToneSettingsViewModel). */
typealias ToneSettingsPage = Screen
typealias ToneScreen = Screen

/** The intro's panel animation, to which ToneSettingsUiKt.applyVisibility hands a panel. */
object IntroToneScreen {
    /** Like Screen.withStaggerDelay: the panel fades in over 500 ms, 100 ms later per [index]. */
    fun Modifier.animatePanel(visible: Boolean, index: Int): Modifier =
        MapExtensions.animatedAppearance(this, visible, tween(500, index * 100))
}

/** The view that ThemedContent embeds: a mandala in [this] theme. */
fun MandalaTheme.createView(context: Context): View = MandalaView(context).apply { setTheme(this@createView) }

/** The defaults of ComposeWidgets' card and confirm dialog. */
object ToneSettingsDefaults {
    val contentPadding: PaddingValues = ToneDimens.padding
    val buttonSize: Dp = AppDimens.minTouchSize
}

/** page.slideInPanel(uiState, index): the page's panel at [index] slides and fades in with isLoading. */
fun slideInPanelWith(page: ToneSettingsUiKt, uiState: ToneSettingsViewModel, index: Int): Modifier =
    page.slideInPanel(uiState, index)

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

fun ThemedContent(
    theme: MandalaTheme,
    uiState: ToneSettingsViewModel,
    modifier: Modifier?,
    page: ToneSettingsPage,
    boxScope: BoxWithConstraintsScope,
    composer: Composer,
    changed: Int,
) = compose(composer) { page.ThemedContent(theme, uiState, modifier ?: Modifier, boxScope) }

fun Subtitle(labelRes: Int, modifier: Modifier?, page: ToneSettingsPage, composer: Composer, changed: Int, defaults: Int) =
    compose(composer) { page.Subtitle(labelRes, modifier ?: Modifier) }

fun Body(labelRes: Int, modifier: Modifier?, page: ToneSettingsPage, composer: Composer, changed: Int, defaults: Int) =
    compose(composer) { page.Body(labelRes, modifier ?: Modifier) }

/** Card; a null modifier or padding, or bit 3 of [defaults] for enabled, takes the card's default. */
@Suppress("UNCHECKED_CAST")
fun Card(
    content: Any?,
    modifier: Modifier?,
    contentPadding: PaddingValues?,
    enabled: Boolean,
    label: Any?,
    bottomContent: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = compose(composer) {
    Card(
        q1.composableAs<@Composable BoxWithConstraintsScope.() -> Unit>(content!!),
        modifier ?: j0.e_2.j(Modifier),
        contentPadding ?: ToneSettingsDefaults.contentPadding,
        enabled || (defaults and 8) != 0,
        label?.let { q1.composableAs<@Composable BoxWithConstraintsScope.() -> Unit>(it) },
        q1.composableAs<@Composable BoxWithConstraintsScope.() -> Unit>(bottomContent!!),
    )
}

/** The block that reruns a screen's scope (i1's d), under the name that the screens' bodies set. */
var androidx.compose.runtime.ScopeUpdateScope.block: Function2<*, *, *>?
    get() = null
    set(value) {
        d = value
    }

/** ComposeWidgets' card in the compiled form, as the screens' bodies call it on the object. */
object ComposeWidgets {
    fun Card(
        content: Any?,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        enabled: Boolean,
        label: Any?,
        bottomContent: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = app.screens.Card(content, modifier, contentPadding, enabled, label, bottomContent, composer, changed, defaults)

    /** The tone screens' host (ToneOnboardingContent): the state's screen with its handler. */
    @JvmStatic
    @Composable
    fun Screen(uiState: ToneSettingsViewModel, eventHandler: DismissHandler) = app.screens.Screen(uiState, eventHandler)

    /** The tone pages' texts and button as their restart lambdas (ToneSection, ToneFrame) call them: the page after the other arguments. */
    @JvmStatic
    fun Hint(labelRes: Int, modifier: Modifier?, page: ToneSettingsUiKt, composer: Composer, changed: Int) =
        compose(composer) { (page as ToneSettingsPage).Hint(labelRes, modifier ?: Modifier) }

    @JvmStatic
    fun Body(labelRes: Int, modifier: Modifier?, page: ToneSettingsUiKt, composer: Composer, changed: Int, defaults: Int) =
        app.screens.Body(labelRes, modifier, page as ToneSettingsPage, composer, changed, defaults)

    @JvmStatic
    fun Subtitle(labelRes: Int, modifier: Modifier?, page: ToneSettingsUiKt, composer: Composer, changed: Int, defaults: Int) =
        app.screens.Subtitle(labelRes, modifier, page as ToneSettingsPage, composer, changed, defaults)

    @JvmStatic
    fun Heading(labelRes: Int, modifier: Modifier?, page: ToneSettingsUiKt, composer: Composer, changed: Int, defaults: Int) =
        Title(labelRes, modifier, page as ToneSettingsPage, composer, changed, defaults)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconActionButton(
        resId: Int,
        onClick: Function0<*>,
        modifier: Modifier?,
        textStyle: TextStyle?,
        widthFillRatio: Float,
        page: ToneSettingsUiKt,
        composer: Composer,
        changed: Int,
    ) = compose(composer) {
        (page as ToneSettingsPage).IconActionButton(
            resId, onClick as () -> Unit, modifier ?: Modifier, textStyle ?: LocalTextStyles.current.subtitle, widthFillRatio,
        )
    }
}

fun Title(labelRes: Int, modifier: Modifier?, page: ToneSettingsPage, composer: Composer, changed: Int, defaults: Int) =
    compose(composer) { page.Heading(labelRes, modifier ?: Modifier) }

/** The all-done page, as ScreenContentLambda's closing texts name it. */
val PaywallEvent: ToneSettingsPage get() = BelmeniaAllDoneScreen.BELMENIA_ALL_DONE

/** The all-done page's panel at [index]: it slides and fades in with isLoading. */
fun slideInPanel(uiState: ToneSettingsViewModel, index: Int): Modifier = slideInPanelWith(PaywallEvent, uiState, index)

/** [modifier], shown and hidden with the page's panels (the mattress page's picture). */
fun panelModifier(modifier: Modifier, uiState: ToneSettingsViewModel): Modifier =
    with(MattressPlacementScreen) { modifier.applyVisibility(uiState) }

/** The box's height in dp, as a float. */
fun BoxWithConstraintsScope.b(): Float = maxHeight.value

/** The padding's size in dp (its top side). */
val PaddingValues.value: Float get() = calculateTopPadding().value
