/*
 * Wraps a source object and a kind code as a no-argument function, and invoke casts the source to
 * the type that kind expects and runs one action. A source of the wrong type fails the cast with
 * ClassCastException. A kind other than 5, 10, 13, 17, 19 or 20 throws IllegalArgumentException.
 * Branches run only for their side effect return Unit.
 */
package app.items

import android.os.Bundle
import app.color.AppContainer
import app.inject.LogFragment2
import app.speech2.SettingsDialogFragment
import app.speech2.Span
import app.speech2.ViewModelState
import app.ui.binding.LogHeaderBinding
import app.upgrade.ScreenCallbacks
import com.dorbenor.app.ui.dailygoal.DailyGoalListFragment
import com.dorbenor.app.ui.premium.LockedFeatureOverlayView
import kotlinx.serialization.InternalSerializationApi
import util.BundleArgs

@OptIn(InternalSerializationApi::class)
class SwitchAction(
    val source: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                // requireView throws if the fragment has no view yet, so this kind must only be
                // invoked after the view exists.
                return LogHeaderBinding.bind((source as LogFragment2).requireView())
            }

            10 -> {
                val activity = (source as DailyGoalListFragment).activity
                // A detached fragment has no activity; then nothing is dispatched, but Unit is
                // still returned.
                if (activity != null) {
                    val onBackPressedDispatcher = activity.onBackPressedDispatcher
                    onBackPressedDispatcher?.onBackPressed()
                }
                return Unit
            }

            13 -> {
                (source as ScreenCallbacks).start()
                return Unit
            }

            17 -> {
                val args = arrayOfNulls<Any>(1)
                val bundle: Bundle = (source as SettingsDialogFragment).requireArguments()
                val dailyGoalId = BundleArgs.requireLong(bundle, "DAILY_GOAL_ID")
                val sleepSessionId = BundleArgs.requireLong(bundle, "SLEEP_SESSION_ID")
                val isAtSessionStart = BundleArgs.requireBoolean(bundle, "IS_AT_SESSION_START")
                // The three required arguments are read by key and packed as the single element of
                // the vararg array.
                args[0] = Span(dailyGoalId, sleepSessionId, isAtSessionStart)
                return AppContainer.parametersOf(*args)
            }

            19 -> {
                // True only when the last update is positive; 0 or a negative value gives false.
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
