// Branches of SwitchAction for kinds no file creates; kept out of the build (not-built.txt).
package app.items

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.CoroutineScope as ContextProvider
import app.confirmation.ConfirmedContent
import app.database.PelleRex
import app.database.InactiveKey
import app.database.InactivePeriod
import app.di.AppContainer
import app.dispatch.DispatchFunction
import app.home2.ReferralItem
import app.home2.SettingItem
import app.inject.LogFragment2
import app.lambda.ViewSupplier
import app.logview.SleepSessionChartStats
import app.model.DreamTypeBitMap
import app.scopes.ScopeFactory
import app.settingscontent.UnconfirmedContent
import app.speech2.EventHandler
import app.speech2.SettingsDialogFragment
import app.speech2.Span
import app.speech2.SpeechGoalViewModel
import app.speech2.ViewModelState
import app.timeutil.DurationValue
import app.ui.binding.LogHeaderBinding
import app.ui.compose.CompositionHelpers
import app.ui.form.ComposeFormState
import app.ui.screens.FileStore
import app.ui.dialog.BaseConstraintDialogFragment
import app.ui.dialog.SettingsItemFactory
import app.upgrade.ScreenCallbacks
import app.upgrade.UpgradeBottomSheet
import app.util.ChartUtils
import util.BundleArgs
import com.dorbenor.app.model.DreamType
import com.dorbenor.app.ui.customview.SleepSettingsItemView
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementUiState
import com.dorbenor.app.ui.premium.LockedFeatureOverlayView
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.IntState

            /**
             * Kind 0 hands back the source itself, cast to Item, so a source of any other type
             * fails here with a ClassCastException.
             */
            0 -> {
                return source as Item
            }

            /**
             * Reads the drawable currently set on the image button of the factory's item view.
             */
            1 -> {
                return SleepSettingsItemView.getImageButton((source as SettingsItemFactory).itemView).getDrawable()
            }

            /**
             * Asks the supplier for its view on every call, so the answer reflects the view's
             * visibility at that moment. Both INVISIBLE and GONE give false.
             */
            2 -> {
                // Visibility 0 is View.VISIBLE.
                return ((source as ViewSupplier).invoke() as View).visibility == 0
            }

            3 -> {
                // Integer division truncates, so 7199 seconds gives 1 hour.
                val hours = (source as SleepSessionChartStats).duration.seconds / 3600L
                // Under 2 hours uses a fixed value. From 2 to 20 hours the result is hours / 5
                // rounded, so 12 hours gives 2.4, which becomes 2. Above 20 it is 4.
                return if (hours < 2L) {
                    // The under-2-hours case takes this fixed parts value instead of a count of
                    // hours. For example, 5400 seconds gives 1 hour and lands here.
                    DurationValue.ofParts(0, ChartUtils.scale(60, 30L))
                } else if (hours <= 20L) {
                    // This is float division, so 20 hours gives exactly 4, the same value the
                    // branch above 20 hours returns.
                    DurationValue.of(ChartUtils.roundToLong(hours / 5.0f))
                } else {
                    DurationValue.of(4L)
                }
            }

            /**
             * Dismisses the dialog and then returns Unit, because every branch of the when must
             * return a value.
             */
            4 -> {
                (source as BaseConstraintDialogFragment).dismiss()
                return Unit
            }

            6 -> {
                return UpgradeBottomSheet.argsFor(source as UpgradeBottomSheet)
            }

            7 -> {
                val store = source as FileStore
                // Reads the current UI state through MutableState.getValue. Any item other than
                // DEFAULT gives true.
                val value = (store.uiState as MutableState<Any?>).getValue() as UpgradeSubscriptionUiItem
                return value != UpgradeSubscriptionUiItem.DEFAULT
            }

            8 -> {
                val serializer = source as xs.v_2
                // An object descriptor with no elements, named after kotlin.Unit.
                return buildSerialDescriptor(
                    "kotlin.Unit",
                    StructureKind.OBJECT,
                    arrayOf<SerialDescriptor>(),
                    DispatchFunction(serializer, 18),
                )
            }

            9 -> {
                val node = source as y0.f_2
                return if (node.y_3) CompositionHelpers.createFilter(node) else v0.c_2.b
            }

            11 -> {
                return PlacementBottomSheet.createState(source as PlacementBottomSheet)
            }

            12 -> {
                val form = source as ComposeFormState
                // The stored index must lie within the Placement entries, or the lookup throws.
                return PlacementUiState.Placement.entries.get((form.indexState as IntState).intValue)
            }

            /**
             * Builds a scope from the context that the provider supplies.
             */
            14 -> {
                return ScopeFactory.scopeOf((source as ContextProvider).provideContext())
            }

            15 -> {
                // A map with no DreamType bits set yields an empty list, which is still passed
                // through BundleArgs.toList.
                val bitMap = (source as PelleRex).dreamTypesBitMap
                val types: Iterable<*> = DreamType.entries
                val list = ArrayList<Any?>()
                // Keeps DreamType declaration order and leaves out every type whose bit is not set
                // in the map.
                for (type in types) {
                    if (DreamTypeBitMap.containsDreamType(bitMap, type as DreamType)) {
                        list.add(type)
                    }
                }
                return BundleArgs.toList(list)
            }

            /**
             * Wraps the inactive period in a new InactiveKey on each call.
             */
            16 -> {
                return InactiveKey(source as InactivePeriod)
            }

            18 -> {
                val viewState = ((source as EventHandler) as SpeechGoalViewModel).state
                // Flips the stored flag, so each call toggles it.
                val toggled = !(viewState.enabled.value as Boolean)
                viewState.enabled.value = toggled
                return Unit
            }

            else -> {
                // Every kind not listed above, such as 5, 10, 13 or 17, lands here, so its source
                // must be both a SettingItem and a ReferralItem. A true confirmation picks
                // ConfirmedContent, and otherwise the result is UnconfirmedContent.
                return if (((source as SettingItem) as ReferralItem).confirmation) ConfirmedContent() else UnconfirmedContent()
            }
