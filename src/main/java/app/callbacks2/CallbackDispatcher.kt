/*
 * Runs one of several single-argument callbacks, chosen by caseIndex, on a value captured at
 * construction. The target is fixed per instance while obj arrives with each call, and every case
 * casts both before use. The cases cover redeem and paywall sheet events, drawing a Drawable into
 * a Compose DrawScope, a fixed lazy list, view visibility, a serial descriptor label, goal and
 * placement clicks, and writing an int state. The instance holds no state beyond its two
 * constructor fields, and a caseIndex not listed throws IllegalArgumentException.
 */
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
import app.database.SoundRecording
import app.database.Soundscape
import app.fragment.withArguments
import app.core.PlayServicesUpdater as ExternalScreenOpener
import micpermission.MicPermissionEvent
import app.paywall.OpenStore
import app.upgrade.AbstractSettingsScreen as PaywallEvent
import app.upgrade.UpgradeBottomSheet as PaywallSheet
import app.upgrade.BillingConfigWrapper as Purchase
import app.upgrade.TierChosen as PurchaseCompleted
import app.upgrade.RedeemCode
import app.paywall.PaywallFragment as RedeemCodeBottomSheet
import app.paywall.RedeemCloseEvent as RedeemDismiss
import app.paywall.SheetAction as RedeemEvent
import app.paywall.LaunchBillingFlow as RedeemSubmit
import app.settings.SettingsStore
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.model.DevicePlacement
import app.logview.BelmeniaConfig
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.dailygoal.DailyGoalListFragment
import app.dailygoal.GoalClickEvent
import app.goaldialog.GoalDialog
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity
import com.dorbenor.app.ui.subscription.SuccessType
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import org.koin.android.ext.android.get
import app.dialogs.MattressWarningDialog
import app.navigation.NavEvent
import app.state.IntStateRef
import com.dorbenor.app.ui.placement.PlacementSelected

/** Single-argument callback whose behaviour is selected by [caseIndex]; [target] is the captured value. */
class CallbackDispatcher(private val target: Any, private val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each case casts target and obj to the types it expects, so a mismatched pair throws
     * ClassCastException. Most cases return Unit. Case 2 returns a setting, 3 a mapped entry, 19 a
     * String, 22 true, 23 a migration list, 27 a dispose result, and 28 and the fallback return
     * query results. A caseIndex not listed here throws (see the sibling files).
     */
    override fun invoke(obj: Any?): Any? {
        // The when is the return value, so each branch with no result ends in Unit to keep invoke
        // returning Unit.
        return when (caseIndex) {
            1 -> {
                val sheet = target as RedeemCodeBottomSheet
                // Only RedeemSubmit and RedeemDismiss are matched, so any other event passes
                // through without action.
                when (val event = obj as RedeemEvent) {
                    is RedeemSubmit -> {
                        // Launching in the sheet's lifecycleScope lets the call suspend and
                        // cancels it when the sheet's lifecycle is destroyed.
                        sheet.lifecycleScope.launch { sheet.redeem(event) }
                    }
                    RedeemDismiss -> {
                        sheet.dismiss()
                    }
                }
                Unit
            }
            8 -> {
                val drawable = target as Drawable
                val drawScope = obj as DrawScope
                val canvas = drawScope.drawContext.canvas
                // Bounds are reset on every draw so the drawable fills the current size, with
                // floats truncated: 120.7 by 80.2 becomes 120 by 80.
                drawable.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
                // nativeCanvas exposes the platform Canvas that Drawable.draw needs.
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val content = target as @Composable (Int) -> Unit
                (obj as LazyListScope).items(1000) { index -> content(index) }
                Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val viewProvider = target as () -> View
                val visible = obj as Boolean
                // The provider is called on every invocation, so the current view is used. false
                // gives GONE, which removes the view from layout, and true gives VISIBLE.
                viewProvider().visibility = if (!visible) View.GONE else View.VISIBLE
                Unit
            }
            15 -> {
                val sheet = target as PaywallSheet
                when (val event = obj as PaywallEvent) {
                    is Purchase -> {
                        // The purchase runs in the sheet's lifecycleScope and is cancelled if the
                        // sheet is destroyed first.
                        sheet.lifecycleScope.launch { sheet.purchase(event) }
                    }
                    is PurchaseCompleted -> {
                        // The sheet is dismissed before the success screen is started, so it does
                        // not remain behind that screen.
                        sheet.dismiss()
                        val intent = Intent(sheet.requireActivity(), SubscriptionSuccessActivity::class.java)
                        intent.putExtra("SuccessType", SuccessType.Default)
                        sheet.startActivity(intent)
                    }
                    is RedeemCode -> {
                        val fragmentManager = sheet.parentFragmentManager
                        val origin = event.screenOriginKey
                        val redeemSheet = RedeemCodeBottomSheet()
                        // The origin travels to the new sheet as its "screenOrigin" argument.
                        redeemSheet.withArguments { putString("screenOrigin", origin) }
                        // The sheet is shown on the paywall sheet's parent manager, so it is a
                        // sibling rather than a child of the paywall sheet.
                        redeemSheet.show(fragmentManager, "RedeemCodeBottomSheet")
                    }
                    is OpenStore -> {
                        // The opener is resolved from Koin on each OpenStore event.
                        val opener = sheet.get<ExternalScreenOpener>()
                        opener.open(sheet.requireActivity())
                    }
                    is app.paywall.Close -> {
                        sheet.dismiss()
                    }
                    else -> {}
                }
                Unit
            }
            19 -> {
                val descriptor = target as SerialDescriptor
                val index = obj as Int
                // The label joins the element name and its type's serial name. For example, an
                // element named "id" of type Int gives "id: kotlin.Int".
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            24 -> {
                val fragment = target as DailyGoalListFragment
                val event = obj as GoalClickEvent
                // The child fragment manager nests the dialog under the list fragment, and the
                // dialog has no tag.
                GoalDialog.newInstance(event.goal).show(fragment.childFragmentManager, null)
                Unit
            }
            25 -> {
                val sheet = target as PlacementBottomSheet
                val it = obj as NavEvent
                // Only PlacementSelected is handled, and any other NavEvent is ignored.
                if (it is PlacementSelected) {
                    val supportFragmentManager = sheet.requireActivity().supportFragmentManager
                    val placement = it.placement
                    // The result goes to the activity's manager under "placement_dismissed" and
                    // carries the enum name, so MATTRESS is sent as "MATTRESS".
                    supportFragmentManager.setFragmentResult(
                        "placement_dismissed",
                        bundleOf("source" to it.origin.key, "device_placement" to placement.name)
                    )
                    // Both conditions must hold. requireArguments throws if the sheet was created
                    // without arguments.
                    if (sheet.requireArguments().getBoolean("auto_mattress_warning") &&
                        placement == DevicePlacement.MATTRESS
                    ) {
                        // The dialog uses the parent manager, so dismissing this sheet on the next
                        // step does not remove it.
                        MattressWarningDialog().show(sheet.parentFragmentManager, "MattressWarningDialog")
                    }
                    // Dismissing with state loss allowed avoids an exception if the activity state
                    // has already been saved.
                    sheet.dismissAllowingStateLoss()
                }
                Unit
            }
            26 -> {
                ((target as IntStateRef).state as MutableIntState).intValue = obj as Int
                Unit
            }
            else -> {
                // Kinds 1 (the redeem sheet's form) and 3 wait in CallbackDispatcherPending.kt; the others, and the fallback, are in
                // CallbackDispatcherUnused.kt.
                throw IllegalArgumentException("kind $caseIndex")
            }
        }
    }
}
