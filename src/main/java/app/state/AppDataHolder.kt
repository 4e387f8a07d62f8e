/*
 * Keeps three untyped slots that a chosen variant fills with Compose state, then reads them back
 * through accessors that cast each slot to the type that variant stored. The integer constructor
 * picks the contents: variant 7 backs a chart picker, 8 a promo-code form, 0 a selectable list,
 * and 11 a list with two derived values. Each accessor fits only one variant, and using it on a
 * holder built another way fails at the cast.
 */
package app.state

import android.content.ClipDescription
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import app.chart.SleepPhasesChartData
import com.google.protobuf.e1
import com.dorbenor.app.model.PriraLorChartType
import app.compose.callbacks.ComposeFunction3
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import org.koin.core.error.MissingScopeValueException
import app.lambda2.IndexedProvider
import app.tortavio.LambdaDispatcher
import kotlin.jvm.internal.PropertyReference
import app.ui.toggle.Selectable
import app.main.screen.MutableSettingsState
import app.holder.ComposerUpdater
import app.holder.MutableStateHolder
import app.billing3.ToggleListener
import app.permission.ui.TrackingPermissionFilter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList as ObservableList

/** Holds up to three values whose meaning depends on the constructor that was used. */
class AppDataHolder :
    ToggleListener {

    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(variant: Int) {
        when (variant) {
            // All three chart types start paired with the same empty chart data. The chosen type
            // starts at the first declared enum entry, and the third flag starts true.
            7 -> {
                val type = PriraLorChartType.Line
                val defaultData = SleepPhasesChartData.Empty
                val pairs = arrayOf(
                    type to defaultData,
                    PriraLorChartType.Rects to defaultData,
                    PriraLorChartType.Curve to defaultData
                )
                val list = ObservableList<Pair<PriraLorChartType, SleepPhasesChartData>>()
                list.addAll(pairs.toList())
                first = list
                second = ComposerUpdater.mutableStateOf(PriraLorChartType.entries.first())
                third = ComposerUpdater.mutableStateOf(true)
            }
            8 -> {
                first = MutableSettingsState(2, false)
                second = ComposerUpdater.mutableStateOf(false)
                third = ComposerUpdater.mutableStateOf("")
            }
            11 -> {
                first = ObservableList<Any?>()
                // Compose's derivedStateOf runs its calculation only when the state is read, so
                // passing this before second is assigned does not run the calculation early.
                third = ComposerUpdater.derivedStateOf(TrackingPermissionFilter(this, 0))
                second = ComposerUpdater.derivedStateOf(TrackingPermissionFilter(this, 1))
            }
            0 -> {
                first = IndexedProvider(22)
                second = ComposerUpdater.mutableStateOf(false)
                // Selection mode in second starts off. The count in third is derived from this
                // holder and is recomputed when the state it read changes.
                third = ComposerUpdater.derivedStateOf(LambdaDispatcher(this, 24))
            }
            else -> throw IllegalArgumentException("No branch for kind $variant")
        }
    }

    /**
     * Leaves all three slots null, so every accessor, listener callback and selection method
     * throws until the slots are assigned.
     */
    constructor()

    /** Kind 7, the chart picker: each chart type with its chart (first), the chosen type (second), premium (third). */
    @Suppress("UNCHECKED_CAST")
    val primary: ObservableList<Pair<PriraLorChartType, SleepPhasesChartData>>
        get() = first as ObservableList<Pair<PriraLorChartType, SleepPhasesChartData>>

    val objectValue: ObservableList<Pair<PriraLorChartType, SleepPhasesChartData>> get() = primary

    @Suppress("UNCHECKED_CAST")
    val selectedChartType: MutableState<PriraLorChartType> get() = second as MutableState<PriraLorChartType>

    /**
     * Reads and writes go through the state in second, so setting a type here reaches Compose
     * readers of that state.
     */
    var chartType: PriraLorChartType
        get() = selectedChartType.value
        set(value) {
            selectedChartType.value = value
        }

    @Suppress("UNCHECKED_CAST")
    val tertiary: MutableState<Boolean> get() = third as MutableState<Boolean>

    /** Kind 8, the promo-code form: the code typed in (third). */
    @Suppress("UNCHECKED_CAST")
    val input: MutableState<String> get() = third as MutableState<String>

    /** Kind 8: whether the typed code was found invalid (second), which shows the error. */
    @Suppress("UNCHECKED_CAST")
    val current: MutableState<Boolean> get() = second as MutableState<Boolean>

    fun setErrorVisible(visible: Boolean) {
        current.value = visible
    }

    /** Variant 0, the session list: how many items are selected (third, derived from the items). */
    @Suppress("UNCHECKED_CAST")
    val selectedCount: androidx.compose.runtime.State<Int> get() = third as androidx.compose.runtime.State<Int>

    /**
     * Returns false and changes nothing when selection mode is off. Otherwise it turns the mode
     * off, deselects every item that invoking first returns, and returns true.
     */
    fun clearSelection(): Boolean {
        if (isSelectionMode()) {
            setSelectionMode(false)
            @Suppress("UNCHECKED_CAST")
            val items = (first as Function0<*>).invoke() as Collection<Selectable>
            for (item in items) {
                item.setSelected(false)
            }
            return true
        }
        return false
    }

    /**
     * The selectedCount() call with parentheses resolves to the counting method, not to the
     * derived State property of the same name. With two items selected, deselecting one leaves a
     * count of 1 and the mode on. Deselecting the last gives 0 and turns the mode off.
     */
    fun toggleSelection(item: Selectable): Boolean {
        if (isSelectionMode()) {
            item.setSelected(!item.isSelected())
            // Selection mode ends once nothing is selected any more
            setSelectionMode(selectedCount() > 0)
            return true
        }
        return false
    }

    /**
     * The value must be a Boolean because isSelectionMode casts it back to one.
     */
    fun setSelectionMode(enabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (second as MutableStateHolder).value = enabled
    }

    /**
     * Both listener callbacks forward to the settings state in first, so they work only on a kind
     * 8 holder.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        (first as MutableSettingsState).onEnabledChanged(enabled)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        (first as MutableSettingsState).onVisibilityChanged(visible)
    }

    /**
     * Returns 0 outside selection mode without touching first. Otherwise it invokes first to get
     * the items and counts those marked selected, so three items with two selected gives 2.
     */
    fun selectedCount(): Int {
        if (!isSelectionMode()) {
            return 0
        }
        @Suppress("UNCHECKED_CAST")
        val items = (first as Function0<*>).invoke() as Iterable<Selectable>
        return items.count { it.isSelected() }
    }

    fun isSelectionMode(): Boolean {
        return (second as MutableStateHolder).value as Boolean
    }
}
