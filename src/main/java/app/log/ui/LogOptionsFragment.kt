/*
 * A bottom sheet with two options, update goals and reorder widgets, each sent to a handler from
 * createViewModel. The layout is inflated in createContentView2. onCreateView wires the clicks
 * only after super.onCreateView, because binding has to be set by then or the lateinit access
 * throws.
 */
package app.log.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.util4.setClickAction
import com.dorbenor.app.databinding.FragmentLogOptionsBinding

abstract class LogOptionsFragment<T : DataManagementEventHandler> :
    BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentLogOptionsBinding

    abstract fun createViewModel(): T

    override fun createContentView2(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentLogOptionsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.optionUpdateGoals.setClickAction {
            // createViewModel is called again on each click; nothing here caches the handler.
            createViewModel().onUpdateGoalsClick()
        }
        binding.optionReorderWidgets.setClickAction {
            createViewModel().onReorderWidgetsClick()
        }
        return view
    }
}
