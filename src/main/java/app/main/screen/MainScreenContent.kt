package app.main.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.ui.main.BottomBar
import app.ui.main.TabBar

import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.main.MainBottomTabItem
import com.dorbenor.ui.bar.BottomNavigationLayers
import app.ui.common.DialogListener

/**
 * Compose content for the main activity's bottom chrome and dialog host.
 */
class MainScreenContent(
    val activity: MainActivity,
    val caseId: Int,
) : Function2<Composer, Int, Unit> {

    /** The composable body; the Compose compiler makes it a (Composer, Int) function. */
    private val content: @Composable () -> Unit = {
        when (caseId) {
            0 -> invokeImpl_0()
            else -> invokeImpl_1()
        }
    }

    /**
     * A caseId of 0 draws the bottom bar, and any other value draws the dialog host.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun invokeImpl_0() {
        val activity = activity
        val statusBarVisibleFlow = activity.sleepDataLazy.value.statusBarVisibleFlow
        val owner = LocalLifecycleOwner.current
        // The state is seeded from the LiveData only if it already holds a value, and is
        // otherwise true. This lets the first frame show the bar before the observer
        // delivers anything.
        val barVisible = remember {
            mutableStateOf(
                if (statusBarVisibleFlow.isInitialized) statusBarVisibleFlow.value else true,
            )
        }
        // Keyed on the flow and the owner, a change to either disposes the old observer before
        // the new one is registered, so at most one observer stays attached.
        DisposableEffect(statusBarVisibleFlow, owner) {
            // Mirrors the LiveData into the remembered state while the owner is active.
            val observer = Observer<Boolean> { barVisible.value = it }
            statusBarVisibleFlow.observe(owner, observer)
            onDispose { statusBarVisibleFlow.removeObserver(observer) }
        }
        // secondary comes from settings.gentleAwakeningsAllowed in MainViewModel.updateOverlay
        // and chooses between BottomNavigation and TabBar.
        if (activity.mainViewModel.uiState.secondary.value as Boolean) {
            val tabId = activity.mainViewModel.uiState.primary.value
            // Maps the selected navigation destination back to its tab item.
            val item = when (tabId) {
                R.id.navigation_sleep -> MainBottomTabItem.HOME
                R.id.navigation_track -> MainBottomTabItem.TRACK
                R.id.navigation_log -> MainBottomTabItem.TRENDS
                R.id.navigation_me -> MainBottomTabItem.PROFILE
                else -> null
            }
            // Each callback is rebuilt only when the activity changes, so the child receives
            // the same instance on every pass.
            val onTabSelected = remember(activity) { MainActionHandler(activity, 1) }
            // The round sleep button starts the sleep flow (MainActivityLambda's launch kind).
            val onAction = remember(activity) { MainActivityLambda(activity, 1) }
            val onLayersChanged = remember(activity) { MainActionHandler(activity, 2) }
            BottomBar(
                item,
                onTabSelected,
                { onAction.invoke() },
                // The bar reports where it was placed; its height is both layers' height.
                { coordinates ->
                    val height = coordinates.size.height
                    onLayersChanged.invoke(BottomNavigationLayers(height, height))
                },
            )
        } else {
            val tabId = activity.mainViewModel.uiState.primary.value as Int
            val onItemSelected = remember(activity) { MainActionHandler(activity, 3) }
            // barVisible is read only in this branch, so only TabBar depends on the LiveData.
            val visible = barVisible.value!!
            val onLayersChanged = remember(activity) { MainActionHandler(activity, 4) }
            TabBar(
                tabId,
                onItemSelected,
                visible,
                onLayersChanged,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun invokeImpl_1() {
        val dialogViewModelLazy = activity.dialogViewModelLazy
        // Collecting the flow as state makes this content recompose on each new dialog state.
        val dialogState = dialogViewModelLazy.value.state.collectAsState()
        android.support.v4.media.session.a_2.b(dialogViewModelLazy.value as DialogListener<Any?>, dialogState.value)
    }
}
