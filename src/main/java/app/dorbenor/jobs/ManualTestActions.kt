/*
 * Collects the debug screen's actions as lambdas whose receiver is ManualTestsController. Each one
 * can reach the controller's fragment, settings, Koin, dialog state and notification helper.
 * action turns a kind index into a click closure that looks up byKind and runs the matching lambda
 * on the given controller. Most actions open a sheet, activity, dialog or notification and throw
 * through requireFragment when the controller has no fragment. The dialog actions only write
 * dialogState.
 */
package app.dorbenor.jobs

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import dialogs.InfoDialog
import com.google.firebase.messaging.RemoteMessage
import com.dorbenor.app.R
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementSheetFactory
import com.dorbenor.app.ui.subscription.SubscriptionExpiredActivity
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity
import com.dorbenor.app.ui.subscription.SuccessType
import com.dorbenor.ui.dialog.DialogButtonType
import ga.compose
import app.section.FollowUsFragment
import app.platform.system.IntentHelper
import app.ui.common.DialogDef
import app.ui.freesounds.FreeSoundsCongratsFragment
import kotlinx.coroutines.launch
import app.referral.ReferralAlertFragment
import app.fragment.withArguments
import app.ui.onboarding.ReferralFragment
import app.compose.ReferralFragment as ReferralReminderFragment
import app.mailing.StayInTheLoopBottomSheet
import app.paywall.PaywallFragment as RedeemCodeBottomSheet
import app.core.BedtimeNotificationScheduler
import app.core.NotificationBuilder
import app.core.PlayServicesUpdater
import app.permission.ui.PermissionsFragment
import app.charttest.ChartSerializationTest
import app.home.NotificationPermissionFragment
import app.upgrade.UpgradeBottomSheet
import app.theme2.DebugManualTest

internal object ManualTestActions {
    /**
     * Opens the Play services update flow through the Koin-provided PlayServicesUpdater on the
     * fragment's activity.
     */
    val PlayStoreUpdatePrompt: ManualTestsController.() -> Unit = {

        getKoin().get<PlayServicesUpdater>().openPlayServicesUpdate(requireFragment().requireActivity())
    }

    val UpdatePlayStore: ManualTestsController.() -> Unit = {

        val appDetailsIntent = getKoin().get<IntentHelper>().settingsIntent().apply {
            // Points the intent from IntentHelper at the Google Play services package.
            data = Uri.parse("package:com.google.android.gms")
        }
        requireFragment().requireActivity().startActivity(appDetailsIntent)
    }

    /**
     * Does nothing unless the controller holds a Play Store billing source. The restore runs in
     * the fragment's lifecycleScope, so it is cancelled if that lifecycle ends first.
     */
    val SubscriptionSuccessActive: ManualTestsController.() -> Unit = {

        subscription?.let { billing ->
            requireFragment().lifecycleScope.launch { billing.restorePurchases() }
        }
    }

    /**
     * Opens the success screen with SuccessType.Default under the "SuccessType" extra.
     */
    val SubscriptionSuccessLifetime: ManualTestsController.() -> Unit = {

        val context = requireFragment().requireActivity()
        val intent = Intent(context, SubscriptionSuccessActivity::class.java)
        intent.putExtra("SuccessType", SuccessType.Default)
        context.startActivity(intent)
    }

    val SubscriptionExpired: ManualTestsController.() -> Unit = {

        val context = requireFragment().requireActivity()
        context.startActivity(Intent(context, SubscriptionExpiredActivity::class.java))
    }

    /**
     * Shows the sheet with "origin" as its screenOrigin argument.
     */
    val RedeemCode: ManualTestsController.() -> Unit = {

        val fragmentManager = requireFragment().parentFragmentManager
        val sheet = RedeemCodeBottomSheet()
        sheet.withArguments { putString("screenOrigin", "origin") }
        sheet.show(fragmentManager, "RedeemCodeBottomSheet")
    }

    val TestContentDataSerialization: ManualTestsController.() -> Unit = {

        try {

            // Any Throwable from the round trip is caught below, so a failing test shows an alert
            // instead of propagating out of the click; success shows a short toast.
            getKoin().get<ChartSerializationTest>().testRoundTrip()
            Toast.makeText(requireContext(), "JSON Success", Toast.LENGTH_SHORT).show()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Shows the exception's message, or "Null message" followed by the stack trace when it
            // has none.
            AlertDialog.Builder(requireContext())
                .setTitle("Error")
                .setMessage(
                    e.message
                        ?: ("Null message\n" +
                                e.stackTraceToString())
                )
                .setPositiveButton("OK", null)
                .create()
                .show()
        }
    }

