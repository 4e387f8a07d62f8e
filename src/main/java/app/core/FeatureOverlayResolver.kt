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
import app.util.DateTimeUtils
import com.dorbenor.app.R
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import java.util.Locale
import time.Clock2

/**
 * Picks at most one overlay for the main screen. Checks run in a fixed priority order and the
 * first match wins, so reordering them changes which overlay the user sees.
 */
class FeatureOverlayResolver(
    private val shouldShowInAppRating: ShouldShowInAppRatingUseCase,
    private val shouldShowExpiredScreen: ShouldShowExpiredScreenUseCase,
    private val shouldShowUpgradeScreen: ShouldShowUpgradeScreenUseCase,
    private val shouldShowMeditationFeatureAlertUseCase: ShouldShowMeditationFeatureAlertUseCase,
    private val shouldSleepReminderUseCase : ShouldSleepReminderUseCase,
    private val shouldShowReferralsUseCase: ShouldShowReferralsUseCase,
    private val shouldShowReferralsReminder: ShouldShowReferralsReminderUseCase,
    private val shouldShowSocialFollowUpUseCase: ShouldShowSocialFollowUpUseCase,
    private val shouldShowSurveyAlert: ShouldShowSurveyAlertUseCase,
    private val shouldShowSoundRecordingsAlert: ShouldShowSoundRecordingsAlertUseCase,
    private val shouldShowStayInTheLoopUseCase: MailingPromptChecker,
    private val postTrackingOverlay: PostTrackingOverlay,
    private val premiumRepository: PremiumStateManager,
    private val sleepSessionRepository: SleepSessionRepo,
    private val appLifecycleProvider: SleepController,
    private val appStateRepository: NightViewModel,
) {

    companion object {
        suspend fun buildOverlayContext(
            resolver: FeatureOverlayResolver,
            premiumStatus: PremiumStatus,
            mainNavigation: MainNavigation,
        ): PremiumNavState {
            val lifecycleProvider = resolver.appLifecycleProvider
            // The session count is a database query, which is why this function suspends.
            return PremiumNavState(
                premiumStatus = premiumStatus,
                totalSessions = resolver.sleepSessionRepository.getSessionDao().countAll(),
                showOnboarding = lifecycleProvider.handleEvent(Clock2.now()),
                tabIndex = lifecycleProvider.getPriority(),
                mainNavigation = mainNavigation
            )
        }
    }

    suspend fun resolveOverlay(premiumNavState: PremiumNavState): OverlayResult? {
        // Loaded before any check, so it is loaded on every call, even when an earlier check
        // returns first.
        val postTrackingOverlay = this.postTrackingOverlay.load()

        if (shouldShowStayInTheLoopUseCase.shouldShowPrompt(premiumNavState)) {
            return StayInTheLoop
        }

        if (shouldShowSoundRecordingsAlert.soundRecordingsEnabled.isEnabled()
            && !shouldShowSoundRecordingsAlert.settings.soundRecordingsBetaFeatureAlertShown
            && premiumNavState.mainNavigation.id == R.id.navigation_sleep
        ) {
            return FeatureAlertOverlay(FeatureAlertPage.SOUND_RECORDINGS_BETA)
        }

        // from deeplink should entry directly to the destination
        if (premiumNavState.mainNavigation.viaDeeplink) {
            return null
        }

        if (postTrackingOverlay != null) {
            return PostTrackingOverlayResult(postTrackingOverlay)
        }

        val referralsOverlayPending = premiumNavState.showOnboarding
                && (!premiumNavState.premiumStatus.isPaid())
                && shouldShowReferralsUseCase.appSettings.referralsStartPending2
        if (referralsOverlayPending) {
            return ReferralsOverlay
        }
        if (premiumNavState.premiumStatus is ExpiredPremiumStatus) {
            return ExpiredScreenOverlay
        }

        val isActivePremiumUser = premiumNavState.premiumStatus is ActivePremiumStatus
        val totalSessions = premiumNavState.totalSessions
        val mainNavigation = premiumNavState.mainNavigation

        // the upgrade interval comes from remote config
        val shouldShowUpgradeOverlay = !isActivePremiumUser
                && premiumNavState.tabIndex % shouldShowUpgradeScreen.remoteConfigRepo.remoteConfigRepo
                    .getLong("appLaunchUpgradeInterval").toInt() == 0
                && premiumNavState.showOnboarding
        if (shouldShowUpgradeOverlay) {
            return UpgradeOverlay
        }

        val isReferralSchemaAvailable: Boolean =
            shouldShowReferralsUseCase.remoteConfigRepo.remoteConfigRepo.getBoolean("referralSchemeAvailable")
        val shouldShowReferralScheme = isReferralSchemaAvailable
                && shouldShowReferralsUseCase.appSettings.referralsReminderEnabled
                && !isActivePremiumUser
                && totalSessions >= 2
                && !shouldShowReferralsUseCase.appSettings.referralsAlertShown
                && mainNavigation.id == R.id.navigation_sleep

        if (shouldShowReferralScheme) {
            return ReferralSchemeOverlay
        }

        if (!isActivePremiumUser) {
            val referralsReminderDate = shouldShowReferralsReminder.settings.referralsReminderDate
            // A zero epoch value means no reminder date is stored.
            if (DateTimeUtils.toEpochMillis(referralsReminderDate) != 0L) {
                val reminderTime = ReminderSchedule.nextReminderTime(referralsReminderDate)
                // The reminder shows only after the computed reminder time has passed.
                if (Clock2.now().compareTo(reminderTime) > 0) {
                    return ReferralsReminderOverlay
                }
            }
        }

        if (shouldShowSocialFollowUpUseCase.settings.socialFollowUpEnabled
            && totalSessions >= 2
            && mainNavigation.id == R.id.navigation_me
            && shouldShowSocialFollowUpUseCase.appUsage.openCount > 1
        ) {
            return SocialFollowUpOverlay
        }

        val reminderSettings = shouldSleepReminderUseCase.settings
        val shouldShowSleepReminder =
            if (reminderSettings.sleepReminderTime == DateTimeUtils.dateTimeOf(Double.NaN, 0L)
                && reminderSettings.sleepReminders.isEmpty()
                && mainNavigation.id == R.id.navigation_sleep
            ) {
                shouldSleepReminderUseCase.shouldSleepReminder(premiumNavState)
            } else {
                false
            }
        if (shouldShowSleepReminder) {
            return SleepReminderOverlay
        }

        // Reads the locale at call time, so a language change applies on the next resolve.
        if (Locale.getDefault().language == "en"
            && premiumNavState.showOnboarding
            && shouldShowMeditationFeatureAlertUseCase.settings.sleepMeditationsAlertEnabled
        ) {
            return FeatureAlertOverlay(FeatureAlertPage.SLEEP_MEDITATIONS)
        }

        if (Locale.getDefault().language == "en") {
            if (shouldShowSurveyAlert.settings.improvementSurveyEnabled
                && shouldShowSurveyAlert.remoteConfigRepo.getBoolean("showImprovementSurveyPrompt")
                && totalSessions >= 5
                && mainNavigation.id == R.id.navigation_sleep
            ) {
                return FeatureAlertOverlay(FeatureAlertPage.SURVEY)
            }
        }

        // The rating prompt is checked last, so any other match takes precedence.
        if (premiumNavState.showOnboarding && shouldShowInAppRating.shouldShowRatingPrompt(totalSessions)) {
            return InAppRatingOverlay
        }

        // Null means no overlay is shown.
        return null
    }
}
