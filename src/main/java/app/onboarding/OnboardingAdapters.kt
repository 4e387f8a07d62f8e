package app.onboarding

import analytics2.AnalyticsTracker
import app.billing2.PricingPhase
import app.billing2.SubscriptionDetails
import app.core.BedtimeReminderScheduler
import app.core.MailingListSubscriber
import app.core.MailingPromptChecker
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.EmailRequestResponded.RespondedAction
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import com.dorbenor.app.ui.onboarding.OnboardingSource
import device.PermissionChecker

// The names that OnboardingViewModel calls, handed on to the classes that app.di gives it.

internal fun SleepSoundSource.isSubscriber(): Boolean = hasSubscribedPaidPremium

/** Kept by the settings store alone. */
internal var SleepSoundSource.hasSeenOnboarding: Boolean
    get() = (this as SettingsStore).hasSeenOnboarding
    set(value) {
        (this as SettingsStore).hasSeenOnboarding = value
    }

internal fun SleepSoundSource.getCurrentGoals(): Set<String> = onboardingGoalsSelected

/** The main screen's newsletter ("stay in the loop") prompt, not shown again once onboarding has shown it. */
internal var SleepSoundSource.shouldShowNewsletter: Boolean
    get() = (this as SettingsStore).showStayInTheLoopMainScreenOverlay
    set(value) {
        (this as SettingsStore).showStayInTheLoopMainScreenOverlay = value
    }

internal fun PermissionChecker.isGranted(permission: String): Boolean = hasPermission(permission)

internal suspend fun MailingPromptChecker.shouldShow(): Boolean = shouldShowEmailPrompt()

internal suspend fun MailingListSubscriber.subscribe(email: String) =
    subscribeMailingList(email, Source.ONBOARDING, Origin.ONBOARDING)

internal fun BedtimeReminderScheduler.scheduleReminders() = rescheduleFromSettings()

internal fun AnalyticsTracker.logEmailRequestResponse(action: RespondedAction, source: Source) =
    logMailingListResponse(action, source)

internal fun AnalyticsTracker.logOnboardingFrame(variation: String, frame: Int, source: OnboardingSource) =
    logOnboardingFrameViewed(variation, frame, source)

internal fun AnalyticsTracker.logMailingListPromptShown(origin: String) =
    firebase.logEvent("mailing_list_prompt_shown") { it.putString("origin", origin) }

/** The price of the plan that a purchase of these details buys. */
internal fun SubscriptionDetails.pricingPhase(): PricingPhase = defaultPlan

internal fun AnalyticsTracker.logVariation(event: String, variation: String, step: Int?) = logEvent(event, variation, step)

/** The log of the onboarding funnel's steps. */
internal val AnalyticsTracker.funnelTracker get() = tracker

/**
 * The sleep issue that the goal "fall asleep easier" names: it turns on the main screen's sleep
 * meditations alert, which the settings otherwise keep off for new users.
 */
internal fun SleepSoundSource.setIssue(value: Boolean) {
    (this as SettingsStore).showFeatureAlertMeditations = value
}

/** The premium state that the plan list is read from. */
internal val app.core.YearlyTrialProductLookup.billingRepository: app.alarm4.PremiumStateManager
    get() = premiumRepository

/** The premium status with the store's subscription details, as the plan list's mapping reads it. */
internal fun app.alarm4.PremiumStateManager.productDetails() = asFlowLazy()
