package dialogs

import android.os.Bundle

/**
 * The arguments of [DeleteConfirmDialog], written into its Bundle: the key that its result is sent
 * under, its body and title texts (string resources, 0 for none) and an extra pair that goes back
 * with the result.
 */
class DeleteConfirmDialogArgs(
    val requestKey: String,
    val body: Int,
    val title: Int,
    val extra: Pair<String, String>?,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("requestKey", requestKey)
        bundle.putInt("body", body)
        bundle.putInt("title", title)
        if (extra != null) {
            bundle.putString(extra.first, extra.second)
        }
    }
}
