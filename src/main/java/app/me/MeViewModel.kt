package app.me

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.DreamEntryRepository
import app.alarm4.InsightsStore
import app.alarm4.MailingListRepository
import app.alarm4.NightViewModel
import app.alarm4.PelleRexRepository
import app.alarm4.PremiumStateManager
import app.charts.ChartCachingRepository
import app.core.MailingListSubscriber
import app.core.MailingPromptChecker
import app.core.SleepStateProvider
import app.date.TimeFormatter
import app.discover.DiscoverActions
import app.discover.ReferFriend
import app.events.RenleFenEvent
import app.flow2.ActionInvoker
import app.insights3.InsightArticleMapper
import app.logview.GreaterThan
import insights.ui.InsightsStyles
import app.platform.system.IntentHelper
import app.policy.SleepSettingsHolder
import app.prirovel.PersonalGoalRepository
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.R
import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import com.dorbenor.app.ui.me.FollowUsItem
import com.dorbenor.app.ui.me.MeUiState
import com.dorbenor.app.ui.me.MeUiState.SubscriptionState
import events.SingleLiveEvent
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * The Me (profile) tab: fills [uiStateHolder] from the repositories and turns the screen's taps
 * into [mapper] (screens to open) and [events] (dialogs).
 */
class MeViewModel(
    val premiumStateManager: PremiumStateManager,
    val insightsStore: InsightsStore,
    val intentHelper: IntentHelper,
    val chartCachingRepository: ChartCachingRepository,
    analyticsTracker: AnalyticsTracker,
    val pelleRexRepository: PelleRexRepository,
    val timeFormatter: TimeFormatter,
    sleepSettingsHolder: SleepSettingsHolder,
    val insightArticleMapper: InsightArticleMapper,
    val sleepStateProvider: SleepStateProvider,
    val discoverActions: DiscoverActions,
    val mailingListSubscriber: MailingListSubscriber,
    val mailingPromptChecker: MailingPromptChecker,
    val dreamEntryRepository: DreamEntryRepository,
    val nightViewModel: NightViewModel,
    sleepSoundSource: SleepSoundSource,
    val mailingListRepository: MailingListRepository,
) : ViewModel(), DiscoverTarget {

    @JvmField val uiStateHolder = MeUiState()
    @JvmField val mapper = SingleLiveEvent<RenleFenEvent>()
    @JvmField val events = SingleLiveEvent<InsightsState>()
    @JvmField val settings: SleepSoundSource = sleepSoundSource
    @JvmField val analytics: AnalyticsTracker = analyticsTracker
    @JvmField val debugStateRepo: SleepSettingsHolder = sleepSettingsHolder

    /** The referral offer of the premium state; null when there is none. */
    @JvmField var currentState: Any? = null

    init {
        uiStateHolder.discover.value = DiscoverItem.entries.toPersistentList()
        uiStateHolder.privacy.value = listOf(MeListItem(R.string.privacy_text))
        uiStateHolder.help.value = listOf(MeListItem(R.string.faq_title), MeListItem(R.string.how_to_use_title))
        viewModelScope.launch {
            premiumStateManager.observePremium().collect { premium ->
                uiStateHolder.subscriptionState.value =
                    if (premium) SubscriptionState.PREMIUM else SubscriptionState.FREE
            }
        }
        viewModelScope.launch {
            // Each article as the insights list's card shows it (InsightArticleMapper): its category and title, unread first.
            insightsStore.insightsFlow.collect { articles ->
                uiStateHolder.insights.value = insightArticleMapper.buildArticleItems(articles, null, (settings as SettingsStore).insightsViewedIds)
                    .map { MeListItem(InsightsStyles.categoryStringRes(it.article.category), it.article.category.name, it.article.title) }
            }
        }
        viewModelScope.launch {
            mailingListRepository.mailingListFlow().collect { data ->
                uiStateHolder.nameOrEmpty.value = data?.name.orEmpty()
            }
        }
        viewModelScope.launch {
            val dismissed = (settings as SettingsStore).newsletterWidgetDismissed
            uiStateHolder.showMailingWidget.value = !dismissed && mailingPromptChecker.shouldShowEmailPrompt()
        }
        viewModelScope.launch { currentState = discoverActions.fetchPremiumOffer() }
        // No first-commit line sets the progress banner: it shows while nights are stored (its tap opens the lifetime stats).
        viewModelScope.launch { pelleRexRepository.dbsContainer.real.sleepSessionDao().getSleepSessions().collect { uiStateHolder.showBanner.value = it.isNotEmpty() } }
        viewModelScope.launch { debugStateRepo.state.collect { uiStateHolder.debugMode.value = it > 0 } }
        // The goal picked in the goal sheet is stored in the settings (PersonalGoalRepository.setTier).
        viewModelScope.launch { (settings as SettingsStore).changedKeys.collect { uiStateHolder.target.value = sleepTarget() } }
        analytics.trackScreen("me")
    }

    /** The sleep-duration goal's name over its tier's good bound ("8 h +"); null until a tier is picked. */
    private fun sleepTarget(): TargetModel? {
        val type = PersonalGoalConfigType.SLEEP_DURATION
        val tier = settings.getAll()[PersonalGoalRepository.tierKey(type)] as? Int ?: return null
        val config = PersonalGoalRepository.configFor(type)
        val good = config.tiers[tier].good as GreaterThan
        val context = timeFormatter.context
        return TargetModel(context.getString(config.titleRes), context.getString(config.timeUnit.single, good.value) + " +")
    }

    private fun open(destination: MeDestination, key: String? = null) {
        mapper.send(MeNavigation(destination, key))
    }

    override fun onSettingsClick() = open(MeDestination.SETTINGS)

    override fun onDiscoverMoreClick() = open(MeDestination.DISCOVER)

    override fun onItemClick(item: DiscoverItem) {
        // Refer a friend (its tap logged by handleItemTap) opens the referral sheet through MailingListActions kind 3.
        viewModelScope.launch { discoverActions.handleItemTap(item).let { if (it is ReferFriend) MailingListActions(this@MeViewModel, 3).invoke() else mapper.send(it) } }
    }

    override fun onItemClick(item: FollowUsItem) = mapper.send(FollowUs(item))

    override fun onBannerClick() {
        MailingListActions(this, 0).invoke()
    }

    override fun onHelpItemClick(item: MeListItem) {
        // The FAQ and the how-to-use guide are screens of the app; a row with a key opens that page.
        when (item.titleRes) {
            R.string.faq_title -> open(MeDestination.FAQ)
            R.string.how_to_use_title -> open(MeDestination.HOW_TO_USE)
            else -> item.key?.let { intentHelper.openUrl(it) }
        }
    }

    override fun onRecordingsClick() = open(MeDestination.RECORDINGS)

    override fun onTargetClicked() = open(MeDestination.TARGET)

    override fun onInsightsMoreClicked() = open(MeDestination.INSIGHTS)

    override fun onInsightClick(item: MeListItem) = open(MeDestination.INSIGHTS, item.key)

    override fun onPrivacyClick() = open(MeDestination.PRIVACY)

    override fun onBetaTesterClicked() = open(MeDestination.BETA_TESTER)

    override fun onSubscribe() = open(MeDestination.UPGRADE)

    override fun onRestore() = open(MeDestination.RESTORE)

    override fun onManageSubscriptionClick() {
        intentHelper.openUrl("https://play.google.com/store/account/subscriptions")
    }

    override fun onDebugToolClicked() = open(MeDestination.DEBUG_TOOLS)

    // Each tap raises the debug counter (ActionInvoker kind 1); init turns it into debugMode.
    override fun onDebugSpaceClicked() = ActionInvoker(this, 1).invoke()
}
