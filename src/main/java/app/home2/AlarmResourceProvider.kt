/*
 * Picks, by kind, one value worked out from the view model's current alarm or referral state, so
 * derivedStateOf can recompute it when that state changes.
 */
package app.home2

import com.dorbenor.app.R

internal class AlarmResourceProvider<T>(private val viewModel: SleepAlarmViewModel, private val kind: Int): (() -> T) {
    override fun invoke(): T {
        // Kinds 0 to 3 give strings and any other kind gives a drawable id; the cast to T is
        // unchecked, so the caller's T must match the kind.
        return when (kind) {
            0 -> viewModel.textResources.formatAlarmSoundLabel(viewModel.getSleepAlarm())
            1 -> viewModel.textResources.getString(viewModel.getSleepAlarm().type.titleRes)
            2 -> viewModel.textResources.getString(viewModel.getSleepAlarm().type.nameRes).lowercase()
            3 -> viewModel.getSleepAlarm().type.label
            else -> {
                // Null means no referral reward is known, which shows the ribboned gift; any
                // count, even 0, shows the gift without a ribbon.
                val referralDaysLeft = viewModel.referralDaysLeft.value
                if (referralDaysLeft == null) R.drawable.ic_gift
                else R.drawable.ic_gift_no_ribbon
            }
        } as T
    }
}
