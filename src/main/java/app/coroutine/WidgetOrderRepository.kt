package app.coroutine

import androidx.lifecycle.MutableLiveData
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.ui.charts.model.ChartDataType
import flows.PropertyStateFlows
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the ordering of the sleep chart widget cards.
 *
 * [savedOrder] mirrors the order stored in the settings, [workingOrder] is the copy that
 * is edited while the user drags rows. Both are seeded from the settings on creation.
 */
class WidgetOrderRepository(
    /** Persistence layer for reading and writing the widget order list. */
    val settings: SleepSoundSource
) {
    val mutableWidgetOrders: MutableLiveData<ArrayList<ChartDataType>> = MutableLiveData()

    /** Observable widget order; the same instance as [mutableWidgetOrders]. */
    val widgetOrders: MutableLiveData<ArrayList<ChartDataType>> = mutableWidgetOrders

    /**
     * The touch callback edits this while the user drags. It reaches savedOrder only when onPause
     * copies it.
     */
    val workingOrder: ArrayList<ChartDataType> = ArrayList()

    val savedOrder: ArrayList<ChartDataType> = ArrayList()

    /** Follows changes of the settings. */
    val widgetOrderState: StateFlow<List<ChartDataType>> = PropertyStateFlows.observe(settings) { (it as SettingsStore).widgetOrders }

    init {
        // Settings are read once here. The cast fails if settings is not a SettingsStore.
        savedOrder.addAll(settings.let { (it as SettingsStore).widgetOrders })
        workingOrder.addAll(savedOrder)
        // LiveData holds savedOrder itself, so later in-place changes to it show through.
        mutableWidgetOrders.value = savedOrder
    }
}
