/*
 * Shares a text and a URL, joined by a newline, as plain text through the system chooser titled
 * with the share_via string. FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is
 * not an Activity.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.dorbenor.app.R

class ShareHelper(
    private val context: Context
) {

    fun shareText(text: String, url: String) {
        // The URL goes on its own line after the text in a single EXTRA_TEXT value.
        val message = "$text\n$url"
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_via))
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(
            shareIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }
}
