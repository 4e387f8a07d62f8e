/*
 * Packs a receiver and an argument into a no-argument function whose body is chosen by kind only
 * when it is invoked. Each branch casts both values to the types it needs, does one assignment or
 * call and yields Unit, and a kind with no branch throws IllegalArgumentException.
 */
package app.callbacks2

import app.coroutines.ActionHandler
import android.content.Context
import android.view.textclassifier.TextClassification
import com.dorbenor.app.main.MainBottomTabItem
import com.dorbenor.app.model.PriraLorChartType
import com.dorbenor.app.model.ToneSettingsItem
import com.dorbenor.app.ui.model.BedtimeReminderUiItem
import kotlin.jvm.internal.Ref
import app.bedtime.reminder.ReminderEditorViewModel
import app.billing2.SubscriptionDetails
import app.sleep.soundcheck.ToneSettingsViewModel
import app.subscription.upgrade.AnnualPlan
import app.subscription.upgrade.MonthlyPlan

// Runs one of several small lambda bodies, chosen by kind
class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> Any? {

    /**
     * The casts are checked only when invoke runs, so a receiver or argument of the wrong type
     * fails there with ClassCastException rather than when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = receiver as ChartViewModel
            viewModel.chartTypeState.chartType = argument as PriraLorChartType
            Unit
        }
        1 -> {
            (receiver as (MainBottomTabItem) -> Unit).invoke(argument as MainBottomTabItem)
            Unit
        }
        // Runs the stored function and keeps its result in the shared reference, so whoever holds
        // the same ObjectRef sees the value after invoke returns.
        4 -> {
            (receiver as Ref.ObjectRef<Any?>).element = (argument as () -> Any?).invoke()
            Unit
        }
        10 -> {
            (receiver as (AnnualPlan) -> Unit).invoke(argument as AnnualPlan)
            Unit
        }
        11 -> {
            (receiver as (MonthlyPlan) -> Unit).invoke(argument as MonthlyPlan)
            Unit
        }
        else -> throw IllegalArgumentException("No branch for kind $kind")
    }
}
