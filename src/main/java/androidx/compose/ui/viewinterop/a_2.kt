/*
 * Places an AndroidView for callers that hold only a raw Composer and untyped function objects,
 * casting the factory and update lambdas to view types inside composeAt.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util2.composeAt

/** AndroidView at the composer's place. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Function1<*, *>, modifier: Modifier, update: Function1<*, *>, composer: Composer, changed: Int) =
        composeAt(composer) {
            // These casts change only the static type, so the lambdas' argument and result types
            // are checked when AndroidView invokes them.
            AndroidView(
                factory = factory as (Context) -> View,
                modifier = modifier,
                update = update as (View) -> Unit,
            )
        }
}
