package app.topbar

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorbenor.ui.bar.ActionBarButtons
import text.AppText

/**
 * A screen's top bar: [start] (the navigation button and what goes with it), the title [titleRes]
 * and [end] (the actions), in one row.
 */
@Composable
fun ActionBarMain2(
    @StringRes titleRes: Int,
    start: @Composable () -> Unit,
    end: @Composable () -> Unit,
    modifier: Modifier?,
) {
    Row(modifier = (modifier ?: Modifier).then(ActionBarButtons.actionBarModifier), verticalAlignment = Alignment.CenterVertically) {
        start()
        AppText(text = stringResource(titleRes))
        Spacer(modifier = Modifier.weight(1f))
        end()
    }
}
