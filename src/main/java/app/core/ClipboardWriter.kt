package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts a text on the system clipboard under a label, as the debug screen's copy rows do. */
class ClipboardWriter(private val context: Context) {

    fun copy(label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
