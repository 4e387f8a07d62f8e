package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.settings3.SettingsListItem
import app.settings3.SettingsScreen

/** The settings menu that ViewUtilsScreens.SettingsListScreen draws. */
object SettingsScreens {
    /** The rows under a back bar titled [title]; a tapped row goes to [onItemClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun settingsList(
        title: String,
        items: Any?,
        onItemClick: (Any?) -> Unit,
        onBack: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            SettingsScreen(title, items as List<SettingsListItem>, { onItemClick(it) }, onBack)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
