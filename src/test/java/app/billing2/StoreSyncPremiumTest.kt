/*
 * Sets up a fake store, an RSA key pair made per test instance and a purchase signed with its
 * private key. It then runs the data source's sync loop on AppScope through sync while a check
 * waits for its effects. One test uses the source from the global Koin context. The other builds
 * its own source and premium manager around the test's public key. Every check runs under a
 * ten-second timeout, and the loop is cancelled afterwards whether the check passed or threw.
 */
package app.billing2

import android.util.Base64
import app.alarm4.PremiumStateManager
import app.billing3.SubscriptionProducts
import app.core.YearlyTrialProductLookup
import app.scope.AppScope
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.util3.ScopeLogger
import com.dorbenor.app.model.ColorThemeOption
import com.android.billingclient.api.*
import com.dorbenor.app.billing.SubscriptionKey
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The data source's own sync (runSyncLoop) against a store that the test plays: the loaded products reach the premium
 * manager, so the yearly trial is found; a subscription counts only when it verifies with the licence key, none of which
 * ships with the app, so only a data source given the test's key makes the manager premium, and hands on what the store
 * reports to a purchase flow as a new purchase; once the store reports it no more, premium ends.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSyncPremiumTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A 1024-bit RSA pair is made for each test instance, and only its public half,
     * Base64-encoded, goes to the second test's source.
     */
    private val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
    private val purchaseJson = """{"orderId":"GPA.1","packageName":"p","productIds":["ANNUAL"],"purchaseTime":1,"purchaseState":0,"purchaseToken":"t","acknowledged":true}"""
    /**
     * The signature is SHA1withRSA over the exact JSON bytes, encoded as Base64 without line
     * breaks, so a check against the public key holds only for that same JSON.
     */
    private val purchase = Purchase(purchaseJson, Signature.getInstance("SHA1withRSA").run {
        initSign(keys.private); update(purchaseJson.toByteArray()); Base64.encodeToString(sign(), Base64.NO_WRAP)
    })
    /**
     * ProductDetails is built from JSON through its private String constructor using reflection.
     * Its one offer has a free two-week phase followed by a yearly phase of 30,000,000 micros,
     * which is €30.
     */
    private val yearlyTrial = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
        """{"productId":"PremiumYearlyWith14DayTrial","type":"subs","title":"t","name":"Yearly","description":"d","subscriptionOfferDetails":[
           {"basePlanId":"yearly","offerId":"trial","offerIdToken":"o","offerTags":[],"pricingPhases":[
           {"billingPeriod":"P2W","formattedPrice":"Free","priceAmountMicros":0,"priceCurrencyCode":"EUR","recurrenceMode":2,"billingCycleCount":1},
           {"billingPeriod":"P1Y","formattedPrice":"€30","priceAmountMicros":30000000,"priceCurrencyCode":"EUR","recurrenceMode":1}]}]}""")

    /**
     * Launched on AppScope, the loop is not a child of runBlocking, so the cancel in finally is
     * what ends it.
     */
    private fun sync(source: PlayStoreBillingDataSource, check: suspend CoroutineScope.() -> Unit) = runBlocking {
        val loop = AppScope.launch { source.runSyncLoop(SuspendableBillingConnection(TestStore(listOf(purchase), listOf(yearlyTrial)))) }
        try {
            withTimeout(10_000) { check() }
        } finally {
            loop.cancel()
        }
    }

    @Test
    fun theAppsStoreGivesTheYearlyTrialButNoPremiumWithoutTheLicenceKey() {
        val koin = GlobalContext.get()
        val source = koin.get<BillingDataSource>() as PlayStoreBillingDataSource
        sync(source) {
            // The products reach the premium manager through its own collector of the store's events.
            while (source.lastQueryTime == 0L || koin.get<YearlyTrialProductLookup>().findYearlyTrialProduct() == null) delay(10)
            assertEquals("Yearly", koin.get<YearlyTrialProductLookup>().findYearlyTrialProduct()?.name)
            assertFalse(koin.get<PremiumStateManager>().isPremium())
        }
    }

    @Test
    fun aSubscriptionThatVerifiesMakesThePremiumManagerActive() {
        val koin = GlobalContext.get()
        val config = SubscriptionProducts.productConfig
        // Only the public key's encoded form reaches the source, as Base64 without wrapping.
        val key = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        val source = PlayStoreBillingDataSource(
            koin.get(), ScopeLogger(key, config.productIds, config.syncInterval, config.queryTimeout), koin.get(), AppScope
        )
        // A fresh manager is joined to this source rather than to the one in Koin, so its premium
        // state follows only this sync.
        val manager = PremiumStateManager(koin.get()).apply { tokenPolicy = koin.get(); resetUseCase = koin.get(); joinBilling(source) }
        assertFalse(manager.isPremium())
        sync(source) {
            // This suspends until the manager first reports premium, and the sync timeout ends the
            // test if it never does.
            manager.observePremium().first { it }
            assertEquals(setOf(Product(SubscriptionKey.ANNUAL.name)), manager.premiumStatus().value.tokens.filterIsInstance<Product>().toSet())
            // The store's answer to a purchase flow reaches the manager as a new purchase.
            val bought = async(start = CoroutineStart.UNDISPATCHED) { manager.newPurchases().first() }
            // Response code 0 is the billing library's OK.
            PurchasesListener(source, 0).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))
            assertEquals(listOf(SubscriptionKey.ANNUAL.name), bought.await().productIds)
            // The store's next answer holds no purchase: premium ends and the premium-only choices go back to free ones.
            val settings = koin.get<SleepSoundSource>() as SettingsStore
            settings.colorTheme = ColorThemeOption.OCEAN
            // Setting the source's subscription state to an empty map makes it report no
            // subscription.
            source.subscriptionPurchasesState.value = emptyMap()
            manager.observePremium().first { !it }
            // OCEAN was set just above, so this loop ends only once ending premium has moved the
            // theme to AURORA.
            while (settings.colorTheme != ColorThemeOption.AURORA) delay(10)
        }
    }

    /** A store that answers at once: connected, every feature, [purchases] as the user's and [products]' details. */
    private class TestStore(val purchases: List<Purchase>, val products: List<ProductDetails>) : BillingClient() {
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        /**
         * Setup finishes inside startConnection, so the connection is ready as soon as the call
         * returns.
         */
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
        override fun isFeatureSupported(feature: String): BillingResult = ok
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(ok, purchases)
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(ok, products)
        override fun endConnection() {}
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun launchBillingFlow(a: android.app.Activity, p: BillingFlowParams): BillingResult = TODO()
        override fun showAlternativeBillingOnlyInformationDialog(a: android.app.Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = TODO()
        override fun showExternalOfferInformationDialog(a: android.app.Activity, l: ExternalOfferInformationDialogListener): BillingResult = TODO()
        override fun showInAppMessages(a: android.app.Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = TODO()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = TODO()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = TODO()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = TODO()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = TODO()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = TODO()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = TODO()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
    }
}
