/*
 * Lays out the newsletter sheet: an AppbarWithText sheet whose close action calls the handler's
 * onCloseClicked and whose body is the newsletter form, fed with the current input state and the
 * same handler.
 */
package newsletter

import androidx.compose.material3.SheetState
import androidx.compose.material3.z5_2
import androidx.compose.runtime.Composable
import app.mailing.TextInputDef
import app.theme3.LocalAppDimens
import app.ui.sheet.AppBottomSheet as AppbarWithText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.currentComposer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsletterScreen(
    uiState: TextInputDef,
    eventHandler: NewsletterActions,
    sheetState: SheetState = z5_2.f(0, 0, currentComposer)
) {
    // Read here only for the sheet's container color.
    val themeColors = LocalAppDimens.current
    AppbarWithText(
        null,
        eventHandler::onCloseClicked,
        sheetState,
        themeColors.sheetContainerColor
    ) {
        NewsletterForm(uiState, eventHandler)
    }
}
