package com.dorbenor.app.ui.sounds

import androidx.compose.runtime.Composer
import app.subscription.SubscriptionScreens
import widgets.TextDefaults

/**
 * Reruns a restart scope of the subscription screens with the arguments it ran with; kind 2 is
 * SubscriptionScreens.ColumnOfTexts.
 */
class RestartLambda(private val argument: Any?, private val changed: Int, private val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            2 -> SubscriptionScreens.ColumnOfTexts(argument as TextDefaults, composer, i1.b_2.D(changed or 1))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
