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
import app.events.RenleFenEvent
import app.flow2.ActionInvoker
import app.insights3.InsightArticleMapper
import app.logview.GreaterThan
import app.logview.InsightArticle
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
            // Only the categories that hold an article are listed.
            insightsStore.insightsFlow.collect { articles ->
                uiStateHolder.insights.value = articles.map { it.category }.distinct()
                    .map { MeListItem(categoryTitle(it), it.name) }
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

    private fun categoryTitle(category: InsightArticle.Category): Int = when (category) {
        InsightArticle.Category.Lifestyle -> R.string.insights_category_lifestyle
        InsightArticle.Category.SleepAdvice -> R.string.insights_category_sleep_advice
        InsightArticle.Category.SleepScience -> R.string.insights_category_sleep_science
        InsightArticle.Category.Collaborations -> R.string.insights_category_collaborations
    }

    private fun open(destination: MeDestination, key: String? = null) {
        mapper.send(MeNavigation(destination, key))
    }

    override fun onSettingsClick() = open(MeDestination.SETTINGS)

    override fun onDiscoverMoreClick() = open(MeDestination.DISCOVER)

    override fun onItemClick(item: DiscoverItem) {
        viewModelScope.launch { mapper.send(discoverActions.handleItemTap(item)) }
    }

    override fun onItemClick(item: FollowUsItem) = mapper.send(FollowUs(item))

    override fun onBannerClick() = open(MeDestination.PROGRESS)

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
