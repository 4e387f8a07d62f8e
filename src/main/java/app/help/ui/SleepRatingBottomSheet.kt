/*
 * Shows a bottom sheet whose Compose content comes from RatingContentLambda, with a custom window
 * animation. When its view is created, it resolves SleepRatingViewModel from viewModelLazy and
 * passes ratingTracker's updates to SwitchFunction1 kind 2, which reaches the review requester
 * held by sharedViewModelLazy2. On destroy, it posts an empty "sleep_rating_dismissed" result to
 * the activity's fragment manager.
 */
package app.help.ui

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.SwitchFunction1
import app.core.InAppReviewRequester
import app.main.screen.SwitchedSupplier
import app.sleepsession.ViewModelFactory
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.wakeup.FunctionObserver
import com.dorbenor.app.R
import kotlin.LazyThreadSafetyMode
import q1.b_2

class SleepRatingBottomSheet : BaseBottomSheetDialogFragment(0) {

    /**
     * NONE mode skips locking, so the first read must happen on one thread only, as it does in
     * onViewCreated on the main thread.
     */
    @JvmField
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(
            this,
            RatingServiceProvider(this, 1),
            SwitchedSupplier(this, 7),
            4
        )
    )

    @JvmField
    val sharedViewModelLazy2 = lazy(LazyThreadSafetyMode.SYNCHRONIZED, RatingServiceProvider(this, 0))

    /** The requester that sharedViewModelLazy2 resolves; SwitchFunction1 kind 2 asks it for a review. */
    val inAppReviewRequester: InAppReviewRequester get() = sharedViewModelLazy2.value as InAppReviewRequester

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = content {
        b_2(
        -1633533367,
        RatingContentLambda(this, 0),
        true
    ).invoke(currentComposer, 0) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog has no window yet, the safe calls leave the animation unset instead of
        // failing.
        dialog.window?.attributes?.windowAnimations = R.style.SleepRatingBottomSheetAnimation
        return dialog
    }

    /**
     * This also runs when the fragment is destroyed to be recreated, so listeners may receive the
     * result then too.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Signal through the activity's fragment manager that the rating sheet was dismissed
        requireActivity().supportFragmentManager.setFragmentResult(
            "sleep_rating_dismissed", Bundle()
        )
    }

    /**
     * The cast throws ClassCastException if viewModelLazy yields anything other than
     * SleepRatingViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModelLazy.value as SleepRatingViewModel).apply {
            ratingTracker.e(
                viewLifecycleOwner,
                FunctionObserver(SwitchFunction1(this@SleepRatingBottomSheet, 2))
            )
        }
    }
}
