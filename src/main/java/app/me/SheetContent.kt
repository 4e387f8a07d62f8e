/*
 * Builds composable lambdas for a bottom sheet. sheetContent wraps SheetBody in AppBottomSheet,
 * using the theme's padding and elevation, and sends dismissal to the controller.
 * sheetModelContent shows a ModelCard for the controller's current UI state and closes through the
 * owner.
 */
package app.me

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.sheet.SheetController
import app.theme.LocalAppDimens
import app.ui.cards.ModelCard
import app.ui.sheet.AppBottomSheet
import app.ui.sheet.SheetBackground
import app.ui.sheet.SheetBody
import app.ui.sheet.rememberSheetState

/**
 * The dismiss lambda is remembered per controller, so rememberSheetState gets the same callback on
 * every recomposition.
 */
fun sheetContent(controller: SheetController, owner: SheetOwner): @Composable () -> Unit = {
    val onDismissRequest = remember(controller) { { controller.dismiss() } }
    val sheetState = rememberSheetState(onDismissRequest)
    val contentPadding = PaddingValues(horizontal = LocalAppDimens.current.horizontalPadding)
    AppBottomSheet(
        sheetElevation = LocalAppDimens.current.sheetElevation,
        contentPadding = contentPadding,
        background = SheetBackground(sheetBackgroundColor()),
        sheetState = sheetState,
        content = { SheetBody(controller, owner) }
    )
}

fun sheetModelContent(controller: SheetController, owner: SheetOwner): @Composable () -> Unit = {
    Box(Modifier.sheetPanel()) {
        val model = controller.uiState.value
        // owner::close is remembered per owner, so ModelCard gets the same reference across
        // recompositions.
        ModelCard(model, remember(owner) { owner::close })
    }
}
