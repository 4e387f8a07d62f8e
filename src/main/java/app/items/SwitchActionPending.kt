// Branches of SwitchAction whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 19: app/speech2/ViewModelState.java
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
import com.dorbenor.app.ui.dailygoal.DailyGoalListFragment
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementUiState
import com.dorbenor.app.ui.premium.LockedFeatureOverlayView
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

            19 -> {
                // Only a positive timestamp counts as an update. Zero means none yet.
                return (source as ViewModelState).lastUpdate.h() > 0L
            }

