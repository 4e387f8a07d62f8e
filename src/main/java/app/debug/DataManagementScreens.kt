/*
 * Builds a debug page for managing stored data in Compose. Every shown value is read from a
 * DataManagementUiState, and most clicks go to a DataManagementEventHandler. DataManagementScreen
 * wraps DataManagementContent in a box that sets the default text style and colour. While
 * uiState.isImporting is true, that box also lays a scrim and a spinner over the whole content.
 * The content switches on uiState.isErased: once it is set, only the name text and a
 * kill-to-restart card are shown. Otherwise the page shows the erase card, generator toggles,
 * presets, an amount field and the CSV and backup pickers.
 */
package app.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import app.coroutines3.AppUtils
import app.screen.ClickableCard
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalTextStyles
import app.ui.screens.SceneLambda
import app.ui.util.blockPointerInput
import app.ui.window.LocalScreenInfo
import app.util6.drawPanel
import androidx.compose.foundation.layout.RowScope
import q1.composableAs

object DataManagementScreens {
    /**
     * Each button content is kept as a field of the object, built once by composableAs from a
     * numbered SceneLambda or FunctionDispatcher. This means the same lambda instance is passed to
     * ClickableCard on every recomposition.
     */
    val killToRestartButtonContent: @Composable RowScope.() -> Unit = composableAs(SceneLambda(8))

    val eraseDbButtonContent: @Composable RowScope.() -> Unit = composableAs(SceneLambda(9))

    /**
     * This one becomes the TextField label rather than a card body, so it has no RowScope
     * receiver.
     */
    val generationAmountLabel: @Composable () -> Unit = composableAs(FunctionDispatcher(0))

    val generateMergeableSessionsButtonContent: @Composable RowScope.() -> Unit = composableAs(SceneLambda(10))

    val selectCsvFileButtonContent: @Composable RowScope.() -> Unit = composableAs(SceneLambda(11))

    val importCsvFileButtonContent: @Composable RowScope.() -> Unit = composableAs(SceneLambda(12))

    val selectBackupFileButtonContent: @Composable RowScope.() -> Unit = composableAs(SceneLambda(13))

    val restoreBackupFileButtonContent: @Composable RowScope.() -> Unit = composableAs(SceneLambda(14))

