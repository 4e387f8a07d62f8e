package extensions

import app.alarm4.PremiumStateManager
import kotlinx.coroutines.flow.Flow

/** The premium flag of [repository] and each change of it. */
fun premiumFlow(repository: PremiumStateManager): Flow<Boolean> = repository.premiumFlow
