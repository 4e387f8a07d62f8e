package utils

import androidx.compose.runtime.Composable
import app.settings3.ActionHandler
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.SettingsListItem
import app.settings3.SettingsScreen
import app.settings3.TitledToggleItem
import app.settings3.ToggleItem
import app.state.StateHolder
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Shared helpers that the code reaches under this name. */
object ArrayUtils {

    /** The executor that work without one of its own runs on: a shared background pool. */
    @JvmField
    val DEFAULT_EXECUTOR: Executor = Executors.newCachedThreadPool()

    /**
     * The debug screen: the rows that [messages] holds, under a back bar. A toggle reaches
     * [handler] as ToggleItem with the flipped value, a clickable row as DebugOptionClick.
     */
    @JvmStatic
    @Composable
    fun DebugScreen(messages: StateHolder, handler: ActionHandler) {
        @Suppress("UNCHECKED_CAST")
        SettingsScreen(
            title = "Debug",
            items = messages.list as List<SettingsListItem>,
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
