/*
 * Bottom sheet that hosts the upgrade Compose content and starts purchases. Its view model comes
 * from Koin, with the screen origin read from the fragment arguments as its parameter. onCreate
 * ties the fragment lifecycle to that view model, and onViewCreated feeds the view model's events
 * into a CallbackDispatcher. A purchase launches the store's billing flow under a timeout, and any
 * failure sets redeemCodeState to showing.
 */
package app.upgrade

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import app.callbacks2.CallbackDispatcher
import app.common.toConfig
import app.origin.Config
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.wakeup.FunctionObserver
import app.util3.AppHelpers
import app.upgrade.SettingsSection as UpgradeSheetContent
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.withTimeout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.get
import app.billing2.BillingDataSource
import app.billing2.PlayStoreBillingDataSource
import org.koin.core.parameter.parametersOf

class UpgradeBottomSheet : BaseBottomSheetDialogFragment(0) {

    /**
     * Created on first access with screenOrigin as its Koin parameter, so the arguments must be
     * set by then; the getter is renamed so it does not clash with getViewModel().
     */
    @get:JvmName("viewModelByKoin")
    private val viewModel: UpgradeViewModel by viewModel { parametersOf(screenOrigin) }

    /**
     * Parsed from the arguments once, then cached for every later read.
     */
    private val screenOrigin: Config by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { argsFor(this) }

    fun getViewModel(): UpgradeViewModel = viewModel

    /**
     * Starts the store's purchase flow for the plan that the view model sent (its bind). When the flow can't start
     * (no store connects within [STORE_WAIT_MS], or the store refuses it), the sheet shows its store dialog.
     */
    suspend fun purchase(event: BillingConfigWrapper) {
        val store = get<BillingDataSource>() as PlayStoreBillingDataSource
        // Only whether the call failed is kept. A timeout throws, and runCatching records that as
        // a failure, the same as any exception thrown by launchBillingFlow.
        val started = runCatching { withTimeout(STORE_WAIT_MS) { store.launchBillingFlow(requireActivity(), event.billingConfig) } }
        if (started.isFailure) viewModel.redeemCodeState.setShowing(true)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogWithTransparentNav

    override fun createContentView2(inflater: LayoutInflater, view: ViewGroup?): View {
        return content { composableLambdaInstance(-1940775860, true, UpgradeSheetContent(this, 0)).invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle, so events stop when the view is destroyed and resume
        // with the next view.
        getViewModel().events.observe(viewLifecycleOwner, FunctionObserver(CallbackDispatcher(this, 15)))

    }

    override val screenName: String get() {

        return if (viewModel.redeemCodeState.isAlternateVariant.value) {
            "upgrade_sonari"
        } else {
            "upgrade_transform_your_mornings"
        }

    }

    override fun isFullscreenWindow(): Boolean {

        // Each call logs a Cancel purchase event before answering false.
        getViewModel().analytics.logPurchaseEvent(AnalyticsEvents.PurchaseEvent.Cancel)

        return false

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Registers the view model against the fragment lifecycle, not the view lifecycle.
        AppHelpers.observeLifecycle(lifecycle, getViewModel())

    }

    companion object {

        /** How long a purchase waits for the store to connect before the store dialog shows. */
        const val STORE_WAIT_MS = 5_000L

        // Reads the screen origin key from the fragment arguments; a missing key fails the cast.
        @JvmStatic
        fun argsFor(sheet: UpgradeBottomSheet): Config = sheet.requireArguments().run {

            // API 33 (TIRAMISU) and later use the typed getter, and older versions use the
            // deprecated untyped one; both results go through the same String cast.
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    @Suppress("DEPRECATION")
                    getSerializable("screenOrigin")
                }
                else -> getSerializable("screenOrigin", String::class.java)
            }

        }.let { (it as String).toConfig() }

    }

}
