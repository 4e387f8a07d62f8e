package app.billing2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The store sync starts with the app's billing data source: its client is asked to connect to the store, which
 * Robolectric's device lacks, so each attempt reports the failed connect (and the loop tries again).
 */
@RunWith(RobolectricTestRunner::class)
class StoreSyncStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStoreSyncAsksTheBillingClientToConnectAfterTheStart() = runBlocking {
        val source = GlobalContext.get().get<BillingDataSource>() as PlayStoreBillingDataSource
        val error = withTimeout(10_000) { source.events.first { it is BillingError } } as BillingError
        assertEquals("connect", error.context.substringBefore(':'))
    }
}
