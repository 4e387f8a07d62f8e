package app.main.screen

import android.os.Bundle
import app.lambda.AlarmViewModel
import app.lambda.BackInvokeAction
import app.lambda.PersonalGoalTierConfig
import com.dorbenor.app.MainActivity

class NavDestinationListener(
    val activity: MainActivity
) : AlarmViewModel {

    /**
     * Only the destination route is forwarded, always with false; controller and arguments are
     * ignored.
     */
    override fun onDestinationChanged(
        controller: BackInvokeAction,
        destination: PersonalGoalTierConfig,
        arguments: Bundle?
    ) {
        with(activity) {
            mainViewModel.navigate(destination.info.route, false)
        }
    }
}
