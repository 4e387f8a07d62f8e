package app.bedtime.reminder

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import app.theme3.ThemeUtils
import theme.LocalColors

/**
 * The bedtime reminder sheet's content: the reminder form (ReminderHostScreen) in the app's theme, its texts and time wheel
 * light on the sheet's dark fill. Once the form is saved
 * or cancelled, [onClose] closes the sheet.
 */
@Composable
fun ReminderViewModel.ReminderScreen(onClose: () -> Unit) {
    LaunchedEffect(this) { events.collect { onClose() } }
    ThemeUtils.AppTheme {
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { ReminderHostScreen(uiState, this) }
    }
}
