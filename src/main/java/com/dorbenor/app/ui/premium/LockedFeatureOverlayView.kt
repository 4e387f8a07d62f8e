package com.dorbenor.app.ui.premium

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.dorbenor.app.R
import androidx.compose.ui.platform.ViewCompositionStrategy
import premium.ui.overlay.LockedOverlayContent

/**
 * Overlay for a locked feature; its body is a ComposeView.
 */
class LockedFeatureOverlayView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Backed by Compose state, so assigning a new label after init recomposes the overlay with it.
     */
    var text: String by mutableStateOf("")

    /**
     * Plain property, not state: the button's action reads it when clicked, so a listener assigned
     * after the first composition still takes effect.
     */
    var onUpgradeClickListener: () -> Unit = {}

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.LockedFeatureOverlayView
            )
            text = a.getString(
                R.styleable.LockedFeatureOverlayView_text
            ) ?: ""
            // The TypedArray is released right after the single read; a missing attribute leaves
            // the label empty.
            a.recycle()
        }

        addView(
            ComposeView(context).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { LockedOverlayContent(this@LockedFeatureOverlayView, 0).invoke(currentComposer, 0) }
            }
        )
    }
}
