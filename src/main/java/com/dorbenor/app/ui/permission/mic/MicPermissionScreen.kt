/*
 * Draws the mic permission sheet from the view model's state flow. The state's style picks one of
 * two text blocks, and both fall back to the same body string. The two buttons pass their clicks
 * straight to MicPermissionViewModel. Allow emits a settings event, which the sheet turns into
 * either a system request or an opening of the app's settings. Not now emits a finish without the
 * permission.
 */
package com.dorbenor.app.ui.permission.mic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import kotlinx.coroutines.flow.StateFlow
import micpermission.MicPermissionDimens
import micpermission.MicPermissionOwner
import theme.LocalColors

/** The mic permission sheet's content: the explanation for its style, Allow and Not now. */
object MicPermissionScreen {

    @JvmStatic
    @Composable
    fun Content(viewModel: MicPermissionViewModel, uiState: StateFlow<MicPermissionOwner>) {
        // collectAsState starts from the flow's current value, so the first frame already has the
        // style, and each new state recomposes the sheet.
        val state by uiState.collectAsState()
        // The texts take the theme's light text colour on the sheet's dark background.
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) {
            Column(Modifier.fillMaxWidth().padding(24.dp)) {
                // The sleep style is the one shown on the way to a session
                if (state.style == MicPermissionBottomSheet.Style.SLEEP) {
                    AlternateStyleContent(state)
                } else {
                    DefaultStyleContent(state)
                }
                // The gap between the texts and the buttons is half of the peek height dimension,
                // taken as dp.
                Spacer(Modifier.height(MicPermissionDimens.peekHeight.dp / 2))
                Button(onClick = viewModel::onAllowClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.mic_permission_allow))
                }
                TextButton(onClick = viewModel::onNotNowClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.onboarding_not_now))
                }
            }
        }
    }

    /** Before a session: the microphone is what tracks the night. */
    @JvmStatic
    @Composable
    fun AlternateStyleContent(state: MicPermissionOwner) {
        Text(stringResource(R.string.mic_permission_header), style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        // A null text from the view model falls back to the generic body string; a non-null one
        // replaces it.
        Text(state.text ?: stringResource(R.string.mic_permission_body), style = MaterialTheme.typography.bodyMedium)
    }

    @JvmStatic
    @Composable
    fun DefaultStyleContent(state: MicPermissionOwner) {
        // Differs from AlternateStyleContent only in its title string; the body and its fallback
        // are the same.
        Text(stringResource(R.string.mic_permission_title), style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        Text(state.text ?: stringResource(R.string.mic_permission_body), style = MaterialTheme.typography.bodyMedium)
    }
}
