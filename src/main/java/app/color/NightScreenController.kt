package app.color

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/**
 * Keeps the night screen on, and shown over the lock screen (the alarm starts it there), while the activity runs.
 * SwitchLambda kind 5 attaches it when the screen's content starts.
 */
class NightScreenController {
    fun attach(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
        }
    }
}
