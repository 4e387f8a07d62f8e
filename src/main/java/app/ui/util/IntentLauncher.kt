/*
 * Starts the activity from createIntent(false); if no activity handles it, retries with
 * createIntent(true), and logs the error when that fails too.
 */
package app.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import app.platform.system.IntentHelper
import app.logging.AppLogger

class IntentLauncher(private val context: Context, private val intentHelper: IntentHelper) {
    fun launch() {
        try {
            val intent = intentHelper.createIntent(false)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = intentHelper.createIntent(true)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only the second failure is logged; the first one just triggers the fallback.
                AppLogger.instance.error(e)
            }
        }
    }
}
