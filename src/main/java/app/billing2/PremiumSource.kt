package app.billing2

import kotlinx.coroutines.flow.Flow

/** Whether the app is premium now, and each change of it (the referral listener stops while it is). */
interface PremiumSource {
    val isPremium: Flow<Boolean>
}
