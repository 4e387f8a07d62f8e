package app.core

import android.content.Context
import android.view.View

/**
 * Makes a view for AndroidView from the context. Kind 27: the view that previews a Belmenia
 * style in UiScreens.ActionButton; the Belmenia renderer is not part of this build, so it is a
 * plain view (UpdateLambda kind 17 hands it the config).
 */
class FactoryLambda(val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = when (kind) {
        else -> View(context)
    }
}
