package app.dorbenor.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import android.support.v4.media.session.a_2
import app.settings.SleepSoundSource
import app.ui.common.DialogDef
import app.ui.common.DialogListener
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.threeten.bp.LocalDateTime
import app.coroutine.ShiftedCollector

/** The upgrade sheet, as the manual tests screen's dialog. */
object DataManagementDialog : DialogState

/** Hands a button's click on, with the long click that the button itself can't take. */
fun interface ClickHandler {
    fun handle(onClick: () -> Unit, onLongClick: () -> Unit)
}

/** The manual tests screen's click handler; by default a click is a plain click. */
val LocalClickHandler = staticCompositionLocalOf { ClickHandler { onClick, _ -> onClick() } }

/** Each setting that changes, with the local time of the change. */
@Suppress("UNCHECKED_CAST")
fun SleepSoundSource.observeSettingChanges(): Flow<Pair<String, LocalDateTime>> =
    ShiftedCollector(changedKeys.filterNotNull(), 2) as Flow<Pair<String, LocalDateTime>>

/** The page that FeatureAlertFragment shows, under the key that it reads. */
fun Bundle.putFeatureAlertSource(page: FeatureAlertPage) = putSerializable("PAGE", page)

/** Shows [definition]; its buttons and dismissal reach the controller. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShowGenericDialog(controller: ManualTestsController, definition: DialogDef) {
    a_2.b(controller as DialogListener<Any?>, definition)
}

/** Whether the app holds the permissions that tracking needs. */
@Composable
fun PermissionsDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val permissions = listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text("Permissions") },
        text = {
            Text(permissions.joinToString("\n") {
                val granted = ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                it.substringAfterLast('.') + ": " + if (granted) "granted" else "denied"
            })
        },
    )
}
