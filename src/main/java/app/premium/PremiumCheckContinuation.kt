package app.premium

import app.alarm4.PremiumStateManager
import app.settings.SleepSoundSource

// Picks the real database only when there are sessions and premium is active.
internal val checkPremiumRoute: suspend (DbsRouter, SleepSoundSource, PremiumStateManager) -> ApiClient =
    { dbsRouter, sharedPrefs, premiumManager ->
        if (!sharedPrefs.hasSessions) dbsRouter.demo
        else if (premiumManager.isPremiumActive()) dbsRouter.real else dbsRouter.demo
    }
