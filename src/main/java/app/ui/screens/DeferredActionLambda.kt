/*
 * Runs one deferred UI action chosen by switchIndex, applying the captured object to the captured
 * position. The actions are: toggling or setting expanded and selected indices in Compose int
 * state; animating a ViewPager2 to a calendar tab and starting a chart-type update; hiding demo
 * dialogs and starting data generation; and flipping a boolean toggle at position in a message or
 * firmware list. Coroutine work is launched on IoScheduler.dispatcher within the owning view
 * model's viewModelScope, so it is cancelled when that view model is cleared.
 */
package app.ui.screens

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.compose.foundation.text.selection.b0_2
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import animation.DragEndListener
import calendar.CalendarHolder
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.log.month.view.calendar.CalendarTypeSelectionView
import com.dorbenor.app.usecase.GenerateRandomDataUseCase.GenerateType
import androidx.compose.runtime.IntState
import composeruntime.SnapshotValue
import coroutines.TaskBuilders
import app.tasks.TaskDispatchers
import demo.DemoViewModel
import demo.GenerateDataTask
import kotlin.jvm.internal.Ref
import lazyvalues.LazyValue
import listeners.CalendarListenerImpl
import messagelist.ApiMessageState
import messagelist.FirmwareViewModel
import messages.MessageViewModel
import monthlog.ChartTypeUpdate
import monthlog.MonthLogController
import monthlog.MonthLogViewModel
import pagerutil.FakeDragUpdater
import scheduling.IoScheduler

class DeferredActionLambda(
    val capturedFirst: Any?,
    val position: Int,
    val switchIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> { // toggles the expanded row: expands it, or collapses it when already expanded
                val qStateLambda = capturedFirst as FloatSerializer
                // With expandedIndex 3 and position 3, the index becomes -1 and the row collapses.
                // With expandedIndex 1 and position 3, it becomes 3.
                val toSelectIndex = if ((qStateLambda.expandedIndex as IntState).getIntValue() != position) position else -1
                (qStateLambda.expandedIndex as IntState).setIntValue(toSelectIndex)
                return Unit
            }
            1 -> {
                // Any expanded row is collapsed to -1 before position is selected, so this path
                // leaves no row expanded.
                val qSLambda = (capturedFirst as SettingsViewModelImpl).selectionState
                (qSLambda.expandedIndex as IntState).setIntValue(-1)
                (qSLambda.selectedIndex as IntState).setIntValue(position)
                return Unit
            }
            2 -> {
                return (capturedFirst as b0_2).f.b.d(position)
            }
            3 -> {
                val tabView = (capturedFirst as CalendarHolder).binding.root as CalendarTypeSelectionView
                val pager = tabView.binding.pager as ViewPager2
                val tabWidth = tabView.pageWidth
                val accel = AccelerateDecelerateInterpolator()
                // The animation runs from 0 to the pixel distance between the current page and the
                // target. With currentItem 1, position 3 and pageWidth 200 it ends at 400, and
                // moving backward gives a negative end value.
                val animator = ValueAnimator.ofInt(0, (position - pager.currentItem) * tabWidth)
                val intRef = Ref.IntRef()
                animator.addUpdateListener(FakeDragUpdater(intRef, pager, 0))
                animator.addListener(DragEndListener(pager, 2))
                animator.interpolator = accel
                animator.duration = 400L
                animator.start()
                val types = tabView.types
                // The modulo wraps the index, so position 5 with 3 types selects types[2]. An
                // empty types list makes the modulo throw ArithmeticException.
                val chartType = types[position % types.size] as ChartDataType
                tabView.selectedType = chartType
                val listener = tabView.listener
                // The view model update runs only when a listener is attached, but the title below
                // is set in either case.
                if (listener != null) {
                    // These casts require the listener to be a CalendarListenerImpl whose owner is
                    // a MonthLogController. Anything else throws ClassCastException.
                    val controller = (listener as CalendarListenerImpl).owner as MonthLogController
                    val viewModel = (controller.viewModelLazy as LazyValue).getValue() as MonthLogViewModel
                    val scope = viewModel.viewModelScope
                    TaskDispatchers.defaultDispatcher
                    TaskBuilders.launch(scope, IoScheduler.dispatcher, ChartTypeUpdate(viewModel, chartType, null, 0), 2)
                }
                (tabView.binding.title as TextView).setText(chartType.title)
                return Unit
            }
            4 -> {
                val viewModel = capturedFirst as DemoViewModel
                val state = viewModel.dialogState
                val hidden = false
                (state.showDialog as SnapshotValue).setValue(hidden)
                (state.showOptions as SnapshotValue).setValue(hidden)
                val everyRecord = GenerateType.EveryRecord
                val scope = viewModel.viewModelScope
                TaskDispatchers.defaultDispatcher
                // position is passed to GenerateDataTask together with GenerateType.EveryRecord.
                TaskBuilders.launch(scope, IoScheduler.dispatcher, GenerateDataTask(viewModel, position, everyRecord, null), 2)
                return Unit
            }
            5 -> {
                val list = ((capturedFirst as MessageViewModel).apiSection.state as ApiMessageState).toggles
                // Flips the boolean stored at position, so true becomes false and false becomes
                // true. An index outside the list throws.
                list.set(position, !(list.get(position) as Boolean))
                return Unit
            }
            else -> {
                // Any switchIndex other than 0 to 5 lands here and applies the same flip to the
                // firmware section's toggles.
                val list = (capturedFirst as FirmwareViewModel).firmwareSection.toggles
                list.set(position, !(list.get(position) as Boolean))
                return Unit
            }
        }
    }
}
