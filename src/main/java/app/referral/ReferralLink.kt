/*
 * Event value with the text to share and the app id to include.
 */
package app.referral

data class ReferralLink(
    val text: String,
    val appId: String
) : ContentBase()
