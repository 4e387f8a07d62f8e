/*
 * Holds onboarding state and handles the page screen's continue, skip, survey, reminder,
 * newsletter and purchase callbacks. Continue first does the current page's own work in
 * completeCurrentPage, then hands page selection to ContinueClickAction, as skip does; that action
 * calls shouldSkipPage and moveToPage. OnboardingCoroutine jobs started in init fill the
 * subscription part of uiState. One-off results such as Done, Subscribe or the notification
 * request go out through events. Page work and skipping are keyed by page ordinal, while ordering
 * and skip logging use the page frame.
 */
package app.onboarding

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingConfig
import app.billing2.OfferIdentifier
import app.billing2.PricingPhase
import app.billing2.Subscription
import app.billing2.SubscriptionDetails
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import com.dorbenor.app.ui.onboarding.OnboardingGoal
import com.dorbenor.app.ui.onboarding.OnboardingSource
import events.SingleLiveEvent
import app.coroutines4.JobRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mailing.MailingListSource
import navigation.ScreenOrigin
import device.PermissionChecker as PermissionStateProvider
import app.alarm4.PremiumStateManager as PremiumRepository
import reminders.ReminderParams
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SleepSoundSource as AppSettings
import app.settings.BedtimeReminder
import app.onboarding.model.OnboardingUiState
import app.settings.SettingsStore
import survey.GoalsParams
import analytics2.AnalyticsTracker as AnalyticsApi
import app.core.BedtimeReminderScheduler as BedtimeReminderUseCase
import app.core.YearlyTrialProductLookup as GetSubscriptionUiItems
import app.core.MailingListSubscriber
import app.core.MailingPromptChecker