    /**
     * Posts the bedtime notification through the Koin-provided scheduler.
     */
    val PostBedtimeNotification: ManualTestsController.() -> Unit = {

        getKoin().get<BedtimeNotificationScheduler>().postBedtimeNotification()
    }

    /**
     * Builds an ongoing notification with "dorbenor_alarm" and shows it through showNotification,
     * which always uses id 0.
     */
    val NightScreenNotification: ManualTestsController.() -> Unit = {

        getKoin().get<NotificationBuilder>()
            .createOngoingNotification("dorbenor_alarm") {
                setContentTitle("Night Screen runs in background")
                setContentText("When enabled, Night Screen runs here in the notification tray.")
                setAutoCancel(true)
            }.let { showNotification(it) }
    }

    /**
     * Like NightScreenNotification but built with "dorbenor_foreground_service"; both share id 0,
     * so one replaces the other.
     */
    val ForegroundNotification: ManualTestsController.() -> Unit = {

        getKoin().get<NotificationBuilder>()
            .createOngoingNotification("dorbenor_foreground_service") {
                setContentTitle("Sounds playing in background")
                setContentText("When enabled, your sounds run here in the notification tray.")
                setAutoCancel(true)
            }.let { showNotification(it) }
    }

    /**
     * Builds a RemoteMessage by hand with a title, a body and a deep link; when
     * createPushNotification returns null, nothing is shown.
     */
    val PushNotification: ManualTestsController.() -> Unit = {

        getKoin().get<NotificationBuilder>()
            .createPushNotification(
                RemoteMessage.Builder("SOME_ID")
                    .addData("gcm.n.e", "1")
                    .addData("gcm.n.title", "Some title")
                    .addData("gcm.n.body", "Some body")
                    .addData("deep_link", "example.app://blog.example/back-to-school-sleep-tips-6-easy-ways-to-reset-your-routine")
                    .build()
            )?.let { showNotification(it) }
    }

    /**
     * Cancels id 0, the one showNotification posts under, in the fragment's context, and id 1001
     * through the scheduler's context.
     */
    val CancelNotifications: ManualTestsController.() -> Unit = {

        requireContext().let { context -> NotificationManagerCompat.from(context).cancel(0) }
        val bedtimeNotificationScheduler = getKoin().get<BedtimeNotificationScheduler>()
        bedtimeNotificationScheduler.context.let { context ->
            NotificationManagerCompat.from(context).cancel(1001)
        }
    }

    /**
     * Shows the upgrade sheet only when no fragment is found under the "overlay" tag, so repeated
     * clicks do not stack sheets; its screenOrigin is DebugManualTest's key.
     */
    val Overlay: ManualTestsController.() -> Unit = {

        val fragmentManager = requireFragment().parentFragmentManager
        val origin = DebugManualTest.INSTANCE
        if (fragmentManager.findFragmentByTag("overlay") == null) {
            val sheet = UpgradeBottomSheet()
            sheet.withArguments { putSerializable("screenOrigin", origin.key) }
            sheet.show(fragmentManager, "overlay")
        }
    }

    /**
     * Only writes dialogState; nothing is opened directly here.
     */
    val DataManagement: ManualTestsController.() -> Unit = { setDialog(DataManagementDialog) }

    /**
     * requestKey is passed as an empty string.
     */
    val Permissions: ManualTestsController.() -> Unit = {

        val sheet = PermissionsFragment()
        sheet.withArguments { putString("requestKey", "") }
        sheet.show(
            requireFragment().parentFragmentManager,
            "PermissionsBottomSheet"
        )
    }

    val NotificationPermission: ManualTestsController.() -> Unit = {

        NotificationPermissionFragment()
            .show(
                requireFragment().parentFragmentManager,
                "NotificationPermissionBottomSheet"
            )
    }

    /**
     * Opens the placement sheet with the sleep-button source.
     */
    val PlacementsSpecialOffer: ManualTestsController.() -> Unit = {

        PlacementSheetFactory
            .newInstance(PlacementBottomSheet.Source.FROM_SLEEP_BUTTON)
            .show(
                requireFragment().parentFragmentManager,
                "PlacementBottomSheet"
            )
    }

    /**
     * Opens the page picker from the controller's mapToDebugView inside a lifecycleScope
     * coroutine; the picked page then opens through showFeatureAlert.
     */
    val FeatureAlerts: ManualTestsController.() -> Unit = {

        requireFragment().lifecycleScope.launch {
            FeatureAlertPage
                .mapToDebugView(
                    onClick = { type -> showFeatureAlert(type) }
                )
        }
    }

