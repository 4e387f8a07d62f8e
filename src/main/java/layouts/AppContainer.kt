package layouts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A screen's header (the app's logo) above its content, centred in one column. */
@Composable
fun AppContainer(header: @Composable () -> Unit, content: @Composable () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        header()
        content()
    }
}
