package app.alarm4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.logview.MatchAll
import app.logview.MicStatus
import app.main.screen.MainNavigation
import com.dorbenor.app.R
import com.dorbenor.ui.bar.BottomNavigationLayers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class NightViewModel {

    private var tabIndex = 0
    val tabState = MutableStateFlow(MainNavigation(R.id.navigation_sleep, false))
    private val lorsaZoItems = MutableStateFlow<MicStatus>(MatchAll.INSTANCE)

    /** The microphone status that the recorder publishes (ActiveState while it records). */
    val recording get() = lorsaZoItems
    private val statusBarVisible = MutableLiveData(true)
    val bottomNavigationLayers = MutableStateFlow(BottomNavigationLayers.ZERO)


    /**
     * This exposes lorsaZoItems as a read-only StateFlow.
     */
    val currentTabFlow = lorsaZoItems.asStateFlow()

    val statusBarVisibleFlow = statusBarVisible

    val barStateFlow = bottomNavigationLayers.asStateFlow()

    /**
     * A LiveData view of bottomNavigationLayers for observers that do not collect flows.
     */
    val currentTabState = bottomNavigationLayers.asLiveData()

    /**
     * This exposes tabState as a read-only StateFlow.
     */
    val lorsaZoItemsFlow = tabState.asStateFlow()


    /**
     * MutableLiveData.setValue must be called on the main thread.
     */
    fun setStatusBarVisible(visible: Boolean) {
        statusBarVisible.value = visible
    }

}
