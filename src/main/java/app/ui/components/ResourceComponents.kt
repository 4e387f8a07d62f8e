package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/** The icon of the drawable [id] in [tint], without a content description. */
@Composable
fun ResIcon(@DrawableRes id: Int, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(id), contentDescription = null, modifier = modifier, tint = tint)

/**
 * One line of [text] whose size shrinks from the style's size until it fits the width given to it;
 * each overflowing layout takes a tenth off.
 */
@Composable
fun AutoSizeText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, style: TextStyle = TextStyle.Default) {
    val startSize = if (style.fontSize.isSpecified) style.fontSize else 22.sp
    var fontSize: TextUnit by remember(text, startSize) { mutableStateOf(startSize) }
    BoxWithConstraints(modifier) {
        Text(
            text = text,
            textAlign = textAlign,
            style = style.copy(fontSize = fontSize),
            maxLines = 1,
            softWrap = false,
            onTextLayout = { result ->
                if (result.hasVisualOverflow && fontSize.value > 8f) fontSize = fontSize * 0.9f
            },
        )
    }
}
