package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.model.OnboardingUiState
import app.theme3.AppDimens
import com.dorbenor.app.ui.onboarding.OnboardingPage

/** The sizes and the Continue button that the onboarding steps share (OnboardingScreens). */
object OnboardingComponents {
    val pickerHeight = 200.dp
    val goalLogoSize = OnboardingButtons.imageSize
    val goalLogoSpacing = AppDimens.contentSpacing
    val welcomeLogoSize = OnboardingButtons.largeImageSize
    val ratingHeaderHeight = OnboardingButtons.buttonHeight

    /** The screen padding of a step's content: bit 1 the sides, bit 2 the top. */
    fun contentPadding(sides: Int, modifier: Modifier): Modifier {
        var padded = modifier
        if (sides and 1 != 0) padded = padded.padding(horizontal = AppDimens.screenPaddingHorizontal)
        if (sides and 2 != 0) padded = padded.padding(top = AppDimens.screenPaddingTop)
        return padded
    }

    /** The step's Continue button at the bottom (OnboardingButtons.BottomButton); a spinner in its place while [loading]. */
    @Composable
    fun ContinueButton(onClick: () -> Unit, modifier: Modifier = Modifier, loading: Boolean = false) {
        if (loading) {
            Box(modifier.height(OnboardingButtons.buttonHeight), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            OnboardingButtons.BottomButton(onClick, modifier)
        }
    }
}

/** The weekday row of the bedtime reminder step: one selectable day per item (OnboardingContentRenderer, mode 0). */
fun LazyListScope.ageOptionItems(uiState: OnboardingUiState, eventHandler: OnboardingEventHandler) {
    items(uiState.options.labels.size) { position ->
        OnboardingContentRenderer(uiState, eventHandler, 0).Content(position)
    }
}

/** The content of one onboarding page (OnboardingContentRenderer). */
@Composable
fun PageContent(page: OnboardingPage, uiState: OnboardingUiState, eventHandler: OnboardingEventHandler) =
    OnboardingContentRenderer(uiState, eventHandler, 1).Content(page)
