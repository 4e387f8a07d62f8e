/*
 * Receives the billing client's connection callbacks for the SuspendableBillingConnection held in
 * data and keeps its connected flag, its two waiters and its pending connect call in step. A
 * disconnect releases anything waiting on connectionWaiter. A finished setup logs the result, sets
 * connected from the response code and resumes the suspended connect call.
 */
package app.billing2

import app.concurrency.CoroutineLauncher
import app.logging.AppLogger
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The billing client's connection callbacks for a SuspendableBillingConnection, held in data
 * (moved here from app.holder.DataHolder, where they were its type 12).
 */
internal class BillingConnectionListener(val data: Any?) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        val suspendableBillingConnection = data as SuspendableBillingConnection
        // A completed Deferred can't be reused, so disconnectWaiter is swapped for a fresh one and
        // later waits block until the next successful setup.
        suspendableBillingConnection.connectionWaiter.complete(Unit)
        suspendableBillingConnection.connected = false
        if (suspendableBillingConnection.disconnectWaiter.isCompleted) {
            suspendableBillingConnection.disconnectWaiter = CoroutineLauncher.newDeferred()
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        val suspendableBillingConnection = data as SuspendableBillingConnection
        val message = "onBillingSetupFinished:$result"
        val logger = AppLogger.instance
        logger.tag("BillingClientSuspendableConnection")
        logger.log(message)
        // A code-5 result saying a connection is already under way is dropped without touching
        // state, so the suspended caller waits for the real outcome.
        if (result.responseCode == 5) {
            if (result.debugMessage.contains("in the process of connecting", false)) {
                return
            }
        }
        suspendableBillingConnection.connected = (result.responseCode == 0)
        if (suspendableBillingConnection.connected) {
            suspendableBillingConnection.disconnectWaiter.complete(Unit)
        }
        // If resumeWith throws, the error is swallowed and pendingConnection is not cleared.
        try {
            suspendableBillingConnection.pendingConnection?.resumeWith(Result.success(result))
            suspendableBillingConnection.pendingConnection = null
        } catch (e: Throwable) {
            // Ignore
        }
    }
}
