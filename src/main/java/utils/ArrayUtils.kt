package utils

import androidx.compose.runtime.Composable
import app.settings3.ActionHandler
import app.discover.DiscoverState
import dbutil.RoomTransactions
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Shared helpers that the code reaches under this name. */
object ArrayUtils {

    /** The executor that work without one of its own runs on: a shared background pool. */
    @JvmField
    val DEFAULT_EXECUTOR: Executor = Executors.newCachedThreadPool()

    /** The debug screen: the rows that [messages] holds, as the preferences screen draws its own. */
    @JvmStatic
    @Composable
    fun DebugScreen(messages: DiscoverState, handler: ActionHandler) = RoomTransactions.Screen("Debug", messages, handler)
}
