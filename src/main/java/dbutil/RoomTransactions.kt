package dbutil

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.discover.DiscoverState
import app.settings3.ActionHandler
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.SettingsListItem
import app.settings3.SettingsScreen
import app.settings3.TitledToggleItem
import app.settings3.ToggleItem
import com.dorbenor.app.R
import theme.LocalColors

/**
 * How the DAOs run a block on one of the database's connections; hands on to Room's DBUtil.
 */
object RoomTransactions {

    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)

    /**
     * A sheet's layout at the composer's place: [top], [content] and [bottom] one under the other in
     * a padded column over [modifier]; each is called with the column (app.layout.h_2), the composer
     * and 0.
     */
    @JvmStatic
    fun scaffold(
        top: Any,
        bottom: Any,
        modifier: androidx.compose.ui.Modifier,
        spacing: Float,
        contentPadding: Any?,
        scrollable: Boolean,
        topModifier: Any?,
        bottomModifier: Any?,
        content: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = app.util2.composeAt(composer) {
        // The parts' texts leave their colour to the content colour: the theme's light text on the sheet's background.
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) {
            androidx.compose.foundation.layout.Column(
                modifier = modifier.padding(24.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp),
            ) {
                val scope = app.layout.h_2(this)
                for (part in listOf(top, content, bottom)) {
                    app.util2.invokeContent(part, scope, androidx.compose.runtime.currentComposer)
                }
            }
        }
    }

    /** Runs [block] in a writing transaction on the calling thread and returns its result. */
    fun <R> T(db: RoomDatabase, block: (SQLiteConnection) -> R): R = performBlocking(db, false, true, block)

    /** The preferences screen: [Screen] titled with the preferences title. */
    @JvmStatic
    @Composable
    fun Screen(state: DiscoverState, handler: ActionHandler) = Screen(stringResource(R.string.preferences_title), state, handler)

    /**
     * A settings screen: the settings items that [state] holds, under a back bar titled [title]. A
     * toggle reaches [handler] as ToggleItem with the flipped value, a clickable row as
     * DebugOptionClick.
     */
    @Composable
    fun Screen(title: String, state: DiscoverState, handler: ActionHandler) {
        @Suppress("UNCHECKED_CAST")
        SettingsScreen(
            title = title,
            items = state.list as List<SettingsListItem>,
            onSettingsItemAction = { item ->
                when (item) {
                    is TitledToggleItem -> handler.onAction(ToggleItem(item.data, !item.enabled))
                    is ClickableItem -> handler.onAction(DebugOptionClick(item.data))
                }
            },
            onBackButtonClick = handler::onBackClicked,
        )
    }
}
