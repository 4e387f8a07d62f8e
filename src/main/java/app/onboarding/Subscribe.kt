/*
 * Event carrying the BillingConfig that onboarding subscribes with.
 */
package app.onboarding

import app.billing2.BillingConfig

data class Subscribe(val billingConfig: BillingConfig) : OnboardingEvent()
