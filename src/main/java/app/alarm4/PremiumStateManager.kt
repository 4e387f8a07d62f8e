package app.alarm4

import app.billing2.ActivePremiumStatus
import app.billing2.BillingDataSource
import app.billing2.FlowTransformer
import app.billing2.FreePremiumStatus
import app.billing2.NewPurchase
import app.billing2.PremiumStatus
import app.billing2.PremiumSource
import app.billing2.PremiumStatusCombiner
import app.billing2.PremiumStatusInfo
import app.billing2.PlayStoreBillingDataSource
import app.billing2.SubscriptionDetails
import app.billing2.SubscriptionDetailsMap
import app.billing2.SubscriptionList
import app.billing3.PremiumStateSource
import app.alarm.combinePremiumStatuses
import app.coroutines.Dispatcher
import app.priralor.PriraLorToken
import app.scope.AppScope
import app.session3.ScopedCollector
import app.settings.SleepSoundSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import time.Clock2

/**
 * The premium gate: holds the current PremiumStatus and answers whether premium features are open.
 * A user is premium only while the status is ActivePremiumStatus; the status starts free and changes
 * only through [updateStatus], which [joinBilling] calls with what the store reports.
 */
class PremiumStateManager(val settings: SleepSoundSource) : PremiumSource {

    private val status = MutableStateFlow<PremiumStatus>(FreePremiumStatus(emptySet()))
    private val purchases = MutableSharedFlow<NewPurchase>(extraBufferCapacity = 8)
    private val subscriptionDetails = MutableStateFlow<SubscriptionDetailsMap>(emptyMap())

    fun premiumStatus(): StateFlow<PremiumStatus> = status.asStateFlow()

    /** The settings that keep the last known premium flag, for when billing reports no entitlements. */
    val premiumCache: SleepSoundSource get() = settings

    /** The entitlements that open premium: the offered subscriptions, by name. */
    val entitlementKeys: Set<String> = com.dorbenor.app.billing.SubscriptionKey.values().map { it.name }.toSet()

    /** Emits the current premium flag and then each change of it. */
    fun observePremium(): Flow<Boolean> = status.map { it is ActivePremiumStatus }.distinctUntilChanged()

    /** What the sleep-phase token of PremiumStatusCombiner reads; set where the manager is defined. */
    lateinit var tokenPolicy: app.core.RemoteConfigSettings

    /** The premium state as a flow property, as the log screens read it. */
    val premiumFlow: Flow<Boolean> get() = observePremium()

    /** The premium flag as the chart picker (ChartViewModel) collects it. */
    val premiumState: Flow<Boolean> get() = observePremium()

    /** Premium removes the ads; the soundscape screen reads it under this name. */
    val adFree: Flow<Boolean> get() = observePremium()

    /** The premium flag as a flow, as the speech goal screen (SpeechGoalViewModel) collects it. */
    fun asFlow(): Flow<Boolean> = observePremium()

    /** The premium flag as a flow, for the referral listener. */
    override val isPremium: Flow<Boolean> get() = observePremium()

    @JvmName("isPremiumNow")
    fun isPremium(): Boolean = status.value is ActivePremiumStatus

    fun isActive(): Boolean = isPremium()

    fun isPremiumActive(): Boolean = isPremium()

    /** True once premium was active in this run or a paid subscription was ever seen. */
    val hasBeenActiveOnceHolder: StateFlow<Boolean> =
        MutableStateFlow(settings.hasSubscribedPaidPremium)

    /** Purchases completed in this run, for the code that reacts to a new purchase. */
    fun newPurchases(): Flow<NewPurchase> = purchases.asSharedFlow()

    /** The store's own status and the sources' ([joinSources]); the status on show merges the two. */
    @Volatile private var storeStatus: PremiumStatus = FreePremiumStatus(emptySet())
    @Volatile private var sourceStatus: PremiumStatus = FreePremiumStatus(emptySet())

