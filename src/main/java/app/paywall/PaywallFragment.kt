/*
 * Shows the paywall as a bottom sheet with Compose content and reacts to the view model's sheet
 * actions. onViewCreated reads the lazily made view model and observes its events with the
 * fragment as owner. Each event passes through CallbackDispatcher kind 1, which the redeem comment
 * names as the path to a promo-code purchase. redeem waits up to the upgrade sheet's store wait.
 * On a timeout or error, it sets the ui state flag that ShowPaywall reads, so the Play Store
 * dialog appears.
 */
package app.paywall

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.callbacks2.CallbackDispatcher
import kotlin.LazyThreadSafetyMode
import app.ui.generated.SwitchLambda
import app.wakeup.FunctionObserver
import producers.FragmentLambda
import app.sleepsession.ViewModelFactory
import app.billing2.BillingDataSource
import app.billing2.PlayStoreBillingDataSource
import org.koin.android.ext.android.get
import app.upgrade.UpgradeBottomSheet
import kotlinx.coroutines.withTimeout

class PaywallFragment : BaseBottomSheetDialogFragment(0) {
    override val isDialogWrapper: Boolean get() = true

    /**
     * Typed as Lazy<*>, so every reader casts the value to PaywallViewModel. NONE skips
     * synchronisation, which holds only while all reads stay on one thread.
     */
    val description: Lazy<*> =
        lazy(
            LazyThreadSafetyMode.NONE,
            ViewModelFactory(this, FragmentLambda(this, 23), SwitchLambda(this, 12), 13)
        )

    override fun createContentView2(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return content {
            composableLambdaInstance(-887277701, true, SheetContentFactory(this, 0))
        .invoke(currentComposer, 0) }
    }

    /**
     * Starts the store's purchase flow for the offer that a matching promo code names (CallbackDispatcher kind 1). When
     * the flow can't start (no store within the upgrade sheet's wait, or the store refuses it), the store dialog shows.
     */
    suspend fun redeem(event: LaunchBillingFlow) {
        val store = get<BillingDataSource>() as PlayStoreBillingDataSource
        // runCatching also catches the TimeoutCancellationException from withTimeout, so a store
        // that hangs past STORE_WAIT_MS ends as a failure instead of cancelling redeem.
        val started = runCatching { withTimeout(UpgradeBottomSheet.STORE_WAIT_MS) { store.launchBillingFlow(requireActivity(), event.billingConfig) } }
        // The same flag that onUnableToConnectToPlayStoreDismissRequested later clears with false.
        if (started.isFailure) (description.value as PaywallViewModel).uiState.onVisibilityChanged(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val events = (description.value as PaywallViewModel).events

        // Kind 1 is the dispatcher that the redeem comment describes as its caller.
        val handler = CallbackDispatcher(this, 1)

        events.observe(this, FunctionObserver(handler))
    }

}
