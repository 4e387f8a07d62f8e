package com.dorbenor.app.data

import app.alarm4.PremiumStateManager
import app.premium.ApiClient
import app.premium.DbsRouter
import app.premium.checkPremiumRoute
import app.settings.SleepSoundSource

/**
 * Which database a query reads: the user's own or the generated demo data.
 */
object DbsContainer {
    enum class Selector {
        /** Always the user's own database. */
        Real,

        /** The demo data until the user has a session of their own, then the user's database. */
        Default,

        /** The demo data for a user without sessions or without premium, else the user's database. */
        DemoOrIfFreeElseReal;

        suspend fun resolve(
            router: DbsRouter,
            settings: SleepSoundSource,
            premiumRepository: PremiumStateManager,
        ): ApiClient = when (this) {
            Real -> router.real
            Default -> if (settings.hasSessions) router.real else router.demo
            DemoOrIfFreeElseReal -> checkPremiumRoute(router, settings, premiumRepository)
        }
    }
}
