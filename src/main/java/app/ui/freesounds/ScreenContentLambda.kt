package app.ui.freesounds

import androidx.compose.runtime.Composer
import app.theme3.ThemeUtils

/**
 * The free-sounds congrats sheet's content. kind 0 wraps kind 1 in ThemedPreview; any other kind
 * shows FreeSoundsScreen with the fragment's view model.
 */
class ScreenContentLambda(val fragment: FreeSoundsCongratsFragment, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit and whether the low two bits differ from 2 decide whether to compose.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> ThemeUtils.ThemedPreview(q1.g_2.d(1393417421, ScreenContentLambda(fragment, 1), composer), composer, 6)
            else -> FreeSoundsScreen(fragment.viewModel.uiState, fragment.viewModel, composer, 0)
        }
    }
}
