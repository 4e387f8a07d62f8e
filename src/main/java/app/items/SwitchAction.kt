package app.items

import app.inject.LogFragment2
import app.speech2.ViewModelState
import app.ui.binding.LogHeaderBinding
import app.upgrade.ScreenCallbacks
import com.dorbenor.app.ui.premium.LockedFeatureOverlayView
import kotlinx.serialization.InternalSerializationApi

/**
 * kind picks the action to run. source must have the type that branch casts to, or the cast
 * throws. Any kind above 20 expects a SettingItem that is a ReferralItem.
 */
@OptIn(InternalSerializationApi::class)
class SwitchAction(
    val source: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                return LogHeaderBinding.bind((source as LogFragment2).requireView())
            }

            13 -> {
                (source as ScreenCallbacks).start()
                return Unit
            }

            19 -> {
                // Only a positive timestamp counts as an update. Zero means none yet.
                return (source as ViewModelState).lastUpdate.longValue > 0L
            }

            20 -> {
                (source as LockedFeatureOverlayView).onUpgradeClickListener.invoke()
                return Unit
            }

            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
