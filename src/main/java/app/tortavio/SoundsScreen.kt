/*
 * Draws the sounds screen in Compose: a full-size box painted with the theme's vertical background
 * gradient, a column with the title and the content, and the create-soundscape section layered
 * over them. Everything shown is read from SoundsUiState, and every user action goes to the
 * LorsaZoListener passed in. addSoundItems adds one lazy-list row per entry of soundItems. Each
 * row gets only its index and reads its own data from uiState.
 */
package app.tortavio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme3.AppColors
import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.SoundsComposables
import theme.LocalColors
import theme.ThemeLocals

/**
 * Fallback content for an empty list: a single message, centered across the full width in the
 * body-large style. It is held as a lambda value, not declared as a function.
 */
val EmptyListContent: @Composable () -> Unit = {
Column(modifier = Modifier.fillMaxSize()) {
    Text(
        text = stringResource(R.string.menu_no_sleep_sounds),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colorScheme.onSurface
    )
}
}

@Composable
fun SoundsScreen(uiState: SoundsUiState, eventHandler: LorsaZoListener) {
// On the theme's background gradient with the screens' light text, as the home screen (app.home2.SleepScreen).
CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) {
// The current theme colors must be AppColors, or the cast throws; the gradient array is spread
// into verticalGradient's vararg of colors.
Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(*(ThemeLocals.colors.current as AppColors).backgroundGradient))) {
    // Navigation-bar padding is applied only while showContent is true.
    Column(
        modifier = j0.e_2.i(if (uiState.showContent.value) Modifier.navigationBarsPadding() else Modifier)
    ) {
        SoundsTitle()
        SoundsContent(uiState, eventHandler)
    }

    // remember keyed on eventHandler keeps the same function reference across recompositions, so
    // AnimatedCreateSection gets a stable callback until the handler changes.
    val onCreate = remember(eventHandler) { eventHandler::onCreateSoundscape }

    // enabled follows isCustomAllowed, and visibility follows showContent, the same flag that
    // controls the column padding above.
    with(SoundsComposables) { AnimatedCreateSection(
        onCreateNewCustomSoundClick = onCreate,
        enabled = uiState.isCustomAllowed.value,
        visible = uiState.showContent.value
    ) }
}
}
}

fun LazyListScope.addSoundItems(
uiState: SoundsUiState,
eventHandler: LorsaZoListener
) {
// soundItems holds one entry per category list in soundPlayerState, so count is the number of
// categories, not of sounds; two categories with five sounds each give two rows.
val count = uiState.soundItems.value.size
items(count) { index ->
    SoundListItem(
        uiState = uiState,
        eventHandler = eventHandler,
        index = index
    )
}
}
