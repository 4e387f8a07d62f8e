package overlayhost

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows the main screen's overlay sheet that [factory] builds, tagged with its class name; an overlay
 * of that class already showing is not shown twice.
 */
fun showOverlayContent(activity: FragmentActivity, factory: () -> DialogFragment) {
    val fragmentManager = activity.supportFragmentManager
    val overlay = factory()
    val tag = overlay.javaClass.name
    if (fragmentManager.findFragmentByTag(tag) == null) {
        overlay.show(fragmentManager, tag)
    }
}
