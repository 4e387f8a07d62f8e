package app.ui.util2

import app.alarm4.PremiumStateManager
import kotlinx.coroutines.flow.Flow

/** Whether premium is active, again on each change. */
fun PremiumStateManager.isPremiumFlow(): Flow<Boolean> = observePremium()
