/*
 * Base dialog fragment that inflates fragment_dialog and checks its three required views in a
 * fixed order. From those views it builds the binding, then places the subclass's
 * createContentLayout result inside a rounded ClipToChildLayout and a FrameLayout. dimBackground
 * enables tap-to-dismiss. When fullWidth is false, the clipped layout's width is switched to
 * WRAP_CONTENT on each ThemeProvider emission. The dialog is always a ConstraintDialog, since
 * onCreateDialog is final.
 */
package app.ui.dialog

import org.koin.android.ext.android.getKoin
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.appcompat.app.AppCompatDialogFragment as p_2
import cb.ConstraintDialog
import com.google.firebase.messaging.v_2
import com.dorbenor.app.R
import com.dorbenor.app.ui.customview.ClipToChildLayout
import app.util4.setClickAction
import theme.ThemeProvider

abstract class BaseConstraintDialogFragment : p_2() {

    /**
     * Resolved lazily from Koin, at most once, on first use in onCreateView.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Any>(ThemeProvider::class, null, null) as ThemeProvider
    }

    /**
     * Assigned only in onCreateView once all three views are found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: v_2

    /**
     * When true, tapping the ClipToChildLayout held in binding.e dismisses the dialog.
     */
    open val dimBackground: Boolean get() = true

    /**
     * When false, the theme observer sets the clipped layout's width to WRAP_CONTENT.
     */
    open val fullWidth: Boolean get() = true

    /** Create the content layout */
    abstract fun createContentLayout(): ConstraintLayout

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ConstraintDialog(this, requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without a parent; its root must be a FrameLayout, because it is cast as one
        // when the binding is built.
        val rootViewContent = layoutInflater.inflate(R.layout.fragment_dialog, null, false)

        // Id of the first required view that is missing, used in the error message
        var missingId = R.id.background
        // missingId is advanced before each lookup, so the error names the first absent view; for
        // example, if background is found but container is not, it reports R.id.container.
        val background = ViewBindings.findChildViewById<FrameLayout>(rootViewContent, R.id.background)
        if (background != null) {
            missingId = R.id.container
            val dialogContainer = ViewBindings.findChildViewById<FrameLayout>(rootViewContent, R.id.container)
            if (dialogContainer != null) {
                missingId = R.id.rootLayout
                val rootLayout = ViewBindings.findChildViewById<ClipToChildLayout>(rootViewContent, R.id.rootLayout)
                if (rootLayout != null) {
                    binding = v_2(22, rootViewContent as FrameLayout, background, dialogContainer, rootLayout)

                    // Called after binding is assigned, so createContentLayout may already read
                    // binding.
                    val content = createContentLayout()

                    // Allowing state loss avoids an IllegalStateException if a tap arrives after
                    // state was saved.
                    if (dimBackground) {
                        (binding.e as ClipToChildLayout).setClickAction { dismissAllowingStateLoss() }
                    }

                    (binding.e as ClipToChildLayout).apply {
                        val radius: Float = this@BaseConstraintDialogFragment.resources.getDimension(R.dimen.dialog_corner_radius)
                        cornerRadius = radius
                        child = content
                    }

                    (binding.d as FrameLayout).addView(content)

                    val themeCollector = viewModelLazy.value
                    // The emitted value is ignored; only fullWidth decides whether the width
                    // changes, and this is reapplied on every emission.
                    val themeObserver: (Any?) -> Unit = {
                        if (!fullWidth) {
                            val layout = binding.e as ClipToChildLayout
                            layout.layoutParams = layout.layoutParams.apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                    }
                    // The lambda is wrapped because observe needs an Observer; the fragment is the
                    // lifecycle owner.
                    themeCollector.themeLiveData.observe(this, FunctionObserver(themeObserver))

                    return binding.b as FrameLayout
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resName = rootViewContent.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
