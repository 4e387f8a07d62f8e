/*
 * Picks at most one overlay for the main screen by testing conditions in a fixed priority order
 * and returning the first that holds. invoke reads the premium status and the current navigation.
 * buildOverlayContext adds the session count, onboarding flag and tab index to make a
 * PremiumNavState. resolveOverlay tests that snapshot together with settings and remote config
 * read through the injected holders. Earlier checks win, so moving a block changes which overlay a
 * user sees when several apply.
 */
package app.core

import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.billing2.ExpiredPremiumStatus
import app.billing2.PremiumStatus
import app.flow2.SleepController
import app.main.screen.MainNavigation
import app.main.screen.ReminderSchedule
import app.sleep.async.SleepSessionRepo
import app.settings.SettingsStore
import la.ChartUtils as DateTimeUtils
import com.dorbenor.app.R
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import java.util.Locale
import time.Clock2

class FeatureOverlayResolver(
    private val shouldShowInAppRating: RatingPromptEligibility,
    private val shouldShowExpiredScreen: RepoHelper,
    private val shouldShowUpgradeScreen: RemoteConfigHolder,
    private val shouldShowMeditationFeatureAlertUseCase: AppSettingsHolder,
    private val shouldSleepReminderUseCase : SleepPromptEligibility,
    private val shouldShowReferralsUseCase: AppStateHolder,
    private val shouldShowReferralsReminder: SettingsHolder,
    private val shouldShowSocialFollowUpUseCase: AppStateBundle,
    private val shouldShowSurveyAlert: SettingsRemoteConfigDependencies,
    private val shouldShowSoundRecordingsAlert: SoundRecordingSettings,
    private val shouldShowStayInTheLoopUseCase: MailingPromptChecker,
    private val postTrackingOverlay: RecordingLengthCheck,
    private val premiumRepository: PremiumStateManager,
    private val sleepSessionRepository: SleepSessionRepo,
    private val appLifecycleProvider: SleepController,
    private val appStateRepository: NightViewModel,
) {

    companion object {
        /**
         * itemCount is whatever deleteAllInactive returns, cast to Int, and later checks treat it
         * as the session count. That DAO call runs every time a context is built.
         */
        @JvmStatic
        suspend fun buildOverlayContext(
            resolver: FeatureOverlayResolver,
            premiumStatus: PremiumStatus,
            mainNavigation: MainNavigation,
        ): PremiumNavState {
            val lifecycleProvider = resolver.appLifecycleProvider
            return PremiumNavState(
                premiumStatus = premiumStatus,
                itemCount = resolver.sleepSessionRepository.sessionDao().deleteAllInactive() as Int,
                showOnboarding = lifecycleProvider.handleEvent(Clock2.now()),
                tabIndex = lifecycleProvider.priority,
                mainNavigation = mainNavigation
            )
        }
    }

    /** The main screen's call: the overlay for the current premium state and tab, or null. */
    suspend operator fun invoke(): OverlayResult? =
        resolveOverlay(buildOverlayContext(this, premiumRepository.premiumStatus().value, appStateRepository.tabState.value))

    suspend fun resolveOverlay(premiumNavState: PremiumNavState): OverlayResult? {
        // This is evaluated before any early return, so evaluate runs on every resolution even
        // when an earlier overlay wins. Its result must be null or an IncompleteBase, or the cast
        // throws.
        val postTrackingOverlay = this.postTrackingOverlay.evaluate() as IncompleteBase?

        if (shouldShowStayInTheLoopUseCase.shouldShowPrompt(premiumNavState)) {
            // This check runs first, so this prompt wins even over deeplink entries and the
            // post-tracking overlay.
            return StayInTheLoop
        }

        // The sound recordings alert shows only on the sleep tab, for promo-eligible users who
        // have not seen it. This class never sets the shown flag.
        if (shouldShowSoundRecordingsAlert.soundRecordingsEnabled.isEligibleForPromo()
            && !shouldShowSoundRecordingsAlert.settings.soundRecordingsBetaFeatureAlertShown
            && premiumNavState.mainNavigation.id == R.id.navigation_sleep
        ) {
            return FeatureAlertOverlay(FeatureAlertPage.SOUND_RECORDINGS_BETA)
        }

        // from deeplink should entry directly to the destination
        if (premiumNavState.mainNavigation.viaDeeplink) {
            // Deeplink entries skip every check below, including the post-tracking overlay.
            return null
        }

        if (postTrackingOverlay != null) {
            return PostTrackingOverlayResult(postTrackingOverlay)
        }

        // This needs the onboarding flag and no paid active premium, so an ActivePremiumStatus
        // with paid false still qualifies.
        val referralsOverlayPending = premiumNavState.showOnboarding
                && !premiumNavState.premiumStatus.let { it is ActivePremiumStatus && it.paid }
                && shouldShowReferralsUseCase.appSettings.appSettings.referralsStartPending
        if (referralsOverlayPending) {
            return ReferralsOverlay
        }
        // Expired premium always ends here, ahead of the upgrade, referral and rating checks.
        if (premiumNavState.premiumStatus is ExpiredPremiumStatus) {
            return ExpiredScreenOverlay
        }

        val isActivePremiumUser = premiumNavState.premiumStatus is ActivePremiumStatus
        val totalSessions = premiumNavState.itemCount
        val mainNavigation = premiumNavState.mainNavigation

        // the upgrade interval comes from remote config
        val shouldShowUpgradeOverlay = !isActivePremiumUser
                && premiumNavState.tabIndex % shouldShowUpgradeScreen.remoteConfigRepo.config
                    .getLong("appLaunchUpgradeInterval").toInt() == 0
                && premiumNavState.showOnboarding
        // The upgrade overlay shows when tabIndex is a multiple of the remote
        // appLaunchUpgradeInterval. With an interval of 3, tabIndex values 3, 6 and 9 qualify but
        // 4 and 5 don't. It also requires a non-active user and the onboarding flag.
        if (shouldShowUpgradeOverlay) {
            return UpgradeOverlay
        }

        val isReferralSchemaAvailable: Boolean =
            shouldShowReferralsUseCase.remoteConfigRepo.getBoolean("referralSchemeAvailable")
        val referralSettings = shouldShowReferralsUseCase.appSettings.appSettings as SettingsStore
        val shouldShowReferralScheme = isReferralSchemaAvailable
                && referralSettings.referralsReminderEnabled
                && !isActivePremiumUser
                && totalSessions >= 2
                && !referralSettings.referralsAlertShown
                && mainNavigation.id == R.id.navigation_sleep

        if (shouldShowReferralScheme) {
            return ReferralSchemeOverlay
        }

        if (!isActivePremiumUser) {
            val referralsReminderDate = shouldShowReferralsReminder.appSettings.referralsLinkSharedDateTime
            // A zero epoch value counts as no shared link, and the reminder is skipped. Otherwise
            // the reminder shows once the current time is past the next reminder time from the
            // schedule.
            if (DateTimeUtils.toEpochMillis(referralsReminderDate) != 0L) {
                val reminderTime = ReminderSchedule.nextReminderTime(referralsReminderDate)
                if (Clock2.now().compareTo(reminderTime) > 0) {
                    return ReferralsReminderOverlay
                }
            }
        }

        if ((shouldShowSocialFollowUpUseCase.settings as SettingsStore).showSocialFollowUp
            && totalSessions >= 2
            && mainNavigation.id == R.id.navigation_me
            // tabIndex is the app's launch count (SleepController.getPriority)
            && premiumNavState.tabIndex > 1
        ) {
            return SocialFollowUpOverlay
        }

        val reminderSettings = shouldSleepReminderUseCase.settings as SettingsStore
        // The eligibility use case is consulted only when three things hold: the last-shown value
        // equals what dateTimeOf(Double.NaN, 0L) returns, no bedtime reminders exist, and the
        // sleep tab is open. Otherwise the result is false without calling it.
        val shouldShowSleepReminder =
            if (reminderSettings.bedtimeReminderLastShown == DateTimeUtils.dateTimeOf(Double.NaN, 0L)
                && reminderSettings.bedtimeReminders.isEmpty()
                && mainNavigation.id == R.id.navigation_sleep
            ) {
                shouldSleepReminderUseCase.checkSleepPromptEligibility(premiumNavState)
            } else {
                false
            }
        if (shouldShowSleepReminder) {
            return SleepReminderOverlay
        }

        // The meditation alert is limited to English locales and the onboarding flag, and it is
        // not tied to any tab.
        if (Locale.getDefault().language == "en"
            && premiumNavState.showOnboarding
            && (shouldShowMeditationFeatureAlertUseCase.appSettings as SettingsStore).showFeatureAlertMeditations
        ) {
            return FeatureAlertOverlay(FeatureAlertPage.SLEEP_MEDITATIONS)
        }

        if (Locale.getDefault().language == "en") {
            if ((shouldShowSurveyAlert.settings as SettingsStore).showSurveyAlert
                && shouldShowSurveyAlert.firebaseRemoteConfig.getBoolean("showImprovementSurveyPrompt")
                && totalSessions >= 5
                && mainNavigation.id == R.id.navigation_sleep
            ) {
                return FeatureAlertOverlay(FeatureAlertPage.SURVEY)
            }
        }

        // Rating is the last candidate and receives the session count. Returning null means no
        // overlay.
        if (premiumNavState.showOnboarding && shouldShowInAppRating.shouldShowRatingPrompt(totalSessions)) {
            return InAppRatingOverlay
        }

        return null
    }
}
