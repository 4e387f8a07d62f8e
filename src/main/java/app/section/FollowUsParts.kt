package app.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme3.LocalAppDimens
import com.dorbenor.app.R
import theme.LocalAppColors
import theme.LocalTextStyles

/** The size of the social icons on the follow-us buttons. */
val SocialIconSize = 24.dp

/** The follow-us sheet's close icon. */
@Composable
fun FollowUsCloseIcon() =
    Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.sheets_follow_us_close), tint = LocalAppColors.current.icon)

/** The follow-us sheet's title and what following brings, one bullet a line. */
@Composable
fun FollowUsDescription() {
    Column(verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall)) {
        Text(
            text = stringResource(R.string.sheets_follow_us_title),
            textAlign = TextAlign.Center,
            style = LocalTextStyles.current.title,
            color = LocalAppColors.current.textPrimary
        )
        BulletPoint(R.string.sheets_follow_us_point_tips)
        BulletPoint(R.string.sheets_follow_us_point_news)
    }
}
