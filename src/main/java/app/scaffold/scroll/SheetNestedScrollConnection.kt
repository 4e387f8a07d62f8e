package app.scaffold.scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.scaffold.topbar.TopBarState

/**
 * Moves [state]'s header offset with the sheet's content: scrolling up collapses the header before the
 * content scrolls, scrolling down expands it once the content is at its top.
 */
class SheetNestedScrollConnection(val state: TopBarState) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.y < 0f) moveHeader(available.y) else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (available.y > 0f) moveHeader(available.y) else Offset.Zero

    private fun moveHeader(delta: Float): Offset {
        val previous = state.getHeaderOffset()
        state.setHeaderOffset(previous + delta)
        return Offset(0f, state.getHeaderOffset() - previous)
    }
}
