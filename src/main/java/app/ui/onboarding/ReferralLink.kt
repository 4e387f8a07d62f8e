/*
 * A referral event carrying a link's text and an app id.
 */
package app.ui.onboarding

data class ReferralLink(
    val text: String,
    val appId: String
) : ReferralEvent()
