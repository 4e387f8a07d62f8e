/*
 * Bottom-sheet dialog for the referral alert: it lazily gets its view model, renders Compose
 * content as its view, and in onCreate subscribes to the view model's one-shot events.
 */
package app.referral

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch2.SwitchLambda
import app.logs.ViewModelLazyFactory
import app.tortavio.ScreenFactory
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.wakeup.FunctionObserver

class ReferralAlertFragment : BaseBottomSheetDialogFragment(0) {

    /**
     * An unsynchronized lazy, so it must only be read from one thread.
     */
    @JvmField val viewModelLazy: Lazy<Any> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(7, this, ScreenFactory(this, 5)))
    override val screenName: String = "referral_alert"

    override fun createContentView2(inflater: LayoutInflater, group: ViewGroup?): View {
        return content { ContentLambda(this, 0).invoke(currentComposer, 0) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The cast assumes the factory yields a ReferralAlertViewModel. Using the fragment as
        // lifecycle owner stops event delivery once the fragment is destroyed.
        val events = (viewModelLazy.value as ReferralAlertViewModel).events
        events.observe(this, FunctionObserver(SwitchLambda(this, 17), '\u0000'))
    }
}
