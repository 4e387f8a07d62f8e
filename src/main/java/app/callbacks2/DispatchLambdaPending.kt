// Branches of DispatchLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 12: created by app/upgrade/ContentLambda.kt (not built); its body calls ActionHandler.handle, which ActionHandler (a FlowCollector) does not have.
// Moved verbatim from DispatchLambda.kt.
package app.callbacks2

import app.coroutines.ActionHandler
import android.content.Context
import android.view.textclassifier.TextClassification
import com.dorbenor.app.main.MainBottomTabItem
import com.dorbenor.app.model.PriraLorChartType
import com.dorbenor.app.model.ToneSettingsItem
import com.dorbenor.app.ui.model.BedtimeReminderUiItem
import forms.ComposeFormState
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.internal.JsonException
import app.bedtime.reminder.ReminderEditorViewModel
import app.billing2.SubscriptionDetails
import app.sleep.soundcheck.ToneSettingsViewModel
import app.subscription.upgrade.AnnualPlan
import app.subscription.upgrade.MonthlyPlan

        12 -> {
            (receiver as ActionHandler).handle(argument as SubscriptionDetails, null)
            Unit
        }
