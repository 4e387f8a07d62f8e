package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

/** Modifier.nestedScroll under the short name that the tree's hand-written bodies call. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}
