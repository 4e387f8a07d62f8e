/*
 * Backs the manual test screen. It holds the screen's fragment, settings, billing source and
 * Compose states, and offers the helpers that ManualTestActions' lambdas call on it. Dialogs go
 * through dialogState: setDialog writes it, and both dialog callbacks clear it. Sheets, alerts and
 * notifications reach the fragment through requireFragment.
 */
package app.dorbenor.jobs

import android.app.Notification
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import app.settings.SleepSoundSource
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import com.dorbenor.app.ui.profile.test.ManualTestsFragment
import com.dorbenor.ui.dialog.DialogButtonType
import app.ui.common.DialogListener
import alert.FeatureAlertFragment
import app.billing2.BillingDataSource
import app.billing2.PlayStoreBillingDataSource
import la.ChartUtils.dateTimeOf as safeValue
import app.fragment.withArguments
import org.koin.core.component.KoinComponent

class ManualTestsController(
    val settings: SleepSoundSource,
    private val fragment: ManualTestsFragment?,
) : KoinComponent, DialogListener<Unit> {

    /**
     * Looked up once at construction; null when the bound BillingDataSource is not a
     * PlayStoreBillingDataSource.
     */
    @JvmField
    internal val subscription : PlayStoreBillingDataSource? = getKoin().get<BillingDataSource>() as? PlayStoreBillingDataSource

    /**
     * Null when there is no Play Store billing source.
     */
    val priceState = mutableStateOf(subscription?.let { safeValue(Double.NaN, it.lastQueryTime) })

    val dialogState: MutableState<DialogState?> = mutableStateOf(null)

    fun requireFragment(): Fragment {
        // Fails for a controller built without a fragment, so every action that needs the fragment
        // or its context fails too.
        return fragment ?: throw IllegalArgumentException("Required value was null.")
    }

    fun requireContext() = requireFragment().requireContext()

    fun setDialog(dialog: DialogState?) {
        dialogState.value = dialog
    }

    /**
     * Every button closes the dialog; which button was pressed is not checked.
     */
    override fun onButtonClick(requestTag: Unit, button: DialogButtonType) {
        setDialog(null)
    }

    override fun dismiss() {
        setDialog(null)
    }

    fun showFeatureAlert(page: FeatureAlertPage) {
        val fragment = FeatureAlertFragment()
        fragment.withArguments {
            putFeatureAlertSource(page)
        }
        fragment.show(requireFragment().parentFragmentManager, "FeatureAlertBottomSheet")
    }

    /** Lists the feature alert pages in a dialog; the page picked goes to [onClick]. */
    fun FeatureAlertPage.Companion.mapToDebugView(onClick: (FeatureAlertPage) -> Unit) {
        val pages = FeatureAlertPage.entries
        // Item which in the dialog is pages[which], because both lists keep the entries order.
        AlertDialog.Builder(requireContext())
            .setItems(pages.map { it.name }.toTypedArray()) { _, which -> onClick(pages[which]) }
            .show()
    }

    fun showNotification(notification: Notification) {
        // Always id 0, so each new notification replaces the previous one; CancelNotifications
        // clears it by that id.
        NotificationManagerCompat.from(requireContext()).notify(0, notification)
    }
}
