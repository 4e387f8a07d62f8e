/*
 * A bottom-sheet picker that creates LorsaZoViewModel2 on first use, draws its content with
 * Compose and reacts to the view model's events once the view exists. When isFullscreenWindow is
 * called it reads the current screen from uiState. The first screen sends PickerDismiss, and the
 * second screen switches back to Sounds.
 */
package app.tortavio

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoPickerUiState
import q1.b_2 as ComposableLambdaHolder
import app.ui.composables.ComposeLambda
import app.dispatch2.SwitchLambda
import kotlin.LazyThreadSafetyMode
import kotlin.NoWhenBranchMatchedException
import app.wakeup.FunctionObserver
import app.logs.ViewModelLazyFactory
import lorsazo.PickerDismiss

class LorsaZoPickerFragment : BaseBottomSheetDialogFragment(0) {
  /**
   * The first read builds the view model. LazyThreadSafetyMode.NONE does no locking, so reads must
   * stay on a single thread.
   */
  private val viewModel: LorsaZoViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelLazyFactory(2, this, ScreenFactory(this, 0)).invoke() as LorsaZoViewModel2
  }

   override val isSkipCollapsed: Boolean
    get() = false

   override fun isFullscreenWindow(): Boolean {
    val uiState = viewModel.uiState
    // Only ordinals 0 and 1 are handled; any further Screen value throws
    // NoWhenBranchMatchedException.
    when ((uiState.screen.value as LorsaZoPickerUiState.Screen).ordinal) {
      0 -> {
        viewModel.events.send(PickerDismiss)
        return true
      }
      1 -> {
        val element = LorsaZoPickerUiState.Screen.Sounds
        // Writing the screen value replaces the current screen in place. Both branches report
        // true.
        uiState.screen.value = element
        return true
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  override fun createContentView2(inflater: LayoutInflater, container: ViewGroup?) =
    content {
      ComposableLambdaHolder(
        652104281,
        ComposeLambda(this,24),
        true
      )
    .invoke(currentComposer, 0) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val event = viewModel.events
    val any = SwitchLambda(this,3)
    // Observing starts after super.onViewCreated, with this fragment passed as the owner.
    event.observe(this, FunctionObserver(any, 0.toByte()))
  }
}
