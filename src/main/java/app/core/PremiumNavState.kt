/*
 * Bundles premium status with navigation and onboarding values into one read-only holder with no
 * behaviour of its own.
 */
package app.core

import app.billing2.PremiumStatus
import app.main.screen.MainNavigation

class PremiumNavState(
    val premiumStatus: PremiumStatus,
    val tabIndex: Int,
    val showOnboarding: Boolean,
    val itemCount: Int,
    val mainNavigation: MainNavigation,
)
