/*
 * Supplies fixed-size icon buttons for an action bar. BackButton and DeleteButton each pass a
 * Material icon and a localized string to IconButton, which wraps a Material 3 icon button sized
 * to actionButtonSize and uses that string as the icon's content description. Divider reserves the
 * same square with an empty Spacer, so filled and empty slots line up. actionBarModifier gives the
 * bar a minimum height of one button.
 */
package com.dorbenor.ui.bar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton as M3IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R

object ActionBarButtons {
    // Layout constants
    val actionButtonSize = 48.dp

    // Full-width bar with horizontal insets, at least one button tall
    val actionBarModifier = Modifier
        .fillMaxWidth()
        .padding(PaddingValues(start = 4.dp, end = 4.dp))
        .defaultMinSize(minHeight = actionButtonSize)

    @Composable
    fun BackButton(onClick: () -> Unit) {
        IconButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            label = stringResource(R.string.back),
            onClick = onClick
        )
    }

    @Composable
    fun DeleteButton(onClick: () -> Unit) {
        IconButton(
            icon = Icons.Filled.Delete,
            label = stringResource(R.string.delete),
            onClick = onClick
        )
    }

    /**
     * A null label leaves the icon without a content description, so accessibility services have
     * nothing to announce for it.
     */
    @Composable
    fun IconButton(
        icon: ImageVector,
        label: String?,
        onClick: () -> Unit
    ) {
        // The size is set on the button, not the icon, so the touch target is 48dp while Icon
        // keeps its default size.
        M3IconButton(
            onClick = onClick,
            modifier = Modifier.size(actionButtonSize)
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label
            )
        }
    }

    // Empty slot the size of one action button
    @Composable
    fun Divider() {
        Spacer(modifier = Modifier.size(actionButtonSize))
    }
}
