/*
 * Opens the uri's input stream through the owner's content resolver; a null result throws.
 */
package app.callbacks

import android.net.Uri

class UriStreamOpener(
    val owner: RecordingViewModel,
    val uri: Uri,
    val kind: Int,
) : (() -> Any) {

    override operator fun invoke(): Any {
        return owner.context.contentResolver.openInputStream(uri)!!
    }
}
