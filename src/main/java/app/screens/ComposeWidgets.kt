/*
 * Composable building blocks for the tone settings page: text helpers that pick a style from
 * LocalTextStyles, buttons built on OutlinedField and ColoredButton with gradients from
 * LocalAppColors and padding from LocalAppDimens, a Card layout, the root Screen and a confirm
 * dialog. A platform view is embedded in two steps. ThemedContent stores the theme in the view
 * model and builds remembered factory and update lambdas. InteropView wraps those lambdas again
 * and hands them to AndroidView at a height taken from the enclosing BoxWithConstraints.
 */
package app.screens

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.modifier.viewFrame
import app.screen.ColoredButton
import app.screen.OutlinedField
import app.screen.Panel
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalTextStyles
import com.motionscape.belmenia.theme.MandalaTheme
import com.dorbenor.app.R
import androidx.compose.ui.Alignment

@Composable
fun ToneSettingsPage.TextLink(labelRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // onClick and the caller's modifier go to Panel unchanged; only the label text is produced
    // here.
    Panel(onClick, modifier) {
        Text(text = stringResource(labelRes))
    }
}

@Composable
fun ToneSettingsPage.OutlinedButton(labelRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // The screen padding becomes the inset inside the outline, while the button padding below is
    // added outside it, so the two dimens act on different sides of the border.
    val contentPadding = PaddingValues(horizontal = LocalAppDimens.current.screenPadding)
    OutlinedField(
        onClick,
        modifier.padding(horizontal = LocalAppDimens.current.buttonPadding),
        colors.secondaryButtonGradient,
        contentPadding = contentPadding,
    ) {
        Text(
            text = stringResource(labelRes),
            modifier = Modifier,
            style = LocalTextStyles.current.subtitle,
        )
    }
}

/**
 * Shows only a text label on the primary button gradient. With the default ratio of 0.9 and a
 * 400dp parent, the field is 360dp wide before the screen padding is taken off both sides. Its
 * height is at least 48dp.
 */
@Composable
fun ToneSettingsPage.IconActionButton(
    resId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyles.current.subtitle,
    widthFillRatio: Float = 0.9f,
) {
    val colors = LocalAppColors.current
    // The same dimen is used twice, as the outer padding in the modifier chain and as the content
    // padding inside the outline.
    val horizontalPadding = LocalAppDimens.current.screenPadding
    OutlinedField(
        onClick,
        modifier
            .fillMaxWidth(widthFillRatio)
            .padding(horizontal = LocalAppDimens.current.screenPadding)
            .defaultMinSize(minHeight = 48.dp),
        colors.buttonGradient,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
    ) {
        Text(
            text = stringResource(resId),
            modifier = Modifier,
            style = textStyle,
        )
    }
}

/**
 * Needs boxScope from an enclosing BoxWithConstraints because InteropView sizes the view from its
 * maxHeight.
 */
@Composable
fun ToneSettingsPage.ThemedContent(
    theme: MandalaTheme,
    uiState: ToneSettingsViewModel,
    modifier: Modifier = Modifier,
    boxScope: BoxWithConstraintsScope,
) {

    // This write happens on every recomposition and before the lambdas are built, so the view
    // model already holds this theme when update later calls updateView.
    uiState.theme = theme

    // Keyed on theme: an unchanged theme keeps the same factory instance across recompositions,
    // and a new theme gives a new one.
    val factory = remember(theme) { { context: Context -> theme.createView(context) } }
    val update = remember(uiState) { { view: View -> uiState.updateView(view) } }

    InteropView(
        factory = factory,
        update = update,
        uiState = uiState,
        modifier = modifier.applyVisibility(uiState),
        boxScope = boxScope,
    )
}

/**
 * label, content and bottomContent are stacked in one padded Column. When enabled is false,
 * bottomContent is not composed at all. Since bottomContent is the last parameter and has no
 * default, a trailing lambda binds to it rather than to content.
 */
@Composable
fun Card(
    content: @Composable BoxWithConstraintsScope.() -> Unit,
    modifier: Modifier = j0.e_2.j(Modifier),
    contentPadding: PaddingValues = ToneSettingsDefaults.contentPadding,
    enabled: Boolean = true,
    label: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    bottomContent: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    BoxWithConstraints(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // A null label is skipped, and content then starts at the top of the column.
            label?.invoke(this@BoxWithConstraints)
            // Inside Column the implicit receiver is ColumnScope, so the BoxWithConstraints scope
            // is passed explicitly to give the lambdas maxWidth and maxHeight.
            this@BoxWithConstraints.content()
            if (enabled) {
                this@BoxWithConstraints.bottomContent()
            }
        }
    }
}

