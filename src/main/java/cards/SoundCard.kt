package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sound.category.SoundCategory
import com.dorbenor.app.R
import theme.LocalAppColors

/**
 * One card of the sounds hub: the category's picture behind its icon, title, description and the
 * sound it plays, with its duration and sound count when given. The music icon turns the category
 * on and off ([onMusicChange] gets the new state; a card whose checked is null has no switch). An
 * upgrade line shows when [onUpgradeClick] is given; a tap on the duration goes to [onDurationClick]. A [loading] card is
 * faded and takes no clicks.
 */
@Composable
fun SoundCard(
    onClick: () -> Unit,
    onUpgradeClick: (() -> Unit)?,
    onMusicChange: (Boolean) -> Unit,
    item: SoundCategory,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onDurationClick: () -> Unit = {}
) {
    val colors = LocalAppColors.current
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = !loading, onClick = onClick)
            .alpha(if (loading) 0.5f else 1f)
    ) {
        Image(
            painter = painterResource(item.backgroundResId),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(painterResource(item.iconResId), contentDescription = null, tint = Color.Unspecified)
                Text(text = item.title.toString(), modifier = Modifier.weight(1f), color = colors.content.primary)
                val checked = item.checked
                if (checked != null) {
                    Icon(
                        painterResource(item.checkIconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(enabled = !loading) { onMusicChange(!checked) },
                        tint = Color.Unspecified
                    )
                }
            }
            Text(text = item.description.toString(), color = colors.content.primary)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = item.trackName.toString(), modifier = Modifier.weight(1f), color = colors.accent)
                item.duration?.let {
                    Text(text = "$it min", modifier = Modifier.clickable(enabled = !loading, onClick = onDurationClick), color = colors.content.primary)
                }
                item.tracks?.let { Text(text = "×$it", color = colors.content.primary) }
            }
            if (onUpgradeClick != null) {
                Text(
                    text = stringResource(R.string.screen_upgrade_button_label),
                    modifier = Modifier.clickable(enabled = !loading, onClick = onUpgradeClick),
                    color = colors.accent
                )
            }
        }
    }
}
