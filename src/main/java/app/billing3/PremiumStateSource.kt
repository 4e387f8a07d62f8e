package app.billing3

import app.billing2.ActivePremiumStatus
import app.billing2.FreePremiumStatus
import app.billing2.PremiumStatus
import app.billing2.ReferralToken
import app.dispatch2.SwitchLambda
import app.flow2.SleepController
import app.priralor.PriraLorToken
import app.settings.SleepSoundSource
import flows.PropertyStateFlows
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDateTime

/**
 * The premium that a referral earns, a source of PremiumStateManager (ModuleDefinition kind 20): from the free period's
 * start (the referral sheet, ReferralViewModel, sets it) until its end (SwitchLambda kind 11), the status is active with
 * a ReferralToken of that end; before and after, free.
 */
class PremiumStateSource(private val settings: SleepSoundSource, private val controller: SleepController) {

    /** The free period's status, worked out again when its start changes, at each resume and at its end. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun merged(): Flow<PremiumStatus> =
        PropertyStateFlows.observe(settings) { it.referralsFreePeriodStart }
            .flatMapLatest { controller.createFlow(SwitchLambda(settings, 11)) }
            .map { now ->
                val end = SwitchLambda(settings, 11)(now) as LocalDateTime?
                if (end == null) FreePremiumStatus(emptySet())
                else ActivePremiumStatus(setOf(ReferralToken(end)) as Set<PriraLorToken>, paid = false)
            }
}
