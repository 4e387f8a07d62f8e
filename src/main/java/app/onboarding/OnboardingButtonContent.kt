package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R

/** The label of the onboarding's bottom button (OnboardingButtons.BottomButton). */
internal val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.onboarding_continue)) }
