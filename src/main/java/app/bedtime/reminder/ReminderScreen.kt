package app.bedtime.reminder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.theme3.ThemeUtils

/**
 * The bedtime reminder sheet's content: the reminder form (ReminderHostScreen) in the app's theme. Once the form is saved
 * or cancelled, [onClose] closes the sheet.
 */
@Composable
fun ReminderViewModel.ReminderScreen(onClose: () -> Unit) {
    LaunchedEffect(this) { events.collect { onClose() } }
    ThemeUtils.AppTheme { ReminderHostScreen(uiState, this) }
}
