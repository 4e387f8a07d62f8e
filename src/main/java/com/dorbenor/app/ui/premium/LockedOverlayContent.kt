package com.dorbenor.app.ui.premium

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme3.ThemeUtils

/**
 * Body of [LockedFeatureOverlayView]: the label as an upgrade button in the app theme
 * (premium.ui.overlay.LockedOverlayContent is the same content in compiled-lambda form).
 */
@Composable
fun LockedOverlayContent(label: String, onClick: () -> Unit) {
    ThemeUtils.applyTheme {
        TextButton(onClick = onClick) { Text(label) }
    }
}
