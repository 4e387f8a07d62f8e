// Branches of CallbackDispatcher whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles. invoke(obj), when (caseIndex):
//   kind 3: app/dorbenor/tasks/SuspendTaskRunner.kt (calls CallbackDispatcher(3), one argument)
//   kind 24: created by app/subscription/ComposeLambdaAdapter.kt, its kind 22 (DailyGoalListFragment's content), which is built;
//            the body waits for app.goaldialog.GoalDialog and app.dailygoal.GoalClickEvent, which no file declares
package app.callbacks2

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.battery.BatteryEvent
import app.battery.BatterySettingsSheet
import app.battery.Finish
import app.battery.IgnoreBatteryOptimizations
import app.battery.OpenAppSettings
import app.battery.OpenPrivacySettings
import app.battery.RequestPermission
import app.battery.StartCheck
import app.common.ValueHolder
import app.dailygoal.GoalClickEvent
import app.database.ClassificationInterestEntry
import app.database.SoundRecording
import app.database.SoundRecordingDaoImpl
import app.database.Soundscape
import app.database.SoundscapeDaoImpl
import app.dialogs.MattressWarningDialog
import app.dialogs.PermissionDialog
import app.entries.Entry
import app.extensions.requireString
import app.extensions.withArguments
import app.goaldialog.GoalDialog
import app.launch.LaunchSource
import app.managers.EntryRepository
import app.managers.ExternalScreenOpener
import app.managers.ScreenLauncher
import app.managers.SettingsFlows
import app.micpermission.MicDismiss
import app.micpermission.MicGranted
import micpermission.MicPermissionEvent
import app.micpermission.MicRequest
import app.navigation.NavEvent
import app.notifications.Close
import app.notifications.EnableNotifications
import app.notifications.NotificationEvent
import app.notifications.NotificationSettingsDialog
import app.notifications.OpenSettings
import app.paywall.OpenStore
import app.paywall.PaywallEvent
import app.paywall.PaywallSheet
import app.paywall.Purchase
import app.paywall.PurchaseCompleted
import app.upgrade.RedeemCode
import app.permissionprompt.PermissionPromptModel
import app.permissionprompt.PermissionPromptNav
import app.permissionprompt.PermissionPromptSheet
import app.permissionprompt.PermissionResult
import app.preferences.PreferencesStore
import app.selection.SelectionValue
import app.serialization.SingletonSerializer
import app.settings.SettingsStore
import app.state.IntStateRef
import app.textmenu.builder.TextMenuBuilder
import app.textmenu.nodes.ContextMenuDataNode
import app.textmenu.nodes.TextMenuProviderNode
import app.textmenu.source.MenuSource
import app.textmenu.state.MenuController
import app.theme.IconTarget
import app.theme.ThemePickerFragment
import app.theme.ThemePreviewFragment
import app.belmenia.BelmeniaView
import app.belmenia.BelmeniaViews
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.model.DevicePlacement
import app.logview.BelmeniaConfig
import com.dorbenor.app.model.database.ClassificationInterest.AssociatedType
import com.dorbenor.app.ui.dailygoal.DailyGoalListFragment
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementSelected
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity
import com.dorbenor.app.ui.subscription.SuccessType
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import org.koin.android.ext.android.get

            3 -> {
                (target as EntryRepository).mapper.map(obj as Entry)
            }
            24 -> {
                val fragment = target as DailyGoalListFragment
                val event = obj as GoalClickEvent
                // The dialog is shown through the child fragment manager, so it is tied to this
                // fragment's lifecycle.
                GoalDialog.newInstance(event.goal).show(fragment.childFragmentManager, null)
                Unit
            }
