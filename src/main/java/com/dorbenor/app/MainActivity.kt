/*
 * Hosts the main screen. It links navigation to the view models, routes an optional start
 * destination from the launching intent, and connects fragment-result sheets and LiveData to
 * handlers. View models come from lazily built MainViewModelSupplier instances chosen by an
 * integer key, and the navigation binding comes from MainActivityLambda key 0. onSaveInstanceState
 * always writes a key that onCreate checks, so after any recreation with saved state the start
 * destination is not navigated to again. navigateTo switches screens from inside the app and
 * updates the view model's overlay state to match.
 */
package com.dorbenor.app

import app.ui.activity.EdgeToEdgeActivity
import android.os.Bundle
import androidx.navigation.NavOptions
import app.billing2.DelegatingHandler
import app.ui.binding.ComposeContainerBinding
import app.ui.dialog.FunctionObserver
import app.alarm4.NightViewModel
import app.core.InAppReviewRequester
import app.home2.SoundMixer
import app.home2.StartSleepSessionViewModel2
import app.main.screen.MainActionHandler
import app.main.screen.MainActivityLambda
import app.main.screen.MainViewModel
import app.main.screen.MainViewModelSupplier
import app.main.screen.NavDestinationListener
import app.main.screen.MainNavigation
import navigation.NavItem
import app.ui.dialog.FunctionObserver as ObserverAdapter
import app.database.StartSleepSessionAction
import app.subscription.ComposeLambdaAdapter
import app.util3.AppHelpers

class MainActivity : EdgeToEdgeActivity(R.layout.activity_main) {

    /**
     * Key 2 selects MainViewModel; mode NONE does no locking, so this is meant to be read from one
     * thread only.
     */
    private val mainViewModelLazy = lazy(LazyThreadSafetyMode.NONE, MainViewModelSupplier(this, 2))
    val mainViewModel: MainViewModel
        get() = mainViewModelLazy.value as MainViewModel

    fun navigateTo(destinationId: Int) {
        val navController = AppHelpers.findNavController(this)
        // A main navigation item that is already on top is not navigated to again
        val navItem = MainNavigation.items.firstOrNull { (it as NavItem).id == destinationId }
        // Only main navigation items get the already-on-top check; other destinations are
        // navigated to even when they are current.
        if (navItem != null) {
            val backStackEntry = navController.currentBackStackEntry
            if (backStackEntry?.destination?.id == destinationId)
                return
        }
        // Only the belmenia screen animates. -1 means no animation in NavOptions.
        val enterAnim = if (destinationId == R.id.navigation_belmenia) {
            R.anim.fade_in_screen
        } else {
            -1
        }
        // Pops back to the sleep destination, keeping it on the stack, and uses single-top so
        // repeated requests don't stack copies; saved state is not restored.
        navController.navigate(destinationId, null as Bundle?, NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(false)
            .setPopUpTo(R.id.navigation_sleep, false, false)
            .setEnterAnim(enterAnim)
            .setExitAnim(if (destinationId == R.id.navigation_belmenia) R.anim.fade_out_quick_screen else -1)
            .setPopEnterAnim(-1)
            .setPopExitAnim(-1)
            .build())
        // false marks this as in-app navigation, whereas onCreate passes the intent's deep-link
        // flag.
        this.mainViewModel.updateOverlay(destinationId, false)
    }

    // Read by MainActionHandler, MainScreenContent and MainActivityLambda under these names
    val sleepDataLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainViewModelSupplier(this, 0).invoke() as NightViewModel }
    /**
     * Keys 0, 1 and 3 select the night, review and sleep-session objects; the first two lock on
     * creation, the third does not.
     */
    val inAppReviewLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainViewModelSupplier(this, 1).invoke() as InAppReviewRequester }
    val startSleepSessionViewModelLazy = lazy(LazyThreadSafetyMode.NONE, MainViewModelSupplier(this, 3))
    /** The same view model seen as the host of the main dialog (MainScreenContent's overlay). */
    @Suppress("UNCHECKED_CAST")
    val dialogViewModelLazy: Lazy<StartSleepSessionViewModel2>
        get() = startSleepSessionViewModelLazy as Lazy<StartSleepSessionViewModel2>

    private val dialogHelper = SoundMixer()

    private val getNavigation = lazy(MainActivityLambda(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the value builds the binding before the NavController is looked up.
        val composeContainer = getNavigation.value as ComposeContainerBinding
        val navController = AppHelpers.findNavController(this)
        navController.addOnDestinationChangedListener(NavDestinationListener(this))

        // 0 equals NO_ID and means no start screen was requested.
        val screenId = intent.getIntExtra("location_id", 0)
        val navArgs = intent.getBundleExtra("args")

        if (screenId != 0) {
            // Any saved state holding the key counts as handled, whatever its value, since
            // onSaveInstanceState always writes it.
            val wasHandled = savedInstanceState?.containsKey("nav_handled") ?: false
            if (!wasHandled) {
                when (screenId) {
                    // No navigation for the sleep screen
                    R.id.navigation_sleep -> Unit
                    // The log branch navigates exactly like the else branch.
                    R.id.navigation_log ->
                        navController.navigate(R.id.navigation_log, navArgs, null)
                    else ->
                        navController.navigate(screenId, navArgs, null)
                }
                val isDeepLink = intent.getBooleanExtra("is_deep_link", false)
                // The overlay is updated even for the sleep screen, where no navigation took
                // place.
                this.mainViewModel.updateOverlay(screenId, isDeepLink)
            }
        }
        // Events from the main view model go to MainActionHandler with key 0 while the activity is
        // active.
        mainViewModel.outEvent.observe(this, ObserverAdapter(MainActionHandler(this, 0)))
        val dialogViewModel = startSleepSessionViewModelLazy.value as StartSleepSessionViewModel2
        // Results of the permission, goal and dismissal sheets
        supportFragmentManager.setFragmentResultListener("RequestMicPermissionSheet", this, DelegatingHandler(dialogViewModel, 26))
        // All five sheet keys share this one adapter over the session view model, each wrapped in
        // its own DelegatingHandler with key 27.
        val onSheetResult = ComposeLambdaAdapter(dialogViewModel, 24)
        listOf("sleep_notes_dismissed", "placement_dismissed", "warning_dismissed", "RequestNotificationPermissionSheet", "RequestDailyGoal").forEach { str ->
            supportFragmentManager.setFragmentResultListener(str, this, DelegatingHandler(onSheetResult, 27))
        }
        dialogViewModel.sessionTracker.observe(this, FunctionObserver(StartSleepSessionAction(dialogHelper, this, dialogViewModel)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores 1 or 0, but onCreate checks only whether the key is present.
        outState.putInt("nav_handled", if (intent.hasExtra("location_id")) 1 else 0)
    }

    companion object {
        const val NO_ID: Int = 0
    }
}
