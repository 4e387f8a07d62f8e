package app.main.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.ui.main.BottomNavigation
import app.ui.main.TabBar

import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.main.MainBottomTabItem

/**
 * Compose content for the main activity's bottom chrome and dialog host.
 */
class MainScreenContent(
    val activity: MainActivity,
    val caseId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * A caseId of 0 draws the bottom bar, and any other value draws the dialog host.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> invokeImpl_0(composer, changed)
            else -> invokeImpl_1(composer, changed)
        }
    }

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun invokeImpl_0(
        composer: Composer,
        changed: Int,
    ) {
        val activity = activity
        // Low bits equal to 2 mean no input changed. Unless the composer forces a run, the
        // previous output is kept through skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val statusBarVisibleFlow = activity.sleepDataLazy.value.statusBarVisibleFlow
            val owner = composer.consume(LocalLifecycleOwner)
            var rememberedState = composer.rememberedValue()
            if (rememberedState === Composer.Empty) {
                // The state is seeded from the LiveData only if it already holds a value, and is
                // otherwise true. This lets the first frame show the bar before the observer
                // delivers anything.
                rememberedState = mutableStateOf(
                    if (statusBarVisibleFlow.isInitialized) statusBarVisibleFlow.value else true,
                )
                composer.updateRememberedValue(rememberedState)
            }
            val barVisible = rememberedState as MutableState<Boolean?>
            // The non-short-circuit `or` makes both changed() calls run on every pass. Skipping
            // one would shift the slots that every later remembered value reads.
            val invalid = composer.changed(statusBarVisibleFlow) or composer.changed(owner)
            var rememberedEffect = composer.rememberedValue()
            if (invalid || rememberedEffect === Composer.Empty) {
                // Mirrors the LiveData into the remembered state while the owner is active.
                val effect: DisposableEffectScope.() -> DisposableEffectResult = {
                    val observer = Observer<Boolean> { barVisible.value = it }
                    statusBarVisibleFlow.observe(owner, observer)
                    onDispose { statusBarVisibleFlow.removeObserver(observer) }
                }
                rememberedEffect = effect
                composer.updateRememberedValue(rememberedEffect)
            }
            // Keyed on the flow and the owner, a change to either disposes the old observer before
            // the new one is registered, so at most one observer stays attached.
            DisposableEffect(
                statusBarVisibleFlow,
                owner,
                rememberedEffect as DisposableEffectScope.() -> DisposableEffectResult,
                composer,
            )
            // secondary comes from settings.gentleAwakeningsAllowed in MainViewModel.updateOverlay
            // and chooses between BottomNavigation and TabBar.
            if (activity.mainViewModel.uiState.secondary.value) {
                // Each branch has its own group key, so switching branches never reuses the other
                // branch's remembered callbacks.
                composer.startReplaceGroup(-540698249)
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
                // the same instance on every pass. Each one needs its own changed() call because
                // each remembered value takes its own slot.
                val tabChanged = composer.changed(activity)
                var onTabSelected = composer.rememberedValue()
                if (tabChanged || onTabSelected === Composer.Empty) {
                    onTabSelected = MainActionHandler(activity, 1)
                    composer.updateRememberedValue(onTabSelected)
                }
                val actionChanged = composer.changed(activity)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction === Composer.Empty) {
                    onAction = MainActivityAction(activity, 1)
                    composer.updateRememberedValue(onAction)
                }
                val layersChanged = composer.changed(activity)
                var onLayersChanged = composer.rememberedValue()
                if (layersChanged || onLayersChanged === Composer.Empty) {
                    onLayersChanged = MainActionHandler(activity, 2)
                    composer.updateRememberedValue(onLayersChanged)
                }
                BottomNavigation(
                    item,
                    onTabSelected as Function1<Any?, Unit>,
                    onAction as Function0<Unit>,
                    onLayersChanged as Function1<Any?, Unit>,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-540185323)
                val tabId = activity.mainViewModel.uiState.primary.value
                val itemChanged = composer.changed(activity)
                var onItemSelected = composer.rememberedValue()
                if (itemChanged || onItemSelected === Composer.Empty) {
                    onItemSelected = MainActionHandler(activity, 3)
                    composer.updateRememberedValue(onItemSelected)
                }
                // barVisible is read only in this branch, so only TabBar depends on the LiveData.
                val visible = barVisible.value!!
                val layersChanged = composer.changed(activity)
                var onLayersChanged = composer.rememberedValue()
                if (layersChanged || onLayersChanged === Composer.Empty) {
                    onLayersChanged = MainActionHandler(activity, 4)
                    composer.updateRememberedValue(onLayersChanged)
                }
                TabBar(
                    tabId,
                    onItemSelected as Function1<Any?, Unit>,
                    visible,
                    onLayersChanged as Function1<Any?, Unit>,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invokeImpl_1(
        composer: Composer,
        changed: Int,
    ) {
        val dialogViewModelLazy = activity.dialogViewModelLazy
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Collecting the flow as state makes this content recompose on each new dialog state.
            val dialogState = collectAsState(dialogViewModelLazy.value.state, composer)
            android.support.v4.media.session.a_2.b(dialogViewModelLazy.value, dialogState.value, composer, 64)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
