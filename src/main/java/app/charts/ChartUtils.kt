@file:JvmName("ChartUtils")

package app.charts

import androidx.compose.runtime.Composable
import app.ui.onboarding.ReferralUiState
import app.ui.onboarding.ReferralViewModel

/** The referral sheet in the form that ReferralFragment's content (FragmentContent) calls: its state and the view model as handler. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ReferralContent(uiState: ReferralUiState, viewModel: ReferralViewModel) = app.ui.onboarding.ReferralContent(viewModel)
