package launchflow

import app.dispatch2.SwitchLambda
import app.screen3.OnboardingScreen
import app.screen3.Screen
import com.dorbenor.app.ui.launch.LaunchActivity

/**
 * LaunchActivity's name for the launch screen's next [Screen]; open hands it to the activity's
 * navigation (SwitchLambda kind 25).
 */
class LaunchDestination(val screen: Screen) {
    fun open(activity: LaunchActivity) {
        SwitchLambda(activity, 25).invoke(screen)
    }

    companion object {
        @JvmField
        val ONBOARDING = LaunchDestination(OnboardingScreen.INSTANCE)
    }
}
