package app.ui.onboarding

import androidx.compose.runtime.mutableStateOf
import org.threeten.bp.LocalDateTime

/** The referral success sheet's state: when the free period that the referral gives ends. */
class ReferralUiState {
    val state = mutableStateOf<LocalDateTime?>(null)
}
