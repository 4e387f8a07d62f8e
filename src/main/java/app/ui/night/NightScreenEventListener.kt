package app.ui.night

import android.content.Intent
import androidx.core.os.bundleOf
import app.permission.ui.PermissionsFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.ui.night.NightScreenActivity

/**
 * Handles what the night screen reports, by [kind]. 2: a night event of the view model; Finish opens the main
 * screen at its destination (a tab id) in a fresh task and closes the night screen; PermissionBottomSheet shows the
 * dismissable permissions sheet.
 */
class NightScreenEventListener(private val activity: NightScreenActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 2 && event is Finish) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("location_id", event.destination)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
        if (kind == 2 && event is PermissionBottomSheet) {
            PermissionsFragment().apply { arguments = bundleOf("Dismissable" to true) }
                .show(activity.supportFragmentManager, "PermissionsBottomSheet")
        }
    }
}
