// Branches of DispatchLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from DispatchLambda.kt: kinds 2, 3, 5, 6, 7, 8, 9, 13 and the fallback else.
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
import kotlinx.serialization.descriptors.SerialDescriptor

        /**
         * Kind 2 flips one reminder's active flag, then pushes the whole reminder list to the
         * settings, the scheduler and the screen.
         */
        2 -> {
            val viewModel = receiver as ReminderEditorViewModel
            val entity = argument as BedtimeReminderUiItem
            val reminders = viewModel.reminders
            val id = entity.id
            // The stored flag becomes the opposite of what the row showed, so a row with enabled
            // true stores isActive false; getValue throws if the id is not in the map.
            reminders[id] = reminders.getValue(id).copy(isActive = !entity.enabled)
            // The list is taken after the update, so the settings and the scheduling both get the
            // changed reminder.
            val list = viewModel.reminders.values.toList()
            viewModel.appSettings.bedtimeReminders = list
            viewModel.scheduleBedtimeReminderUseCase(list)
            val uiState = viewModel.uiState
            // The reminder rows are rebuilt before rebuildUiState runs.
            uiState.bedtimeReminders = uiState.createBedtimeReminderItems()
            viewModel.rebuildUiState()
            Unit
        }
        /**
         * Kind 3 records the picked tone in the screen state and, by its toneId, in the settings.
         */
        3 -> {
            val viewModel = receiver as ToneSettingsViewModel
            val item = argument as ToneSettingsItem
            viewModel.state.selectedItem = item
            viewModel.settings.selectedToneId = item.toneId
            Unit
        }
        5 -> {
            val packed = a.a_2.L(
                (receiver as z0.d_2).x0((argument as () -> Any?).invoke() as androidx.compose.ui.layout.LayoutCoordinates)
            )
            // The packed Long is handed back as an IntOffset.
            androidx.compose.ui.unit.IntOffset(packed)
        }
        6 -> {
            (receiver as v0.d_2).d.invoke(argument as v0.g_2)
            Unit
        }
        7 -> {
            v5.c_2.v(receiver as Context, argument as TextClassification)
            Unit
        }
        /**
         * Kind 8 hands the details of the form's selected item to the handler, with null as the
         * second argument.
         */
        8 -> {
            (receiver as ActionHandler).handle((argument as ComposeFormState).selectedItem.details, null)
            Unit
        }
        9 -> {
            val serializer = receiver as xs.v_2
            val serialName = argument as String
            // A descriptor already held in c is returned as it is; only when c is null is one
            // built from the enum values.
            var descriptor: xs.t0_2? = serializer.c as xs.u_2?
            if (descriptor == null) {
                val values = serializer.b as Array<Enum<*>>
                descriptor = xs.u_2(serialName, values.size)
                for (value in values) {
                    // k is called with each value's name, in the array's order.
                    descriptor.k(value.name, false)
                }
            }
            descriptor
        }
        13 -> {
            (receiver as ks.k).h(argument)
            Unit
        }
        else -> {
            // Maps every alternative name of the descriptor's elements to the element index
            val descriptor = receiver as SerialDescriptor
            val json = argument as ys.b_2
            val map = LinkedHashMap<String, Int>()
            val configuration = json.a
            zs.i_2.p(descriptor, json)
            val count = descriptor.f()
            for (index in 0 until count) {
                // An element with none of these annotations, or with more than one, yields null
                // and adds no names.
                val jsonNames = descriptor.h(index).filterIsInstance<ys.t_2>().singleOrNull()
                if (jsonNames != null) {
                    val names = jsonNames.names
                    if (names != null) {
                        for (name in names) {
                            // kindName is used only in the error text.
                            val kindName = if (descriptor.e() == vs.j_2.c) "enum value" else "property"
                            // A name that is already mapped throws; for example, if index 0 and
                            // index 2 both list "id", index 0 is recorded and index 2 throws.
                            if (map.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '$name' for $kindName ${descriptor.g(index)} is already one of the names for $kindName ${descriptor.g(map.getValue(name))} in $descriptor"
                                )
                            }
                            map[name] = index
                        }
                    }
                }
            }
            // When no element has alternative names, the shared empty map is returned instead of
            // the new one.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
