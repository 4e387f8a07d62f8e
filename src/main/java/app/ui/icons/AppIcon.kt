package app.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A decorative icon from a drawable resource, in its own colours unless a [tint] is given. */
@Composable
fun AppIcon(resId: Int, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(resId), contentDescription = null, modifier = modifier, tint = tint)
