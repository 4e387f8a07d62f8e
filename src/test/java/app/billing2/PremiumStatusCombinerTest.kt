package app.billing2

import app.alarm4.PremiumStateManager
import app.priralor.PriraLorToken
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Purchases and the old status give the new one, with the app's premium manager (Koin) behind the combiner: a purchase is
 * paid premium, premium held stays, a paid subscription gone expires, else free; a free user of an install from version 11
 * on gets sleep phases blocked (remote androidBlockSleepPhases, true by default).
 */
@RunWith(RobolectricTestRunner::class)
class PremiumStatusCombinerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun purchasesAndTheOldStatusGiveActiveExpiredOrFree() = runBlocking {
        val manager = GlobalContext.get().get<PremiumStateManager>()
        val settings = manager.settings as SettingsStore
        settings.appInstallVersionCode = 11
        val combiner = PremiumStatusCombiner(manager)
        val blocked = PriraLorToken(false)
        val open = PriraLorToken(true)
        val noPurchase = false to emptySet<PriraLorToken>()

        val free = combiner.combine(0L, Unit, FreePremiumStatus(emptySet()), noPurchase)
        assertEquals(FreePremiumStatus(setOf(blocked)), free)
        assertEquals(ActivePremiumStatus(setOf(blocked, open), paid = true), combiner.combine(0L, Unit, free, true to emptySet()))
        assertEquals(ActivePremiumStatus(setOf(open), paid = false), combiner.combine(0L, Unit, ActivePremiumStatus(emptySet(), true), noPurchase))

        val lapsed = combiner.combine(0L, Unit, ExpiredPremiumStatus(emptySet(), true), noPurchase)
        assertEquals(ExpiredPremiumStatus(setOf(blocked), paid = false), lapsed)
        assertEquals(setOf(blocked), lapsed.tokens)
        settings.hasSubscribedPaidPremium = true
        assertEquals(ExpiredPremiumStatus(emptySet(), paid = true), combiner.combine(0L, Unit, free, noPurchase))
    }
}