/**
 * Heading, Subtitle, Body and Hint differ only in the text style they read. All of them centre
 * their text and resolve labelRes through stringResource.
 */
@Composable
fun ToneSettingsPage.Heading(labelRes: Int, modifier: Modifier = Modifier) {

    Text(
        text = stringResource(labelRes),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = LocalTextStyles.current.heading,
    )
}

@Composable
fun ToneSettingsPage.Subtitle(labelRes: Int, modifier: Modifier = Modifier) {

    Text(
        text = stringResource(labelRes),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = LocalTextStyles.current.subtitle,
    )
}

@Composable
fun ToneSettingsPage.Body(labelRes: Int, modifier: Modifier = Modifier) {

    Text(
        text = stringResource(labelRes),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = LocalTextStyles.current.body,
    )
}

/**
 * Unlike the other text helpers, this one takes no resource id and always shows R.string.caption.
 */
@Composable
fun ToneSettingsPage.Caption(modifier: Modifier = Modifier) {

    Text(
        text = stringResource(R.string.caption),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = LocalTextStyles.current.caption,
    )
}

@Composable
fun ToneSettingsPage.Hint(labelRes: Int, modifier: Modifier = Modifier) {

    Text(
        text = stringResource(labelRes),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = LocalTextStyles.current.hint,
    )
}

@Composable
fun Screen(uiState: ToneSettingsViewModel, eventHandler: DismissHandler) {

    // The background is resolved again from the selected colour theme on each composition, using
    // the current Context, and the result is passed to Color.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(uiState.selectedColorTheme.value.resolve(LocalContext.current))),
        contentAlignment = Alignment.TopStart,
    ) {
        // The selected page's content is called with the current composer and 0 passed explicitly,
        // and it receives both the view model and the dismiss handler.
        uiState.toneSelection.value.content(uiState, eventHandler, currentComposer, 0)

        // Restarts whenever the shown page changes
        // Not rerun while the same page stays shown. A page equal to the previous one counts
        // as unchanged. Its body (u_2 kind 10) shows the panels, and the frequency pages' question.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(uiState.toneSelection.value, androidx.compose.foundation.text.selection.u_2(uiState, null, 10)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}

/**
 * The cancel action is in the first row on the secondary gradient, and the confirm action is in
 * the second row on the primary gradient. Both buttons use ToneSettingsDefaults.buttonSize.
 */
@Composable
fun ToneSettingsPage.ConfirmDialog(
    yesClick: () -> Unit,
    noClick: () -> Unit,
    modifier: Modifier,
    dismissible: Boolean = true,
) {

    Column(
        modifier = modifier,
        verticalArrangement = j0.k.e,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Row(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.screenPadding),
            horizontalArrangement = j0.k.c,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            ColoredButton(
                noClick,
                LocalAppColors.current.secondaryButtonGradient,
                Modifier,
                ToneSettingsDefaults.buttonSize,
            ) {
                // The icon has no description of its own: the Hint on the button carries the text.
                Icon(Icons.Default.Close, contentDescription = null)
                // Hint is callable inside the button only because ConfirmDialog itself has a
                // ToneSettingsPage receiver.
                Hint(labelRes = R.string.delete_confirm)
            }
        }

        Row(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.screenPadding),
            horizontalArrangement = j0.k.c,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            ColoredButton(
                yesClick,
                LocalAppColors.current.buttonGradient,
                Modifier,
                ToneSettingsDefaults.buttonSize,
            ) {
                Icon(Icons.Default.Check, contentDescription = null)
                // As with the first button, the icon has no description and the text comes from
                // the Hint.
                Hint(labelRes = R.string.ok)
            }
        }
    }
}

@Composable
fun ToneSettingsPage.InteropView(
    factory: (Context) -> View,
    update: (View) -> Unit,
    uiState: ToneSettingsViewModel,
    modifier: Modifier,
    boxScope: BoxWithConstraintsScope,
) {
    // The view takes a third of the available height
    val viewHeight = boxScope.maxHeight * 0.33f
    // The selection is read here only to serve as a remember key below.
    val selection = uiState.toneSelection.value

    // Keyed on the selection so a new selection hands new callbacks to the view
    val viewFactory = remember(factory, selection) { { context: Context -> factory(context) } }
    // The wrapped update is rebuilt when either the selection or the incoming update lambda
    // changes.
    val viewUpdate = remember(selection, update) { { view: View -> update(view) } }

    // AndroidView calls the factory to create the view and calls update after creation and again
    // on later recompositions. With a maxHeight of 600dp, the height is 198dp. It is applied after
    // the caller's modifier and before viewFrame.
    AndroidView(
        factory = viewFactory,
        modifier = modifier.height(viewHeight).viewFrame(),
        update = viewUpdate,
    )
}
