package export

import android.net.Uri
import androidx.core.content.FileProvider
import app.core.SystemLogExporter
import kotlinx.coroutines.CoroutineScope

/**
 * The export bodies that run on a dispatcher (withContext); kind selects the body. Kind 22, the
 * feedback mail's attachment: writes the system log and gives its content URI under the app's
 * file provider, or null when the log could not be written.
 */
class ExportAction(
    @JvmField val target: Any?,
    continuation: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(scope: CoroutineScope): Uri? = when (kind) {
        22 -> {
            val exporter = target as SystemLogExporter
            val context = exporter.context
            exporter.writeSystemLog()?.let { FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", it) }
        }
        else -> throw IllegalArgumentException("No branch for kind $kind")
    }
}
