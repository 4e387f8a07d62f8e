/*
 * Connects to the Play billing client, keeps verified subscription and in-app purchases and loaded
 * product details in state flows, and reports each result and failure on the events flow.
 * Construction builds a client and starts a sync task in a supervised scope. Each sync pass
 * connects if needed, checks features, then runs refreshPurchases, which records the time only
 * when all three queries succeed. The retry delay reads that time, so a successful pass waits out
 * the sync interval while failures back off. When the connection drops, the loop cancels the
 * scope's children, builds a new client and starts again; launchBillingFlow does the same when
 * called while disconnected.
 */
package app.billing2

import android.app.Application
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.flow2.SleepController
import time.Clock2
import app.util3.ScopeLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.caltevex.billing.BillingApiException
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.security.KeyFactory
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import timber.log.Timber

internal class PlayStoreBillingDataSource(
    private val context: Application,
    val config: ScopeLogger,
    val appLifecycleProvider: SleepController,
    scope: CoroutineScope,
) : BillingDataSource {

  companion object {
    /**
     * Returns the product ids of all purchases in first-seen order with duplicates removed, e.g.
     * purchases with products [a, b] and [b] give [a, b].
     */
    fun flattenProducts(list: List<Purchase>): List<String> {
      return list.map { it.products }.flatten().distinct()
    }

    /** The store's base64 X.509 RSA key; a malformed key fails as IOException, so nothing verifies. */
    private fun generatePublicKey(encodedPublicKey: String): PublicKey =
        try {
          KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(encodedPublicKey, Base64.DEFAULT)))
        } catch (e: InvalidKeySpecException) {
          throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
          throw IOException("Invalid key: $e")
        }
  }

  private val scope: CoroutineScope
  /**
   * Reading this before initBillingClient has run throws IllegalStateException; init assigns it
   * before any read, and each restart replaces it.
   */
  private var billingClientApi: BillingClient by Delegates.notNull()
  private var billingClientConnection: BillingClientSuspendableConnection by Delegates.notNull()
  /**
   * Copied once from the config at construction; when it is null or empty, no purchase passes
   * verification.
   */
  private val licenseKeyVerifier: String?
  private val productDetailsState: MutableStateFlow<Map<String, ProductDetails>>
  /**
   * Null until the first successful subscription query, which tells "not loaded yet" apart from
   * "no purchases"; keys are product ids.
   */
  val subscriptionPurchasesState: MutableStateFlow<Map<String, Purchase>?>
  private val inAppPurchasesState: MutableStateFlow<Map<String, Purchase>?>
  /**
   * With room for 8 buffered events, tryEmit does not suspend; once subscribers fall behind and
   * the buffer is full, tryEmit returns false and the event is dropped.
   */
  val events: MutableSharedFlow<Any>
  private val connectedState: MutableStateFlow<Boolean>
  private val retryPolicy: SuspendingLookupContinuation
  private val billingClientListener: PurchasesListener

  /**
   * Clock2 milliseconds of the last refresh in which all three queries succeeded. It starts at 0,
   * so before any success the backoff takes its doubling branch.
   */
  var lastQueryTime = 0L
  /**
   * Kept until the next launchBillingFlow replaces it, so the callback's events carry the config
   * of the latest launched flow.
   */
  private var pendingConfig: BillingConfig? = null
  var connected = false

  /** Set when the user is sent to update Google Play services (PlayServicesUpdater). */
  var playServicesUpdateRequested = false

  init {
    // A scope that is already cancelled fails construction with IllegalArgumentException.
    require(scope.isActive) { "scope is not active!" }
    // The supervisor keeps one failing child from cancelling its siblings, and gives
    // cancelChildren a parent whose children are only this data source's coroutines.
    this.scope = scope + SupervisorJob()
    this.licenseKeyVerifier = config.licenseKey
    this.productDetailsState = MutableStateFlow(emptyMap())
    this.subscriptionPurchasesState = MutableStateFlow(null)
    this.inAppPurchasesState = MutableStateFlow(null)
    this.events = MutableSharedFlow(extraBufferCapacity = 8)
    this.connectedState = MutableStateFlow(false)

    // Example: a 15-minute interval gives 900000 ms. If the last success was 60 s ago, the wait is
    // 840000 ms. With no success in the window and 3 attempts, the wait is 1000 shl 3 = 8000 ms,
    // capped at 900000 ms.
    val delay = config.syncInterval.inWholeMilliseconds
    val lastSuccessSync = { lastQueryTime }
    // The next sync is due an interval after the last successful one; once that has passed (the
    // sync failed), the wait doubles from one second up to the interval.
    val backoff = { attempts: Int ->
      val sinceSync = Clock2.currentTimeMillis() - lastSuccessSync()
      if (sinceSync in 0 until delay) delay - sinceSync else minOf(delay, 1000L shl minOf(attempts, 20))
    }

    this.retryPolicy =
        SuspendingLookupContinuation().also { policy ->
          policy.delay = backoff
        }
    // Created once and passed to every client that initBillingClient builds, so purchase updates
    // keep arriving after restarts.
    this.billingClientListener = PurchasesListener(this, 0)
    // Must run before the next line reads billingClientConnection.
    initBillingClient()
    // The sync loop starts with the data source, and again when the app comes back to the
    // foreground after the last sync has gone stale (PurchaseFlowTask kind 1).
    val connection = billingClientConnection
    // The completion handler ends this client's connection whether the task finishes, fails or is
    // cancelled by a restart.
    this.scope.launch { PurchaseFlowTask(this@PlayStoreBillingDataSource, connection, 1).run(null) }.invokeOnCompletion {
      connection.billingClient.endConnection()
    }
  }

  suspend fun runSyncLoop(connection: BillingClientSuspendableConnection) {
    // Tags log lines with the connection's hash code, e.g. hash 255 gives "0xFF", so passes of
    // different loops can be told apart.
    val connName = "0x" + connection.hashCode().toString(16).uppercase()
    Timber.tag("PlayStoreBillingDataSource")
    Timber.i("syncLoop start, connection:$connName")
    try {
      do {
        Timber.tag("PlayStoreBillingDataSource")
        Timber.i("syncLoop syncing, connection:$connName")
        try {
          // Connects only when needed; BillingConnected is emitted only after connect returns, and
          // a failing connect is handled by the BillingApiException branch below.
          if (!connection.connected) {
            connection.connect()
            events.tryEmit(BillingConnected)
          }
          Timber.tag("PlayStoreBillingDataSource")
          Timber.i("connected, connection:$connName")
          val featuresSupported = connection.areFeaturesSupported()
          connectedState.update { !connection.areFeaturesSupported() }
          events.tryEmit(FeaturesSupportCheck(featuresSupported))
          refreshPurchases(connection)
        } catch (e: BillingApiException) {
          events.tryEmit(BillingError(e.code, "${e.action}:${e.message}"))
          Timber.tag("PlayStoreBillingDataSource")
          Timber.e(
              "Unable to execute '${e.action}'! resultCode:${e.code}, message:${e.message}",
          )
        } catch (e: Throwable) {
          Timber.tag("PlayStoreBillingDataSource")
          Timber.e(e)
          throw e
        }
        Timber.tag("PlayStoreBillingDataSource")
        Timber.i("syncLoop awaitNextRetry")
        // Waits according to the backoff set up in init; the loop repeats only while the
        // connection is still connected after the wait.
        retryPolicy.awaitNextRetry()
      } while (connection.connected)
      // The connection dropped: rebuild the client and start a fresh loop.
      events.tryEmit(SaveEvent)
      Timber.tag("PlayStoreBillingDataSource")
      Timber.i("syncLoop disconnected, connection:$connName")
      // Resets the count so the new loop's backoff starts again from one second.
      retryPolicy.attempts = 0
      Timber.tag("PlayStoreBillingDataSource")
      Timber.i("syncLoop restart")
      // This also cancels the coroutine running this loop, but cancellation takes effect only at a
      // suspension point, so the non-suspending calls below still run and the loop launched by
      // startSync is not affected.
      scope.coroutineContext.cancelChildren()
      initBillingClient()
      startSync()
    } finally {
      Timber.tag("PlayStoreBillingDataSource")
      Timber.i("syncLoop exit, connection:$connName")
    }
  }

  /**
   * Opens the purchase screen for the configured product and offer. Missing products or offers
   * throw from selectOffer, a nonzero response throws BillingApiException, and the purchase result
   * arrives later through onPurchasesUpdated.
   */
  suspend fun launchBillingFlow(activity: FragmentActivity, config: BillingConfig) {
    if (!billingClientConnection.connected) {
      scope.coroutineContext.cancelChildren()
      initBillingClient()
      startSync()
      billingClientConnection.disconnectWaiter.await()
    }
    val (details, offer) = selectOffer(config)
    // Set before the flow is launched, so the callback's success, cancel and error events can
    // carry it.
    pendingConfig = config
    val connection = billingClientConnection
    val profileId = config.payload
    BillingClientSuspendableConnection.ensureConnected(connection)
    val productParams =
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offer.offerToken)
            .build()
    val builder = BillingFlowParams.newBuilder()
    val result =
        connection.billingClient.launchBillingFlow(
            activity,
            builder.apply {
              setProductDetailsParamsList(listOf(productParams))
              // The account id is set only when the config has a non-null payload.
              profileId?.let { setObfuscatedAccountId(it) }
            }.build(),
        )
    // 0 is BillingResponseCode.OK.
    if (result.responseCode != 0) {
      throw BillingApiException("launchSubscriptionBillingFlow", result.responseCode, result.debugMessage)
    }
  }

  /**
   * The store's answer to a purchase flow (PurchasesListener). A purchase counts only once
   * refreshPurchases has verified it; cancelling and failing are reported with the pending config.
   */
  internal fun onPurchasesUpdated(code: Int, purchases: List<Purchase>?) {
    when {
      // If refreshing fails, the error is reported and matching still runs against the previous
      // state. A purchase covering products a and b appears under both keys, so bought has two
      // keys while distinct values give one payload.
      code == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty() -> scope.launch {
        try {
          refreshPurchases(billingClientConnection)
        } catch (e: BillingApiException) {
          events.tryEmit(BillingError(e.code, "onPurchasesUpdated:$e"))
        }
        val bought = (subscriptionPurchasesState.value.orEmpty() + inAppPurchasesState.value.orEmpty())
            .filterValues { it in purchases }
        if (bought.isNotEmpty()) {
          val payloads = bought.values.distinct().mapTo(ArrayList()) {
            NewPurchasePayload(it.orderId, ArrayList(it.products), pendingConfig?.payload)
          }
          events.tryEmit(PurchaseSuccessful(NewPurchase(bought.keys.toList(), bought, pendingConfig, payloads)))
        }
      }
      code == BillingClient.BillingResponseCode.USER_CANCELED -> events.tryEmit(PurchaseCancelled(pendingConfig, null))
      else -> events.tryEmit(PurchaseError(code, pendingConfig, null))
    }
  }

  /** Reads the store's purchases again, so that an earlier subscription counts (onboarding's restore). */
  suspend fun restorePurchases() = refreshPurchases(billingClientConnection)

  /**
   * With no requested offers, this prefers the first offer that has an offerId and otherwise takes
   * the first offer. With a list, it takes the first requested pair, in request order, that
   * matches both basePlanId and offerId; an empty list finds nothing and fails checkNotNull.
   */
  private fun selectOffer(
      billingConfig: BillingConfig,
  ): Pair<ProductDetails, ProductDetails.SubscriptionOfferDetails> {
    val productsDetails = productDetailsState.value
    // Fails with IllegalArgumentException while product details have not been loaded.
    require(productsDetails.isNotEmpty()) { "ProductDetails are empty!" }
    val planId = billingConfig.product
    val offerId = billingConfig.offers
    val details =
        requireNotNull(productsDetails[planId.productId]) {
          "Product:'${billingConfig.product.productId}' not found/loaded. Products:[${productsDetails.entries.joinToString { it.key }}]"
        }
    val offers = requireNotNull(details.subscriptionOfferDetails) {
      "Product:'${details.productId}' has null subscriptionOfferDetails!"
    }
    val offer: ProductDetails.SubscriptionOfferDetails? =
        if (offerId == null) {
          offers.firstOrNull { it.offerId != null } ?: offers.firstOrNull()
        } else {
          offerId.firstNotNullOfOrNull { id ->
            offers.firstOrNull { it.offerId == id.offerId && it.basePlanId == id.basePlanId }
          }
        }
    checkNotNull(offer) {
      "No subscriptionOffer found, lookingFor:[${offerId?.joinToString { "${it.basePlanId}:${it.offerId}" }}], productId:'${details.productId} " +
          "offers:${offers.joinToString { "${it.basePlanId}:${it.offerId}" }}"
    }
    return details to offer
  }

  /**
   * Builds a fresh client and connection and replaces both fields; nothing connects here, because
   * the sync loop calls connect on its first pass.
   */
  private fun initBillingClient() {
    val client =
        BillingClient.newBuilder(context)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(billingClientListener)
            .build()
    val connection = BillingClientSuspendableConnection(client)
    billingClientConnection = connection
    billingClientApi = client
    connectedState.value = !billingClientConnection.areFeaturesSupported()
  }

  /**
   * Returns UnknownProduct when subscriptions are not loaded, the product has no purchase, or the
   * purchase is still pending.
   */
  fun getPurchaseState(productId: String): PurchaseResult {
    val purchase = subscriptionPurchasesState.value?.get(productId)
    return purchase?.takeIf { it.purchaseState != Purchase.PurchaseState.PENDING }
        ?.let { PurchaseFunction.invoke(productId, it.purchaseTime, it.purchaseToken) } ?: UnknownProduct(productId)
  }

  /**
   * Runs three independent steps; a failing step leaves its state unchanged and is recorded, so
   * the later steps still run. All succeed: the time is recorded. One fails: its exception is
   * rethrown as is. Several fail: one exception with code Int.MIN_VALUE and the messages joined by
   * ", ".
   */
  private suspend fun refreshPurchases(connection: BillingClientSuspendableConnection) {
    val errors = mutableListOf<Throwable>()

    try {
      val purchases =
          fetchVerifiedPurchases(connection, "subscriptions", query = {
            connection.querySubscriptionPurchases()
          })
      events
          .tryEmit(
              SubscriptionMap(
                  purchases.mapValuesTo(LinkedHashMap()) { (_, ps) ->
                    SubscriptionOrder(ps.purchaseTime, ps.purchaseToken, ArrayList(ps.products))
                  },
              ),
          )
      // The event is emitted before the state flow is updated.
      subscriptionPurchasesState.value = purchases
    } catch (e: BillingApiException) {
      events.tryEmit(BillingError(e.code, "subscriptions:$e"))
      Timber.tag(e.action)
      Timber.e(e)
      errors.add(e)
    }

    try {
      val purchases =
          fetchVerifiedPurchases(connection, "inAppPurchases", query = {
            connection.queryInAppPurchases()
          })
      events
          .tryEmit(
              Consumables(
                  purchases
                      .mapValuesTo(LinkedHashMap()) { (_, ps) ->
                        Consumable(ps.purchaseTime, ps.purchaseToken, ArrayList(ps.products))
                      },
              ),
          )
      inAppPurchasesState.value = purchases
    } catch (e: BillingApiException) {
      events.tryEmit(BillingError(e.code, "inAppPurchases:$e"))
      Timber.tag(e.action)
      Timber.e(e)
      errors.add(e)
    }

    try {
      // A null result leaves the loaded details unchanged; associateBy keeps the last entry for a
      // repeated product id.
      connection.queryProductDetails(config.productIds)?.also { products ->
        val unique = products.associateBy { it.productId }
        Timber.tag("PlayStoreBillingDataSource")
        Timber.i("Loaded products:[${unique.keys.joinToString()}]")
        events.tryEmit(SubscriptionList(unique.values.mapTo(ArrayList()) { android.support.v4.media.session.a_2.n(it) }))
        productDetailsState.value = unique
      }
    } catch (e: BillingApiException) {
      events.tryEmit(BillingError(e.code, "queryProductDetails:$e"))
      Timber.tag(e.action)
      Timber.e(e)
      errors.add(e)
    }

    when {
      errors.isEmpty() -> {
        lastQueryTime = Clock2.currentTimeMillis()
      }

      errors.size == 1 -> throw errors[0]

      else -> {
        throw BillingApiException(
            "MultipleActions",
            Int.MIN_VALUE,
            errors.joinToString { it.message.orEmpty() },
        )
      }
    }
  }

  /**
   * Verifies each queried purchase and acknowledges verified ones that are not yet acknowledged.
   * It returns only verified purchases in PURCHASED state, keyed by product id; a purchase with
   * several products appears under each one, and if two purchases share a product, the later one
   * wins.
   */
  suspend fun fetchVerifiedPurchases(
      connection: BillingClientSuspendableConnection,
      label: String,
      query: suspend () -> List<Purchase>,
  ): Map<String, Purchase> {
    val rawPurchases = query()
    // Keeps only purchases whose signature verifies against the configured public key.
    val (verified, unverified) = rawPurchases.partition { purchase ->
      val signedData = purchase.originalJson
      val signature = purchase.signature
      val base64PublicKey = licenseKeyVerifier
      // Missing JSON, key or signature counts as unverified.
      if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
        try {
          val publicKey: PublicKey = generatePublicKey(base64PublicKey!!)
          val signatureBytes =
              try {
                // A signature that is not valid base64 becomes null and is rejected below.
                Base64.decode(signature, Base64.DEFAULT)
              } catch (e: IllegalArgumentException) {
                null
              }
          if (signatureBytes == null) {
            false
          } else {
            try {
              // Checks a SHA1withRSA signature over the JSON's UTF-8 bytes. A missing algorithm is
              // rethrown as a RuntimeException rather than a rejection, so refreshPurchases does
              // not catch it, and runSyncLoop logs and rethrows it.
              val verifier = Signature.getInstance("SHA1withRSA")
              verifier.initVerify(publicKey)
              verifier.update(signedData.toByteArray())
              verifier.verify(signatureBytes)
            } catch (e: NoSuchAlgorithmException) {
              throw RuntimeException(e)
            } catch (e: InvalidKeyException) {
              false
            } catch (e: SignatureException) {
              false
            }
          }
        } catch (e: IOException) {
          false
        }
      } else {
        false
      }
    }
    // Used only for the log line below.
    val idsOk = verified.map { it.products }.flatten()
    val idsFail = unverified.map { it.products }.flatten()
    Timber.tag("PlayStoreBillingDataSource")
    Timber.i("Loaded $label: valid:[${idsOk.joinToString()}], invalid:[${idsFail.joinToString()}]")
    verified.forEach { purchase ->
      if (!purchase.isAcknowledged) {
        connection.acknowledgePurchase(purchase)
      }
    }
    return verified
        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        .flatMap { purchase -> purchase.products.map { it to purchase } }
        .toMap()
  }

  private fun startSync() {
    // The connection is captured now, so a later initBillingClient does not change which client
    // this loop uses or which one its completion handler ends.
    val connection = billingClientConnection
    scope.launch { runSyncLoop(connection) }.invokeOnCompletion {
      connection.billingClient.endConnection()
    }
  }
}
