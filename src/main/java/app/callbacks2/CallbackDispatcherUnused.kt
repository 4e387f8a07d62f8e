// Branches of CallbackDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// invoke(obj), when (caseIndex); with the secondary constructor that makes kind 22 (nothing calls it) and
// the fallback else (the Soundscape query). Kind 12: app/billing2/DelegatingHandlerUnused.kt creates
// app.dispatch.CallbackDispatcher(12, ...), another class.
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
import app.redeem.RedeemCodeBottomSheet
import app.redeem.RedeemDismiss
import app.redeem.RedeemEvent
import app.redeem.RedeemSubmit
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

    /**
     * Builds a kind-22 dispatcher whose target is the given dispatcher. The kind-22 branch later
     * forwards each provider it finds to that target.
     */
    constructor(dispatcher: CallbackDispatcher, source: MenuSource) : this(dispatcher, 22)

            0 -> {
                val dialog = target as PromptDialog
                // PromptDismiss closes the dialog and does nothing else. PromptContinue first
                // launches the screen through the ScreenLauncher obtained from Koin, with source
                // PROMPT, calling requireActivity while the dialog is still attached, and then
                // dismisses it. Any other event is ignored.
                when (obj as PromptEvent) {
                    PromptDismiss -> dialog.dismissAllowingStateLoss()
                    PromptContinue -> {
                        val launcher = dialog.get<ScreenLauncher>()
                        launcher.launch(dialog.requireActivity(), LaunchSource.PROMPT)
                        dialog.dismissAllowingStateLoss()
                    }
                    else -> {}
                }
                Unit
            }
            2 -> {
                // The settings object must be a SettingsStore or the cast throws. The branch
                // returns its optionEnabled value as it is.
                val settings = (target as SettingsFlows).settings as SettingsStore
                settings.optionEnabled
            }
            4 -> {
                val sheet = target as BatterySettingsSheet
                when (obj as BatteryEvent) {
                    OpenAppSettings -> {
                        sheet.requireActivity().startActivity(sheet.systemIntents.appSettingsIntent())
                    }
                    is IgnoreBatteryOptimizations -> {
                        val context: Context = sheet.requireActivity()
                        val uri = sheet.systemIntents.packageUri
                        // Sends the system request to exempt the app from battery optimizations.
                        // The package URI from systemIntents tells the system which app is asking.
                        context.startActivity(Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", uri))
                    }
                    RequestPermission -> {
                        // The permission request runs in the sheet's lifecycle scope, so it is
                        // cancelled if the sheet is destroyed. refreshState runs once the request
                        // reports back, which updates what the sheet shows.
                        val onResult: () -> Unit = { sheet.refreshState() }
                        val activity = sheet.requireActivity()
                        sheet.lifecycleScope.launch { sheet.requestPermission(activity, onResult) }
                    }
                    OpenPrivacySettings -> {
                        // runCatching swallows any exception from startActivity, such as no
                        // activity handling the privacy settings action, so the sheet just stays
                        // open.
                        runCatching {
                            val context: Context = sheet.requireActivity()
                            context.startActivity(Intent("android.settings.PRIVACY_SETTINGS"))
                        }
                    }
                    is StartCheck -> {
                        // The status check runs as a coroutine tied to the sheet's lifecycle.
                        sheet.lifecycleScope.launch { sheet.checkStatus() }
                    }
                    Finish -> {
                        // A result is sent only if the sheet was opened with a "KeyRequest"
                        // argument. It goes through the activity's fragment manager with "Result"
                        // set to true, and the sheet is dismissed in either case.
                        val requestKey = sheet.arguments?.getString("KeyRequest")
                        if (requestKey != null) {
                            sheet.requireActivity().supportFragmentManager
                                .setFragmentResult(requestKey, bundleOf("Result" to true))
                        }
                        sheet.dismissAllowingStateLoss()
                    }
                }
                Unit
            }
            5 -> {
                val sheet = target as PermissionPromptSheet
                when (val navEvent = obj as NavEvent) {
                    is PermissionResult -> {
                        val supportFragmentManager = sheet.requireActivity().supportFragmentManager
                        val requestKey = sheet.requireArguments().requireString("requestKey")
                        // The result is true unless the prompt was skipped. The sheet's arguments
                        // are merged in afterwards, so an argument that is also named "result"
                        // overrides it. requireArguments throws IllegalStateException if the sheet
                        // has no arguments.
                        val result = bundleOf("result" to !navEvent.skipped)
                        result.putAll(sheet.requireArguments())
                        supportFragmentManager.setFragmentResult(requestKey, result)
                        sheet.dismiss()
                    }
                    PermissionPromptNav.ShowDialog -> {
                        val dialog = PermissionDialog()
                        // Opens the permission dialog with its back button disabled. It is shown
                        // through the parent fragment manager under the tag "PermissionDialog".
                        dialog.arguments = bundleOf("IS_BACK_BUTTON_ENABLED" to false)
                        dialog.show(sheet.parentFragmentManager, "PermissionDialog")
                    }
                    PermissionPromptNav.RequestAccess -> {
                        // launchWhenResumed holds the access request back until the sheet's
                        // lifecycle is at least resumed.
                        sheet.lifecycleScope.launchWhenResumed { sheet.requestAccess() }
                    }
                    else -> {}
                }
                Unit
            }
            6 -> {
                val model = target as PermissionPromptModel
                // The whole effect is writing the selection into the model's state. The cast
                // throws if the event carries any other type.
                model.selection.value = obj as SelectionValue
                Unit
            }
            7 -> {
                val sheet = target as MicPermissionBottomSheet
                when (val event = obj as MicPermissionEvent) {
                    is MicRequest -> {
                        val openSettings = event.openSettings
                        val onResult: () -> Unit = { sheet.updateState() }
                        val activity = sheet.requireActivity()
                        // The event's openSettings flag is passed through unchanged, and
                        // updateState refreshes the sheet once the request completes. The
                        // coroutine is tied to the sheet's lifecycle.
                        sheet.lifecycleScope.launch { sheet.requestMicPermission(openSettings, activity, onResult) }
                    }
                    MicDismiss -> {
                        sheet.dismissAllowingStateLoss()
                    }
                    is MicGranted -> {
                        // On a grant, "Result" true is reported only when "KeyRequest" was
                        // supplied. The sheet then closes with dismiss, whereas MicDismiss uses
                        // dismissAllowingStateLoss.
                        val requestKey = sheet.arguments?.getString("KeyRequest")
                        if (requestKey != null) {
                            sheet.requireActivity().supportFragmentManager
                                .setFragmentResult(requestKey, bundleOf("Result" to true))
                        }
                        sheet.dismiss()
                    }
                    else -> {}
                }
                Unit
            }
            /**
             * A null drawable clears the icon's image.
             */
            10 -> {
                (target as IconTarget).view.iconView.setImageDrawable(obj as Drawable?)
                Unit
            }
            12 -> {
                val fragment = target as ThemePickerFragment
                val option = obj as ColorThemeOption
                // The preview background is updated before onThemeSelected is called with the same
                // option, so the preview already shows the choice when the selection is handled.
                fragment.binding.preview.setBackgroundResource(option.backgroundRes)
                fragment.onThemeSelected(option)
                Unit
            }
            13 -> {
                // Only the preview container's background changes here. No selection callback
                // runs, unlike kind 12.
                val fragment = target as ThemePreviewFragment
                val option = obj as ColorThemeOption
                (fragment.binding.c as FrameLayout).setBackgroundResource(option.backgroundRes)
                Unit
            }
            14 -> {
                val dialog = target as NotificationSettingsDialog
                when (obj as NotificationEvent) {
                    EnableNotifications -> {
                        // Enabling notifications runs as a coroutine in the dialog's lifecycle
                        // scope.
                        dialog.lifecycleScope.launch { dialog.enableNotifications() }
                    }
                    OpenSettings -> {
                        // Opens the app's system settings page, using the intent built by
                        // systemIntents.
                        dialog.requireActivity().startActivity(dialog.systemIntents.appSettingsIntent())
                    }
                    Close -> {
                        // On Close, an empty result bundle is sent through the parent fragment
                        // manager, and only when "REQ_KEY" is present, so the listener must be
                        // registered there. The dialog is dismissed either way.
                        val requestKey = dialog.arguments?.getString("REQ_KEY")
                        if (requestKey != null) {
                            dialog.parentFragmentManager.setFragmentResult(requestKey, Bundle(0))
                        }
                        dialog.dismissAllowingStateLoss()
                    }
                }
                Unit
            }
            16 -> {
                val bundle = obj as Bundle
                // The holder's value must be a String. It is stored as a Serializable under
                // "screenOrigin".
                bundle.putSerializable("screenOrigin", (target as ValueHolder).value as String)
                Unit
            }
            17 -> {
                val config = target as BelmeniaConfig
                val container = obj as FrameLayout
                // Only the first child is checked; the container is expected to hold at most one
                // BelmeniaView.
                var existingView = container.getChildAt(0) as? BelmeniaView
                // The existing view is kept only when the config stored in the container's tag
                // equals the requested one. Passing the same config again does nothing, while a
                // changed config clears the container so a new view replaces the old one. The tag
                // cast does not allow null, so a BelmeniaView child must always come with the tag
                // that is set below.
                if (existingView != null) {
                    val tagValue = container.getTag(R.id.tag_value) as BelmeniaConfig
                    if (tagValue != config) {
                        container.removeAllViews()
                        existingView = null
                    }
                }
                if (existingView == null) {
                    // requireNotNull throws IllegalArgumentException if BelmeniaViews returns null
                    // for this scene and these options.
                    val belmeniaView = requireNotNull(
                        BelmeniaViews.create(container.context, config.scene, config.options)
                    )
                    // The view is started just before its first draw, after it has been laid out
                    // in the container.
                    belmeniaView.doOnPreDraw { belmeniaView.start() }
                    // Layout parameters of -1 mean MATCH_PARENT, so the view fills the container.
                    // The tag written next is what the equality check above reads on later calls.
                    container.addView(belmeniaView, FrameLayout.LayoutParams(-1, -1))
                    container.setTag(R.id.tag_value, config)
                }
                Unit
            }
            18 -> {
                val builder = obj as ClassSerialDescriptorBuilder
                // Copies the serializer's annotation list into the descriptor being built.
                @Suppress("UNCHECKED_CAST")
                builder.annotations = (target as SingletonSerializer).annotationList as List<Annotation>
                Unit
            }
            20 -> {
                val node = target as TextMenuProviderNode
                // Fills the menu using the Context that LocalContext provides at the node's
                // position.
                node.onProvide(obj as TextMenuBuilder, node.currentValueOf(LocalContext))
                Unit
            }
            21 -> {
                // Applies the given builder lambda to the target builder.
                @Suppress("UNCHECKED_CAST")
                (obj as (TextMenuBuilder) -> Unit).invoke(target as TextMenuBuilder)
                Unit
            }
            22 -> {
                val node = obj as TraversableNode
                // A node under this traverse key that is not a ContextMenuDataNode throws
                // IllegalStateException. For a matching node, its provider is passed to the
                // wrapped dispatcher and the branch returns true.
                check(node is ContextMenuDataNode) {
                    "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                }
                (target as CallbackDispatcher).invoke(node.provider)
                true
            }
            23 -> {
                val store = target as PreferencesStore
                val context = obj as Context
                // Returns a single migration that moves the SharedPreferences file named by
                // store.name into the store.
                listOf(SharedPreferencesMigration(context, store.name))
            }
            /**
             * Registers controller.dispose to run when the effect leaves the composition. The
             * DisposableEffectResult from onDispose is the branch's value.
             */
            27 -> {
                val controller = target as MenuController
                (obj as DisposableEffectScope).onDispose { controller.dispose() }
            }
            28 -> {
                val connection = obj as SQLiteConnection
                // Each joined row repeats the recording's columns next to one
                // ClassificationInterest row's columns. The loop folds these rows into a map from
                // each recording to its list of interest entries.
                val _statement = connection.prepare("SELECT * FROM SoundRecording JOIN ClassificationInterest ON SoundRecording.id = ClassificationInterest.associatedId ")
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _columnIndexOfFileName = getColumnIndexOrThrow(_statement, "filename")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_statement, "date")
                    val _columnIndexOfLabel = getColumnIndexOrThrow(_statement, "label")
                    val _columnIndexOfCategoryOverride = getColumnIndexOrThrow(_statement, "categoryOverride")
                    val _columnIndexOfAssociatedId = getColumnIndexOrThrow(_statement, "associatedId")
                    val _columnIndexOfAssociatedType = getColumnIndexOrThrow(_statement, "associatedType")
                    val _columnIndexOfYamNetClassificationIndex = getColumnIndexOrThrow(_statement, "yamnetClassificationIndex")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_statement, "duration")
                    val _columnIndexOfConfidenceAverage = getColumnIndexOrThrow(_statement, "confidenceAverage")
                    val _columnIndexOfConfidenceMax = getColumnIndexOrThrow(_statement, "confidenceMax")
                    val _columnIndexOfVolume = getColumnIndexOrThrow(_statement, "volume")
                    // A LinkedHashMap keeps recordings in the order their first row arrives.
                    val _result = LinkedHashMap<SoundRecording, MutableList<ClassificationInterestEntry>>()
                    while (_statement.step()) {
                        val _key: SoundRecording
                        val _tmpId: Long
                        val _tmpFileName: String
                        val _tmpDate: Long
                        val _tmpLabel: String
                        val _tmpCategoryOverride: SoundClassificationCategory?
                        _tmpId = _statement.getLong(_columnIndexOfId)
                        _tmpFileName = _statement.getText(_columnIndexOfFileName)
                        _tmpDate = _statement.getLong(_columnIndexOfDate)
                        _tmpLabel = _statement.getText(_columnIndexOfLabel)
                        val _tmp: String?
                        _tmp = if (_statement.isNull(_columnIndexOfCategoryOverride)) {
                            null
                        } else {
                            _statement.getText(_columnIndexOfCategoryOverride)
                        }
                        _tmpCategoryOverride = if (_tmp == null) {
                            null
                        } else {
                            // valueOf throws IllegalArgumentException if the stored text is not
                            // the name of a SoundClassificationCategory constant.
                            SoundClassificationCategory.valueOf(_tmp)
                        }
                        _key = SoundRecording(_tmpId, _tmpFileName, _tmpDate, _tmpLabel, _tmpCategoryOverride)
                        val _item: MutableList<ClassificationInterestEntry>
                        // Rows are grouped by SoundRecording equality. Two rows for recording id 7
                        // with different interests therefore give one key with two entries, as
                        // long as equals compares these five fields.
                        if (_result.containsKey(_key)) {
                            _item = _result.getValue(_key)
                        } else {
                            _item = ArrayList()
                            _result.put(_key, _item)
                        }
                        // When all seven interest columns are null, the recording keeps its list
                        // without a new entry, so it can end up mapped to an empty list.
                        if (_statement.isNull(_columnIndexOfAssociatedId) &&
                            _statement.isNull(_columnIndexOfAssociatedType) &&
                            _statement.isNull(_columnIndexOfYamNetClassificationIndex) &&
                            _statement.isNull(_columnIndexOfDuration) &&
                            _statement.isNull(_columnIndexOfConfidenceAverage) &&
                            _statement.isNull(_columnIndexOfConfidenceMax) &&
                            _statement.isNull(_columnIndexOfVolume)) {
                            continue
                        }
                        // The YAMNet index is narrowed from Long to Int, and the confidence
                        // average, confidence maximum and volume from Double to Float.
                        // associatedType throws if its text is not an AssociatedType name.
                        val _item_1 = ClassificationInterestEntry(
                            associatedId = _statement.getLong(_columnIndexOfAssociatedId),
                            associatedType = AssociatedType.valueOf(_statement.getText(_columnIndexOfAssociatedType)),
                            indexYamNet = _statement.getLong(_columnIndexOfYamNetClassificationIndex).toInt(),
                            duration = _statement.getDouble(_columnIndexOfDuration),
                            averageYamNetConfidence = _statement.getDouble(_columnIndexOfConfidenceAverage).toFloat(),
                            maxYamNetConfidence = _statement.getDouble(_columnIndexOfConfidenceMax).toFloat(),
                            volume = _statement.getDouble(_columnIndexOfVolume).toFloat()
                        )
                        _item.add(_item_1)
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // valueOf call throws.
                    _statement.close()
                }
            }
            else -> {
                val dao = target as SoundscapeDaoImpl
                val connection = obj as SQLiteConnection
                // The query has no ORDER BY, so soundscapes come back in whatever order SQLite
                // returns them.
                val _statement = connection.prepare("SELECT * FROM Soundscape")
                try {
                    val _columnIndexOfName = getColumnIndexOrThrow(_statement, "name")
                    val _columnIndexOfColor = getColumnIndexOrThrow(_statement, "color")
                    val _columnIndexOfItems = getColumnIndexOrThrow(_statement, "items")
                    val _columnIndexOfId = getColumnIndexOrThrow(_statement, "id")
                    val _result = ArrayList<Soundscape>()
                    while (_statement.step()) {
                        val _item: Soundscape
                        val _tmpName: String
                        val _tmpColor: Int
                        val _tmpId: Int
                        _tmpName = _statement.getText(_columnIndexOfName)
                        // The colour is read as a Long and narrowed to Int.
                        _tmpColor = _statement.getLong(_columnIndexOfColor).toInt()
                        // The items column is stored as text and turned back into the item list by
                        // the DAO's converters.
                        val _tmpItems = dao.converters.toItems(_statement.getText(_columnIndexOfItems))
                        _tmpId = _statement.getLong(_columnIndexOfId).toInt()
                        _item = Soundscape(_tmpName, _tmpColor, _tmpItems, _tmpId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement even if a column lookup or the
                    // items conversion throws.
                    _statement.close()
                }
            }