    @JvmStatic
    @Composable
    fun DataManagementContent(uiState: DataManagementUiState, eventHandler: DataManagementEventHandler) {
        // One spacing value sets the column gaps, the gaps in the preset row and the fixed spacers
        // between paired cards.
        val spacing = LocalAppDimens.current.spacing
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(LocalAppDimens.current.screenPadding),
            verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically)
        ) {
            // The name text has a fixed height and its own scroll state. Long text scrolls inside
            // that box instead of pushing the rest of the page down.
            Text(
                text = uiState.nameText.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalAppDimens.current.textBoxHeight)
                    .verticalScroll(rememberScrollState())
            )
            // When isErased is true, the whole control set is replaced by one highlighted card. No
            // erase, generation, import or restore card is reachable in that state.
            if (uiState.isErased.value) {
                ClickableCard(onClick = { eventHandler.onKillToRestartClicked() }, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.highlightContainer), content = killToRestartButtonContent)
            }
            else {
                ClickableCard(onClick = { eventHandler.onEraseDbClicked() }, modifier = Modifier.fillMaxWidth(), content = eraseDbButtonContent)
                drawPanel()
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Each toggle writes its new checked value straight into its uiState holder;
                    // the event handler is not called.
                    CheckboxRow({ uiState.isNotifying.value = it }, uiState.isNotifying.value, "Empty days", Modifier.fillMaxWidth())
                    CheckboxRow({ uiState.isSyncing.value = it }, uiState.isSyncing.value, "Multiple sessions in a day", Modifier.fillMaxWidth())
                    CheckboxRow({ uiState.isEnabled.value = it }, uiState.isEnabled.value, "Daily goals", Modifier.fillMaxWidth())
                    CheckboxRow({ uiState.isVisible.value = it }, uiState.isVisible.value, "Dream journals", Modifier.fillMaxWidth())
                    CheckboxRow({ uiState.isLoading.value = it }, uiState.isLoading.value, "Random recordings (slower)", Modifier.fillMaxWidth())
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    // Five cards split the row evenly through weight(1f). Each iteration captures
                    // its own index, so for example the third card calls onPresetClicked(3).
                    repeat(5) { i ->
                        // Buttons are numbered from 1 to 5
                        val index = i + 1
                        ClickableCard(onClick = { eventHandler.onPresetClicked(index) }, modifier = Modifier.weight(1f), content = { Text(text = index.toString()) })
                    }
                }
                // The amount is stored as the raw typed text. KeyboardType.Number only chooses the
                // on-screen keyboard, and nothing here checks that the text is numeric.
                TextField(
                    value = uiState.durationText.value,
                    onValueChange = { uiState.durationText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = generationAmountLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
                )
                // uiState.dreamsList.value controls two things: whether this card is enabled and
                // what it shows. When the flag is false, the card is disabled and shows a spinner
                // in place of its label. The mergeable-sessions card below is disabled by the same
                // flag.
                ClickableCard(onClick = { eventHandler.onGenerateDataClicked() }, modifier = Modifier.fillMaxWidth(), enabled = uiState.dreamsList.value, content = {
                    if (uiState.dreamsList.value) {
                        Text(text = "Generate data")
                    } else {
                        CircularProgressIndicator()
                    }
                })
                ClickableCard(onClick = { eventHandler.onGenerateMergeableSessionsClicked() }, modifier = Modifier.fillMaxWidth(), enabled = uiState.dreamsList.value, content = generateMergeableSessionsButtonContent)
                drawPanel()
                Text(text = "CSV Import")
                Row(modifier = Modifier.fillMaxWidth()) {
                    ClickableCard(onClick = { eventHandler.onSelectCsvFileClicked() }, modifier = Modifier.weight(1f), content = selectCsvFileButtonContent)
                    AppUtils.FixedWidthSpacer(spacing.value)
                    // Import stays disabled until uiState.isSaving is true, while the select card
                    // next to it is always enabled.
                    ClickableCard(onClick = { eventHandler.onImportCSVFileClicked() }, modifier = Modifier.weight(1f), enabled = uiState.isSaving.value, content = importCsvFileButtonContent)
                }
                drawPanel()
                Text(text = "Data restore")
                Row(modifier = Modifier.fillMaxWidth()) {
                    ClickableCard(onClick = { eventHandler.onSelectBackupFileClicked() }, modifier = Modifier.weight(1f), content = selectBackupFileButtonContent)
                    AppUtils.FixedWidthSpacer(spacing.value)
                    // The backup pair follows the same pattern, with restore gated by
                    // uiState.isError.
                    ClickableCard(onClick = { eventHandler.onRestoreBackupFileClicked() }, modifier = Modifier.weight(1f), enabled = uiState.isError.value, content = restoreBackupFileButtonContent)
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun DataManagementScreen(uiState: DataManagementUiState, eventHandler: DataManagementEventHandler) {
        // imePadding pushes the content up by the keyboard's height so the amount field can stay
        // visible. The bottom padding is added on top of that.
        Box(modifier = Modifier.imePadding().padding(bottom = LocalAppDimens.current.bottomPadding)) {
            // Every Text inside the content, button labels included, picks up this 12 sp body
            // style unless it sets its own, in the light text colour of the dark page.
            CompositionLocalProvider(LocalTextStyle provides LocalTextStyles.current.body.copy(fontSize = 12.sp), LocalContentColor provides LocalAppColors.current.textPrimary) {
                DataManagementContent(uiState, eventHandler)
            }
            // Loading overlay over the whole content
            if (uiState.isImporting.value) {
                // matchParentSize makes the overlay cover exactly the area taken by the content,
                // without changing the size the outer box measures to.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .blockPointerInput()
                        .background(LocalAppColors.current.scrim),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner is centred, then given a top padding of a quarter of the screen
                    // height. Because the padded box is centred as a whole, this moves the spinner
                    // down by half that padding. On an 800 dp tall screen, the padding is 200 dp
                    // and the spinner sits 100 dp below the centre.
                    CircularProgressIndicator(modifier = Modifier.padding(top = LocalScreenInfo.current.size.height * 0.25f))
                }
            }
        }
    }
}
