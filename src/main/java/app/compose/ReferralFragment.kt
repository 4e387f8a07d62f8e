package app.compose

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.link.shareAppInstanceInvite
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.wakeup.FunctionObserver

class ReferralFragment: BaseBottomSheetDialogFragment(0) {
    /**
     * Koin's view model for this fragment, created on first read; ScreenContent reads it too.
     */
    @JvmField
    val viewModel: Lazy<ReferralViewModel> = viewModel()

    override fun createContentView2(inflater: LayoutInflater, container: ViewGroup?): View {
        return content { ScreenContent(this, 0).invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A share link opens the share sheet; then, as on close, the sheet goes away.
        val eventHandler: (Any?) -> Unit = { event ->
            if (event is ReferralLink) shareAppInstanceInvite(event.text, event.appId)
            dismissAllowingStateLoss()
        }

        // The fragment is the lifecycle owner, so delivery to eventHandler stops when the
        // fragment's lifecycle ends.
        viewModel.value.referralEvents.observe(this, FunctionObserver(eventHandler, 0.toByte()))
    }
}
