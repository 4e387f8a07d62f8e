package dialogs

import android.app.Activity

object ActivityUtil {
    /** Finishes [activity] when it is a [type]; any other host stays open. */
    fun <T : Activity> finishActivity(activity: Activity, type: Class<T>) {
        if (type.isInstance(activity)) activity.finish()
    }
}
