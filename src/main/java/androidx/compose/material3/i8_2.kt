package androidx.compose.material3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.subscription.SubscriptionContentEventHandler
import app.subscription.SubscriptionScreens
import app.theme3.AppColors
import buttons.ColoredButton
import com.dorbenor.app.R
import theme.ThemeLocals
import widgets.TextDefaults

/**
 * Composable contents that take one value, by kind: 17 the success screen's continue button (the
 * value is its event handler), 18 the success screen's texts (the value is its state; the one
 * success type shows one title and body).
 */
@Suppress("UNCHECKED_CAST")
class i8_2(private val value: Any?, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            17 -> { {
                val eventHandler = value as SubscriptionContentEventHandler
                ColoredButton(
                    onClick = eventHandler::onContinueClicked,
                    color = Color((ThemeLocals.LocalColors.current as AppColors).primaryButton.toULong()),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) {
                    Text(stringResource(R.string.subscription_button_label))
                }
            } }
            18 -> { { SubscriptionScreens.ColumnOfTexts(TextDefaults.Default, currentComposer, 0) } }
            else -> throw NoWhenBranchMatchedException()
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
