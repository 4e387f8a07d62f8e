package testing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose keeps one UI dispatcher for the main thread for the whole test run. Robolectric drops the messages that an
 * earlier test left in the main looper, among them that dispatcher's pending dispatch, and the dispatcher then waits for
 * it for good: effects and coroutine-fed state never run. Clearing its two "scheduled" flags lets it post again; the
 * tasks it still holds run with the next dispatch.
 */
fun reviveComposeMainDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
    }
}

/** The texts of [node]'s subtree, in order. */
fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** [node] and every node under it. */
fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

/** The colour that the text of [node] (a Text) is drawn in. */
fun textColor(node: SemanticsNode): Color =
    mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color

/** The first Compose root in [view]'s tree (a sheet wraps its ComposeView in its own layouts). */
fun composeRoot(view: android.view.View): androidx.compose.ui.node.RootForTest? = view as? androidx.compose.ui.node.RootForTest
    ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

/** The Compose root of the first window other than [activity]'s own (a dialog or a sheet shows in a window of its own). */
fun sheetRoot(activity: android.app.Activity): SemanticsNode? {
    @Suppress("UNCHECKED_CAST")
    val views = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(android.view.WindowManagerGlobal.getInstance()) as List<android.view.View>
    return views.filter { it !== activity.window.decorView }.firstNotNullOfOrNull { composeRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode
}