    fun updateStatus(newStatus: PremiumStatus) {
        storeStatus = newStatus
        // An active source (a referral's free period) wins over a free or expired store status, with the tokens of both.
        status.value = combinePremiumStatuses(listOf(newStatus, sourceStatus))
        if (status.value is ActivePremiumStatus) (hasBeenActiveOnceHolder as MutableStateFlow<Boolean>).value = true
    }

    /** Joins the premium sources (the definition hands in PremiumStateSource, a referral's free period). */
    fun joinSources(sources: List<PremiumStateSource>) {
        AppScope.launch(start = CoroutineStart.UNDISPATCHED) {
            combinePremiumStatuses(sources.map { it.merged() }).collect {
                if (it == sourceStatus) return@collect
                val wasActive = isPremium()
                sourceStatus = it
                updateStatus(storeStatus)
                // The free period over: the premium-only choices go back to free ones.
                if (wasActive) resetIfNotPremium()
            }
        }
    }

    /** The status with the offered subscriptions' details, empty until the store reports them. */
    fun asFlowLazy(): Flow<PremiumStatusInfo> = status.combine(subscriptionDetails) { s, d -> PremiumStatusInfo(s, d) }

    fun onNewPurchase(purchase: NewPurchase) {
        purchases.tryEmit(purchase)
    }

    /**
     * Joins the store (the definition hands in PlayStoreBillingDataSource): its verified subscriptions give the status
     * through PremiumStatusCombiner (purchases by product id -> purchase states, FlowTransformer 0 -> access and product,
     * ConditionalStateCollector 1 -> purchase tokens, Dispatcher 16), its PurchaseSuccessful events the new purchases
     * (ScopedCollector 3, Dispatcher 18) and its SubscriptionList the offered subscriptions' details, by key.
     */
    fun joinBilling(billingDataSource: BillingDataSource) {
        val store = billingDataSource as? PlayStoreBillingDataSource ?: return
        val combiner = PremiumStatusCombiner(this)
        @Suppress("UNCHECKED_CAST")
        val toStatus = FlowCollector<Any?> { tokens ->
            val wasActive = isPremium()
            // A status that a purchase made active (paid) ends with the purchase: the combiner gets it as free, with
            // its tokens, so that "was active" holds only for premium that no purchase gave.
            val oldStatus = storeStatus.let { if (it is ActivePremiumStatus && it.paid) FreePremiumStatus(it.tokens) else it }
            updateStatus(combiner.combine(Clock2.currentTimeMillis(), Unit, oldStatus, tokens as Pair<Boolean, Set<PriraLorToken>>))
            // Premium gone: the premium-only choices go back to free ones.
            if (wasActive) resetIfNotPremium()
        }
        AppScope.launch(start = CoroutineStart.UNDISPATCHED) {
            store.subscriptionPurchasesState.collect(FlowTransformer(ConditionalStateCollector(Dispatcher(toStatus, 16), this@PremiumStateManager, 1), store, 0))
        }
        AppScope.launch(start = CoroutineStart.UNDISPATCHED) {
            ScopedCollector(store.events, 3).collect(Dispatcher(FlowCollector<Any?> { onNewPurchase(it as NewPurchase) }, 18))
        }
        AppScope.launch(start = CoroutineStart.UNDISPATCHED) {
            store.events.filterIsInstance<SubscriptionList>().collect { list ->
                val details = list.data.filterIsInstance<SubscriptionDetails>()
                subscriptionDetails.value = com.dorbenor.app.billing.SubscriptionKey.values()
                    .mapNotNull { key -> details.firstOrNull { it.productId == key.name }?.let { key to it } }.toMap()
            }
        }
    }

    /** What a free user gets reset to (the manager's definition sets it, like [tokenPolicy]). */
    lateinit var resetUseCase: app.core.ResetWhenPremiumGoneUseCase

    /** Puts the premium-only choices back to free ones unless premium is active now. */
    suspend fun resetIfNotPremium() {
        if (!observePremium().first()) resetUseCase.execute()
    }
}
