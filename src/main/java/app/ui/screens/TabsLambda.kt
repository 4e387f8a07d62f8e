package app.ui.screens

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The tabs of the remote-config viewer: the values that the remote config holds, then the XML defaults; a tap
 * selects one. Called at the composer's place, as the tab row's content.
 */
class TabsLambda(
    private val kind: Int,
    private val uiState: SettingsUiState,
    private val eventHandler: RemoteConfigContract,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            listOf("Values", "Defaults").forEachIndexed { index, title ->
                Tab(
                    selected = uiState.selectedTab.intValue == index,
                    onClick = { uiState.selectedTab.intValue = index },
                    text = { Text(title) },
                )
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
