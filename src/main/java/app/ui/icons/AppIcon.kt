package app.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A decorative icon from a drawable resource, in its own colours (no tint). */
@Composable
fun AppIcon(resId: Int, modifier: Modifier = Modifier) =
    Icon(painterResource(resId), contentDescription = null, modifier = modifier, tint = Color.Unspecified)
