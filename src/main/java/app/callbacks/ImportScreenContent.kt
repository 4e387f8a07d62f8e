/*
 * Renders the import screen from the v_2 holder, choosing on state.t between a progress view with
 * a Cancel button and a form that shows the selected file, the values in state.c, state.d and
 * state.e, the last session start and a tone frequency field. Each button only forwards to a
 * BarState action from ImportActions, and those actions write back into the same holder, for
 * example state.t and state.f.
 */
package app.callbacks

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.header.ScreenTitle
import app.screen.AppButton
import spacer.VerticalSpacer
import app.coroutines3.AppUtils.Companion.ColumnSpacer as WeightSpacer
import app.theme3.LocalAppDimens
import theme.LocalTextStyles
import com.google.firebase.firestore.core.v_2

@Composable
fun ImportScreenContent(state: v_2, viewModel: BarState) {
    // safeDrawingPadding keeps the whole screen, title included, clear of system bars, cutouts and
    // the on-screen keyboard.
    Column(Modifier.safeDrawingPadding()) {
        ScreenTitle("Import Session From Audio File")
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = LocalAppDimens.current.screenPadding)
        ) {
            // importFromFile sets state.t to true before launching its job, and the job's
            // completion handler sets it back to false, so this branch holds for the job's whole
            // run and the form returns after success, failure or cancel.
            if (state.t.value as Boolean) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("Importing")
                    // Each `as` cast on this screen throws ClassCastException if the holder's
                    // value has another type at runtime.
                    Text(
                        state.u.value as String,
                        textAlign = TextAlign.Center,
                        style = LocalTextStyles.current.statusText
                    )
                }
                HorizontalDivider()
                VerticalSpacer(LocalAppDimens.current.sectionSpacing)
                // cancelImport only cancels the job; the view stays until the job completes and
                // its handler clears state.t.
                AppButton({ viewModel.cancelImport() }, Modifier.align(Alignment.CenterHorizontally)) {
                    Text("Cancel")
                }
                VerticalSpacer(LocalAppDimens.current.sectionSpacing)
            } else {
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                Text("Selected file:")
                // With no file chosen state.b is null, and the nullable toString prints the text
                // null.
                Text((state.b.value as Uri?).toString(), style = LocalTextStyles.current.fileNameText)
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                Text("Tone frequency: " + (state.c.value as Int))
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                Text("SampleRate: " + (state.d.value as Int))
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                Text("Length: " + (state.e.value as String))
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                AppButton({ viewModel.selectFile() }, Modifier.align(Alignment.CenterHorizontally)) {
                    Text("Select file")
                }
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                HorizontalDivider()
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                // resetLiveSession rewrites state.f, so pressing the button below refreshes this
                // line.
                Text("Last session start: " + (state.f.value as String))
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                AppButton({ viewModel.resetLiveSession() }, Modifier.align(Alignment.CenterHorizontally)) {
                    Text("Reset live session")
                }
                VerticalSpacer(LocalAppDimens.current.itemSpacing)
                HorizontalDivider()
                WeightSpacer(1f)
                HorizontalDivider()
                VerticalSpacer(LocalAppDimens.current.sectionSpacing)
                // Read during composition and may be null when no controller is available, hence
                // ?.hide() in onAny.
                val keyboardController = LocalSoftwareKeyboardController.current
                // Every edit goes straight into state.s as raw text; KeyboardType.Number only
                // picks the keyboard layout and filters nothing, and any IME action, Done
                // included, just hides the keyboard.
                OutlinedTextField(
                    value = state.s.value as String,
                    onValueChange = { state.s.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Tone frequency") },
                    placeholder = { Text("Hz") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() }),
                )
                VerticalSpacer(LocalAppDimens.current.sectionSpacing)
                // Enabled by state.i alone; importFromFile itself also returns without launching
                // when state.b is null.
                AppButton(
                    { viewModel.importFromFile() },
                    Modifier.align(Alignment.CenterHorizontally),
                    enabled = state.i.value as Boolean
                ) {
                    Text("Import")
                }
                VerticalSpacer(LocalAppDimens.current.sectionSpacing)
            }
        }
    }
}
