package app.util3

import app.billing2.SelectionContainer
import kotlin.time.Duration

/**
 * What PlayStoreBillingDataSource is set up with: the store's public key that purchase signatures
 * are checked against (none: no purchase verifies), the products whose details it loads, how
 * often it syncs with the store, and how long a sync stays fresh.
 */
class ScopeLogger(
    val licenseKey: String?,
    val productIds: ArrayList<SelectionContainer>,
    val syncInterval: Duration,
    val queryTimeout: Duration,
)
