package app.dorbenor.jobs

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.settings.SettingsStore

/** The manual tests' "Save to clipboard!" button: copies the app instance id and shows what was copied. */
class CopyIdentifierAction(
    private val context: Context,
    private val controller: ManualTestsController,
    private val clipboard: ClipboardManager,
) : () -> Unit {
    override fun invoke() {
        val identifier = (controller.settings as SettingsStore).appInstanceIdentifier
        clipboard.setText(AnnotatedString(identifier))
        Toast.makeText(context, identifier, Toast.LENGTH_SHORT).show()
    }
}
