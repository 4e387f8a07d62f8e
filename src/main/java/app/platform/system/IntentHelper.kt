/*
 * Builds intents that open this app's system details settings page or its store listing, and opens
 * URLs through ViewUtils.
 */
package app.platform.system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.util2.ViewUtils

class IntentHelper(val context: Context) {
    /**
     * Computed once from the package name; the package: scheme names this app to the details
     * settings screen.
     */
    val packageUri = Uri.parse("package:${context.packageName}")

    fun settingsIntent(): Intent =
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            packageUri,
        )

    companion object {
        fun storeIntent(helper: IntentHelper, openInBrowser: Boolean): Intent {
            val packageName = helper.context.packageName
            // The https page opens in a browser, and the market scheme is for a store app.
            val uri =  if (openInBrowser) "https://play.google.com/store/apps/details?id=$packageName"
            else "market://details?id=$packageName"

            return Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                // NEW_TASK lets the intent start from a context that is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /** The store page of this app: the market app's, or with openInBrowser the web page. */
    fun createIntent(openInBrowser: Boolean): Intent = storeIntent(this, openInBrowser)

    fun openUrl(url: String) {
        ViewUtils.openUrl(context, url)
    }
}
