package app.debug

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

/** Picks a file of [mimeType] with the system's content picker; the launch's own type goes with it. */
class GetContentContract(private val mimeType: String) : ActivityResultContracts.GetContent() {

    override fun createIntent(context: Context, input: String): Intent =
        super.createIntent(context, input).putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(mimeType))
}
