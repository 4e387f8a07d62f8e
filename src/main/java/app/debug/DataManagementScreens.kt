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
import app.screen.ButtonsKt
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalTextStyles
import app.ui.screens.SceneLambda
import app.ui.util.blockPointerInput
import app.ui.window.LocalScreenInfo
import app.util6.AppHelpers
import com.google.common.reflect.a_2Screens as a_2

/**
 * The button contents are vals on an object, so each lambda is created once and reused on every
 * recomposition.
 */
object DataManagementScreens {
    val killToRestartButtonContent: @Composable () -> Unit = SceneLambda(8)

    val eraseDbButtonContent: @Composable () -> Unit = SceneLambda(9)

    val generationAmountLabel: @Composable () -> Unit = DataManagementLambda(0)

    val generateMergeableSessionsButtonContent: @Composable () -> Unit = SceneLambda(10)

    val selectCsvFileButtonContent: @Composable () -> Unit = SceneLambda(11)

    val importCsvFileButtonContent: @Composable () -> Unit = SceneLambda(12)

    val selectBackupFileButtonContent: @Composable () -> Unit = SceneLambda(13)

    val restoreBackupFileButtonContent: @Composable () -> Unit = SceneLambda(14)

    @Composable
    fun DataManagementContent(uiState: DataManagementUiState, eventHandler: DataManagementEventHandler) {
        val spacing = LocalAppDimens.current.spacing
        // CenterVertically centres the items when they are shorter than the screen; once they are
        // taller, the column scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(LocalAppDimens.current.screenPadding),
            verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically)
        ) {
            // A fixed height with its own scroll keeps long name text inside this box instead of
            // growing the outer scrolling column.
            Text(
                text = uiState.nameText.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalAppDimens.current.textBoxHeight)
                    .verticalScroll(rememberScrollState())
            )
            // Once the database is erased, only the kill-to-restart button is shown; every other
            // control is left out of the composition.
            if (uiState.isErased.value) {
                ButtonsKt.ShadowButton(onClick = { eventHandler.onKillToRestartClicked() }, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.highlightContainer), content = killToRestartButtonContent)
            }
            else {
                ButtonsKt.ShadowButton(onClick = { eventHandler.onEraseDbClicked() }, modifier = Modifier.fillMaxWidth(), content = eraseDbButtonContent)
                AppHelpers.drawPanel()
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Each row writes its flag straight into uiState; the event handler is not
                    // called when a flag changes.
                    a_2.h({ uiState.emptyDaysChecked.value = it }, uiState.emptyDaysChecked.value, "Empty days", Modifier.fillMaxWidth())
                    a_2.h({ uiState.multipleSessionsChecked.value = it }, uiState.multipleSessionsChecked.value, "Multiple sessions in a day", Modifier.fillMaxWidth())
                    a_2.h({ uiState.dailyGoalsChecked.value = it }, uiState.dailyGoalsChecked.value, "Daily goals", Modifier.fillMaxWidth())
                    a_2.h({ uiState.dreamJournalsChecked.value = it }, uiState.dreamJournalsChecked.value, "Dream journals", Modifier.fillMaxWidth())
                    a_2.h({ uiState.randomRecordingsChecked.value = it }, uiState.randomRecordingsChecked.value, "Random recordings (slower)", Modifier.fillMaxWidth())
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    repeat(5) { i ->
                        // Buttons are numbered from 1 to 5
                        val index = i + 1
                        // weight(1f) gives the five preset buttons equal widths.
                        ButtonsKt.ShadowButton(onClick = { eventHandler.onPresetClicked(index) }, modifier = Modifier.weight(1f), content = { Text(text = index.toString()) })
                    }
                }
                // The amount stays a raw string; KeyboardType.Number only picks the soft keyboard
                // layout.
                TextField(
                    value = uiState.generationAmountText.value,
                    onValueChange = { uiState.generationAmountText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = generationAmountLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
                )
                // Both generate buttons share isGenerateEnabled, so neither can start while a
                // generation is running; this one shows a spinner instead of its label meanwhile.
                ButtonsKt.ShadowButton(onClick = { eventHandler.onGenerateDataClicked() }, modifier = Modifier.fillMaxWidth(), enabled = uiState.isGenerateEnabled.value, content = {
                    if (uiState.isGenerateEnabled.value) {
                        Text(text = "Generate data")
                    } else {
                        CircularProgressIndicator()
                    }
                })
                ButtonsKt.ShadowButton(onClick = { eventHandler.onGenerateMergeableSessionsClicked() }, modifier = Modifier.fillMaxWidth(), enabled = uiState.isGenerateEnabled.value, content = generateMergeableSessionsButtonContent)
                AppHelpers.drawPanel()
                Text(text = "CSV Import")
                Row(modifier = Modifier.fillMaxWidth()) {
                    ButtonsKt.ShadowButton(onClick = { eventHandler.onSelectCsvFileClicked() }, modifier = Modifier.weight(1f), content = selectCsvFileButtonContent)
                    AppUtils.FixedWidthSpacer(spacing)
                    ButtonsKt.ShadowButton(onClick = { eventHandler.onImportCSVFileClicked() }, modifier = Modifier.weight(1f), enabled = uiState.isImportEnabled.value, content = importCsvFileButtonContent)
                }
                AppHelpers.drawPanel()
                Text(text = "Data restore")
                Row(modifier = Modifier.fillMaxWidth()) {
                    ButtonsKt.ShadowButton(onClick = { eventHandler.onSelectBackupFileClicked() }, modifier = Modifier.weight(1f), content = selectBackupFileButtonContent)
                    AppUtils.FixedWidthSpacer(spacing)
                    ButtonsKt.ShadowButton(onClick = { eventHandler.onRestoreBackupFileClicked() }, modifier = Modifier.weight(1f), enabled = uiState.isRestoreEnabled.value, content = restoreBackupFileButtonContent)
                }
            }
        }
    }

    @Composable
    fun DataManagementScreen(uiState: DataManagementUiState, eventHandler: DataManagementEventHandler) {
        // imePadding lifts the content above the soft keyboard so the amount field stays visible
        // while typing.
        Box(modifier = Modifier.imePadding().padding(bottom = LocalAppDimens.current.bottomPadding)) {
            // Every Text inside the content, button labels included, picks up this 12 sp body
            // style unless it sets its own.
            CompositionLocalProvider(LocalTextStyle provides LocalTextStyles.current.body.copy(fontSize = 12.sp)) {
                DataManagementContent(uiState, eventHandler)
            }
            // Loading overlay over the whole content
            if (uiState.isVisible.value) {
                // Drawn after the content so it lies on top; blockPointerInput keeps taps from
                // reaching the buttons underneath while it is shown.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .blockPointerInput()
                        .background(LocalAppColors.current.scrim),
                    contentAlignment = Alignment.Center
                ) {
                    // The top padding is a quarter of the screen height and the padded indicator
                    // is centred as one block, so on an 800-tall screen it gets 200 of padding and
                    // sits 100 below the middle.
                    CircularProgressIndicator(modifier = Modifier.padding(top = LocalScreenInfo.current.size.height * 0.25f))
                }
            }
        }
    }
}
