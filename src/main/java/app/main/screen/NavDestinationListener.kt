/*
 * On every navigation destination change, forwards the new destination's id, together with false,
 * to the activity's mainViewModel.updateOverlay. The controller and the arguments are ignored.
 */
package app.main.screen

import android.os.Bundle
import androidx.navigation.NavController.OnDestinationChangedListener as AlarmViewModel
import androidx.navigation.NavController as BackInvokeAction
import androidx.navigation.NavDestination as PersonalGoalTierConfig
import com.dorbenor.app.MainActivity

class NavDestinationListener(
    val activity: MainActivity
) : AlarmViewModel {

    override fun onDestinationChanged(
        controller: BackInvokeAction,
        destination: PersonalGoalTierConfig,
        arguments: Bundle?
    ) {
        with(activity) {
            mainViewModel.updateOverlay(destination.id, false)
        }
    }
}
