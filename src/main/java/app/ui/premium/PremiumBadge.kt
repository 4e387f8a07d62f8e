/*
 * Shows the premium label as a pill: onBackground text on the accent colour, with fully rounded
 * ends.
 */
package app.ui.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import theme.LocalAppColors

/** The "Premium" label, on the accent colour. */
@Composable
fun PremiumBadge(modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the accent fill also covers the 12 dp and 4
    // dp padding around the text. RoundedCornerShape(50) rounds each corner by half the badge's
    // height.
    Text(
        text = stringResource(R.string.premium_badge),
        modifier = modifier
            .background(LocalAppColors.current.accent, RoundedCornerShape(50))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = LocalAppColors.current.onBackground
    )
}
