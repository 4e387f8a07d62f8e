package app.coroutine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow2.Lifecycle
import app.settings.SettingsStore
import com.dorbenor.app.ui.charts.model.ChartDataType

/**
 * ViewModel for [ReorderWidgetsFragment].
 *
 * [ReorderWidgetsFragment.onCreate] registers it with the fragment's lifecycle, so that
 * [onPause] saves the order the user arranged.
 */
class ReorderWidgetsViewModel(
    val widgetOrderRepository: WidgetOrderRepository
) : ViewModel(), Lifecycle {

    /**
     * This is the repository's own LiveData instance, so values set in onPause reach the
     * fragment's observer.
     */
    val widgetOrders: MutableLiveData<ArrayList<ChartDataType>> = widgetOrderRepository.widgetOrders

    /**
     * Copies [WidgetOrderRepository.workingOrder] into [WidgetOrderRepository.savedOrder],
     * stores it in the settings and publishes it to the observers.
     */
    override fun onPause() {
        // This runs on every pause, not only when the sheet closes, so moving to the background
        // also saves.
        val currentPersistedOrder = widgetOrderRepository.workingOrder
        val savedOrder = widgetOrderRepository.savedOrder
        // savedOrder is cleared and refilled rather than replaced, because the repository holds it
        // as a val.
        savedOrder.clear()
        savedOrder.addAll(currentPersistedOrder)
        (widgetOrderRepository.settings as SettingsStore).widgetOrders = savedOrder
        // LiveData notifies observers even when the same list instance is set again.
        widgetOrderRepository.mutableWidgetOrders.value = savedOrder
    }

    override fun onResume() {}
}
