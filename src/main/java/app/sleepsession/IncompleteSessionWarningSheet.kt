/*
 * Shows an alert warning about an incomplete sleep session, with a go-back button and a
 * destructive exit button. The dialog resolves Koin lookups through AppContainer and lazily gets a
 * SessionDeleteViewModel from ViewModelFactory kind 0. After its view is created, it observes the
 * view model's deleteState. ElapsedTimerCoroutine posts DismissEvent there once it has deleted the
 * session or marked it complete.
 */
package app.sleepsession

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.material3.d2_2
import app.color.AppContainer
import app.lambda.DispatchingLambda
import app.observers.EventObserver
import app.ui.screens.IndexedSupplier as OwnerProducer
import com.dorbenor.app.R
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import dialogs.AlertButton
import dialogs.BaseAlertDialog
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Warning dialog for an incomplete sleep session with two buttons.
 */
class IncompleteSessionWarningSheet : BaseAlertDialog(), KoinComponent {
    
    /**
     * KoinComponent lookups in this dialog use the instance returned by AppContainer.koin().
     */
    override fun getKoin(): Koin = AppContainer.koin()
    
    
    /**
     * Kind 0 makes ViewModelFactory build a SessionDeleteViewModel, which the cast relies on; NONE
     * skips locking, so keep every access on one thread.
     */
    @JvmField
    val viewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory(this, OwnerProducer(this, 3), DispatchingLambda(this, 17), 0)() as SessionDeleteViewModel }
    
    private val titleRes: Int = R.string.dlg_title_incomplete_session
    private val messageRes: Int = R.string.dlg_msg_incomplete_session
    override val titleResId: Int get() = titleRes
    override val bodyResId: Int get() = messageRes
    override fun isFullWidth(): Boolean = false
    override val dimBackground: Boolean get() = false
    
    /**
     * Each ClickListener gets this dialog and the button's index: 0 for go back, 1 for exit.
     */
    override fun getButtons(): List<AlertButton> = listOf(
        AlertButton(getString(R.string.alert_btn_go_back), AlertButtonStyle.POSITIVE, ClickListener(this, 0)),
        
        AlertButton(getString(R.string.alert_btn_exit), AlertButtonStyle.DESTRUCTIVE, ClickListener(this, 1))
    )
    
    override val closeOnOutsideTouch: Boolean get() = false
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // alertBinding is read only after super has built the view.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Add warning icon to the message
        (alertBinding.c as TextView).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_incomplete_session_warning,
            0,
            0,
            0
        )
        (alertBinding.c as TextView).compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_small)
        return view
    }
    
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Observed once the base setup has run, with this dialog as the owner, so it receives the
        // DismissEvent posted after a delete or save.
        viewModel.value.deleteState.observeEvent(this, EventObserver(d2_2(this, 13)))
    }


}
