package app.ui.activity

import android.view.ViewGroup
import kotlinx.coroutines.flow.combine

/**
 * Applies window background drawables and collects theme flows.
 */
internal object BackgroundApplier {

    /**
     * Child 0 of the content view is the layout root. Nothing happens if it is absent.
     */
    inline fun applyBackground(activity: EdgeToEdgeActivity, backgroundResId: Int) {
        activity.findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0)
            ?.setBackgroundResource(backgroundResId)
    }

    /**
     * Suspends until the combined flow ends or the calling coroutine is cancelled.
     */
    suspend inline fun collectThemes(activity: EdgeToEdgeActivity) {
        // Combine theme and sleep aid flows and collect them
        combine(activity.themePrefs.value.themeUpdates, activity.playbackPrefs.value.lorsaZoItemsFlow) { theme, items -> theme to items }.collect {

        }
    }
}