class OnboardingViewModel
    constructor(
        val appSettings: AppSettings,
        val analytics: AnalyticsApi,
        val premiumRepository: PremiumRepository,
        private val permissionStateProvider: PermissionStateProvider,
        val getSubscriptionUiItems: GetSubscriptionUiItems,
        private val bedtimeReminderUseCase: BedtimeReminderUseCase,
        private val shouldShowNewsletterUseCase: MailingPromptChecker,
        private val updateMailingListPreferencesUseCase: MailingListSubscriber,
        val remoteConfigRepo: UpgradeScreenProvider,
        val onboardingSource: OnboardingSource,
        private val uiTransformer: MailingListSource,
    ) : ViewModel(),
        MailingListSource by uiTransformer,
        ActionHandler {
        // registerContinueAction hands each continue walk to this registry under the single key
        // onContinueClicked.
        val jobRegistry = JobRegistry()
        // This property initializer runs before the init block, so canSkip sees hasSeenOnboarding
        // as stored before init sets it to true. On a first launch by a non-subscriber canSkip is
        // false, and on every later launch it is true.
        @JvmField val uiState = OnboardingUiState().apply {
            val subscriptionDetails =
                appSettings.isSubscriber() || appSettings.hasSeenOnboarding
            canSkip = subscriptionDetails
        }
        val events = SingleLiveEvent<OnboardingEvent>()
        // Order matters here: the start is logged, then the Intro page is set and its frame
        // logged, then onboarding is marked as seen, and only then are the background jobs
        // started. Id 1 is the only job launched on IO.
        init {
            if (onboardingSource == OnboardingSource.APP_FIRST_START) {
                analytics.logEvent("onboarding_started", "onboarding_animation_a", null)
            }
            moveToPage(OnboardingPage.Intro)
            appSettings.hasSeenOnboarding = true
            viewModelScope.launch(Dispatchers.IO) { OnboardingCoroutine(1, this@OnboardingViewModel).run() }
            viewModelScope.launch { OnboardingCoroutine(2, this@OnboardingViewModel).run() }
            viewModelScope.launch { OnboardingCoroutine(3, this@OnboardingViewModel).run() }
            viewModelScope.launch { uiState.bedtimeReminder.loadDefaults() }
            uiState.bedtimeReminder.titleRes.value = 2131953253
        }

        // Whether the given page is skipped when moving forward.
        suspend fun shouldSkipPage(page: OnboardingPage): Boolean =
            when (page.ordinal) {
                // Below API 33 notifications need no runtime grant, so this page is always
                // skipped. From API 33 on it is skipped once the permission is already granted.
                2 ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissionStateProvider.isGranted("android.permission.POST_NOTIFICATIONS")
                    } else {
                        true
                    }
                // The page with ordinal 4 is skipped whenever the newsletter prompt should not be
                // shown.
                4 -> !shouldShowNewsletterUseCase.shouldShow()
                // The page with ordinal 7 is skipped for premium users, or when remote config
                // turns off showUpgradeAfterOnboarding.
                7 ->
                    premiumRepository.isPremium() ||
                        !remoteConfigRepo.remoteConfig.getBoolean("showUpgradeAfterOnboarding")
                else -> false
            }

        // A new action is built on each call and reads uiState.page only when it runs, not when it
        // is registered.
        fun registerContinueAction() {
            val action = ContinueClickAction(this)
            jobRegistry.launchIfAbsent(
                this,
                "onContinueClicked",
            ) {
                action.invoke()
            }
        }
        // Does the current page's own work, then advances. The notification page is the one
        // exception: it only requests the permission and returns before registerContinueAction, so
        // it does not advance here.
        fun completeCurrentPage() {
            val state = uiState
            val reminderState = state.bedtimeReminder
            when (state.page.ordinal) {
                2 -> {
                    events.send(OnboardingEvent.AskNotificationPermission)
                    return
                }
                3 -> {
                    val goalValues = appSettings.getCurrentGoals()
                    // Choosing fall_asleep_easier sets the issue flag. Other goals leave the flag
                    // unchanged and never clear it.
                    if (goalValues.contains("fall_asleep_easier")) {
                        appSettings.setIssue(true)
                    }
                    analytics.tracker.track(
                        "onboarding_survey_answered",
                        GoalsParams(appSettings.getCurrentGoals(), 1),
                    )
                }
                5 -> {
                    val email = state.newsletter.email
                    // A blank address skips the signup. The signup is launched separately so
                    // advancing does not wait for it.
                    if (!email.isBlank()) {
                        viewModelScope.launch {
                            updateMailingListPreferencesUseCase.subscribe(email)
                        }
                    }
                }
                6 -> {
                    // If exact alarms cannot be scheduled, no reminder is saved and the page
                    // simply advances.
                    if (bedtimeReminderUseCase.canScheduleExactAlarms()) {
                        val time =
                            reminderState.time.value
                        val reminder =
                            BedtimeReminder(
                                time,
                                reminderState.days.toBooleanArray(),
                            )
                        // A reminder with no days chosen is dropped. Otherwise it is appended to
                        // the stored reminders, which are then rescheduled.
                        if (reminder.days != 0L) {
                            appSettings.bedtimeReminders = appSettings.bedtimeReminders + reminder
                            bedtimeReminderUseCase.scheduleReminders()
                            analytics.tracker.track(
                                "reminder_set_onboarding",
                                ReminderParams(reminder, 7),
                            )
                        }
                    }
                }
            }
            registerContinueAction()
        }
        // Skip advances like continue but without the current page's work, so nothing on the page
        // is saved.
        override fun onSkipClicked() {
            val currentPage = uiState.page
            if (onboardingSource == OnboardingSource.APP_FIRST_START) {
                analytics.logEvent(
                    "onboarding_frame_skipped",
                    "onboarding_animation_a",
                    currentPage.frame,
                )
            }
            // Skipping frame 4 also counts as dismissing the e-mail request.
            if (currentPage.frame == 4) {
                analytics.logEmailRequestResponse(
                    AnalyticsEvents.MailingList.EmailRequestResponded.RespondedAction.DISMISSED,
                    AnalyticsEvents.MailingList.Source.ONBOARDING,
                )
            }
            registerContinueAction()
        }
        fun moveToPage(page: OnboardingPage) {
            with(uiState) {
                // The redeem-code flag is read from remote config each time the subscribe page is
                // entered.
                if (page == OnboardingPage.Subscribe) {
                    subscription.redeemCodeEnabled =
                        remoteConfigRepo.remoteConfig
                            .getBoolean("enableRedeemCode")
                } else if (page == OnboardingPage.Newsletter) {
                    // Entering the newsletter page clears shouldShowNewsletter and logs the prompt
                    // as shown before the user answers.
                    appSettings.shouldShowNewsletter = false
                    analytics.logMailingListPromptShown("stay_in_the_loop_onboarding")
                }
                this.page = page
                analytics.logOnboardingFrame(
                    "onboarding_animation_a",
                    page.frame,
                    onboardingSource,
                )
            }
        }
        // Launched so that id 4 runs off the callback, either preselecting a trial plan or ending
        // onboarding.
        override fun onSubscribeStepFinished() {
            viewModelScope.launch {
                OnboardingCoroutine(4, this@OnboardingViewModel).run()
            }
        }
        override fun onUpgradeDismissed() {
            uiState.subscription.notify(false)
        }
        override fun onOpenUpgradeScreen() {
            events.send(RedeemCode())
        }
        override fun onCloseClicked() {
            events.send(OnboardingEvent.Done)
        }
        // Sends a Subscribe event carrying a billing config for the plan's pricing phase, with
        // exactly one offer. The payload is the origin key, or "onboarding" when no origin is
        // given.
        override fun onPurchaseClicked(
            selectedPlan: SubscriptionDetails,
            origin: ScreenOrigin?,
        ) {
            // A plan whose pricing phase is EMPTY returns here, before the purchase start is
            // logged.
            val selectedPricingPhase = selectedPlan.pricingPhase().takeIf {
                it != PricingPhase.EMPTY
            } ?: return
            analytics.logPurchaseEvent(
                AnalyticsEvents.PurchaseEvent.UpgradeInit,
            )
            val entryPoint = origin?.key ?: "onboarding"
            events.send(
                Subscribe(
                    BillingConfig(
                        product = Subscription(productId = selectedPricingPhase.productId),
                        offers =
                            listOf(
                                OfferIdentifier(
                                    basePlanId = selectedPricingPhase.basePlanId,
                                    offerId = selectedPricingPhase.offerId,
                                ),
                            ),
                        payload = entryPoint,
                    ),
                ),
            )
        }

        /** The back key reads the state and changes the page under these names. */
        val state: OnboardingUiState get() = uiState

        /** Where onboarding was opened from, under the name the state collector reads. */
        val source: OnboardingSource get() = onboardingSource

        // Moves to the page directly, without running shouldSkipPage.
        fun showPage(page: OnboardingPage) = moveToPage(page)

        override fun onContinueClicked() = completeCurrentPage()

        /** A goal of the survey is chosen or unchosen; the goals list follows the stored set. */
        override fun onGoalSelected(goal: OnboardingGoal) {
            val goals = appSettings.onboardingGoalsSelected
            appSettings.onboardingGoalsSelected = if (goal.key in goals) goals - goal.key else goals + goal.key
        }

        override fun onNameChanged(name: String) {
            uiState.name.text = name
        }

        /** A weekday of the bedtime reminder is chosen or unchosen. */
        override fun onOptionClick(key: Int) {
            // key must be a valid index into days, and each click flips that day.
            val days = uiState.bedtimeReminder.days
            days[key] = !days[key]
        }

        /** The continue button shows once the video has played. */
        override fun onVideoFinished() {
            uiState.showControls.value = true
        }

        // The origin is null, so the purchase payload is "onboarding".
        override fun onSubscriptionSelected(subscription: UpgradeSubscriptionUiItem) =
            onPurchaseClicked(subscription.subscriptionDetails, null)

        /** The newsletter page: signs up with the e-mail entered and goes on. */
        override fun onSubscribe() = completeCurrentPage()

        // Behaves exactly like the skip button, including its analytics.
        override fun onSkip() = onSkipClicked()
    }