    /**
     * Uses the activity's supportFragmentManager, unlike the other sheets here, which use the
     * fragment's parent manager.
     */
    val Mattress: ManualTestsController.() -> Unit = {

        InfoDialog().show(
            requireFragment().requireActivity().supportFragmentManager,
            "MattressWarningDialog"
        )
    }

    /**
     * A single Neutral button mapped to the OK string, with the opted-out title and message; any
     * button press reaches the controller's onButtonClick, which clears the dialog.
     */
    val OptedOutClick: ManualTestsController.() -> Unit = {

        setDialog(
            dialog = GenericDialog(
                def = DialogDef(
                    Unit,
                    mapOf(
                        DialogButtonType.Neutral to R.string.action_ok.compose()
                    ),
                    R.string.dialog_opted_out_title.compose(),
                    R.string.dialog_opted_out_message.compose()
                )
            )
        )
    }

    val ReferralAlert: ManualTestsController.() -> Unit = {

        ReferralAlertFragment().show(
            requireFragment().parentFragmentManager,
            "ReferralAlertBottomSheet"
        )
    }

    /**
     * Clears dialogState, closing whatever dialog it held.
     */
    val CloseDialog: ManualTestsController.() -> Unit = { setDialog(null) }

    val ReferralConfirmation: ManualTestsController.() -> Unit = {

        ReferralFragment().show(
            requireFragment().parentFragmentManager,
            "ReferralConfirmationBottomSheet"
        )
    }

    /**
     * ReferralReminderFragment is the ReferralFragment from app.compose, a different class from
     * the onboarding ReferralFragment used above.
     */
    val ReferralReminder: ManualTestsController.() -> Unit = { ReferralReminderFragment().show(requireFragment().parentFragmentManager, "ReferralReminderBottomSheet") }

    val SocialFollowUp: ManualTestsController.() -> Unit = {

        FollowUsFragment().show(
            requireFragment().parentFragmentManager,
            "SocialFollowUpBottomSheet"
        )
    }

    val SoundsUnlocked: ManualTestsController.() -> Unit = {

        FreeSoundsCongratsFragment().show(
            requireFragment().parentFragmentManager,
            "ExtraFreeSoundsUnlockedBottomSheet"
        )
    }

    val StayInTheLoop: ManualTestsController.() -> Unit = {

        StayInTheLoopBottomSheet().show(
            requireFragment().parentFragmentManager,
            "StayInTheLoopBottomSheet"
        )
    }

    /**
     * Same effect as CloseDialog.
     */
    val DismissDialog: ManualTestsController.() -> Unit = { setDialog(null); Unit }

    /**
     * Reports only gentleAwakeningsAllowed, not the derived gentleAwakeningEnabled.
     */
    val IsSmartWakeupEnabled: ManualTestsController.() -> Boolean = { settings.gentleAwakeningsAllowed }

    /**
     * gentleAwakeningEnabled is recomputed on every toggle and stays true only while also allowed.
     * For example, switching allowed off turns it off, and switching allowed on leaves it as it was.
     */
    val ToggleSmartWakeup: ManualTestsController.() -> Unit = {

        settings.gentleAwakeningsAllowed = !settings.gentleAwakeningsAllowed

        settings.gentleAwakeningEnabled =
            settings.gentleAwakeningEnabled && settings.gentleAwakeningsAllowed
    }

    /** The actions in the order of the kinds that DebugMenuLambda's buttons give them. */
    private val byKind: List<ManualTestsController.() -> Any?>
        get() = listOf(
            PlayStoreUpdatePrompt, UpdatePlayStore, SubscriptionSuccessActive, SubscriptionSuccessLifetime,
            SubscriptionExpired, RedeemCode, TestContentDataSerialization, PostBedtimeNotification,
            NightScreenNotification, ForegroundNotification, PushNotification, CancelNotifications, Overlay,
            DataManagement, Permissions, NotificationPermission, PlacementsSpecialOffer, FeatureAlerts, Mattress,
            OptedOutClick, ReferralAlert, CloseDialog, ReferralConfirmation, ReferralReminder, SocialFollowUp,
            SoundsUnlocked, StayInTheLoop, DismissDialog, IsSmartWakeupEnabled, ToggleSmartWakeup,
        )

    /** A button's click: runs the action of [kind] on [controller]. */
    @JvmStatic
    fun action(controller: ManualTestsController, kind: Int): () -> Any? = { byKind[kind](controller) }
}
