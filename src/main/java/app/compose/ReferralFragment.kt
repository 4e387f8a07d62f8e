package app.compose

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.logs.ViewModelLazyFactory
import app.screens.LambdaDispatcher
import app.tortavio.ScreenFactory
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.wakeup.FunctionObserver

class ReferralFragment: BaseBottomSheetDialogFragment(0) {
    /**
     * NONE skips locking. The first read is in onViewCreated, which runs on the main thread.
     */
    private val viewModel: ReferralViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(14, this@ReferralFragment, ScreenFactory(this@ReferralFragment, 11))
    ) as Lazy<ReferralViewModel>

    override fun createContentView2(inflater: LayoutInflater, container: ViewGroup?): View {
        return content { ScreenContent(this, 0).invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val eventHandler = LambdaDispatcher(this, 5)

        // The fragment is the lifecycle owner, so delivery to eventHandler stops when the
        // fragment's lifecycle ends.
        viewModel.referralEvents.observe(this, FunctionObserver(eventHandler, 0.toByte()))
    }
}
