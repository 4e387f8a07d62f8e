/*
 * Base class for bottom-sheet dialog fragments. On create it logs a screen view. It builds a
 * BottomSheet dialog whose show listener expands the sheet. It wraps the subclass's content in a
 * shared ClipLayoutBinding layout with rounded corners. While the fragment's lifecycle allows, it
 * forwards each theme emitted by ThemeProvider to applyTheme. Subclasses supply content either
 * through layoutResId or by overriding createContentView; BottomSheetShowListener reads
 * isDialogWrapper and isSkipCollapsed from here.
 */
package app.ui.dialog

import org.koin.android.ext.android.getKoin
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment as p_2
import com.dorbenor.app.R
import com.dorbenor.app.model.ColorThemeOption
import analytics2.AnalyticsTracker
import app.util2.SharedHelpers.Companion.lazyLifecycleValue
import app.ui.binding.ClipLayoutBinding
import app.util4.setClickAction
import theme.ThemeProvider

/**
 * A layoutResId of 0 means no layout was given, so the subclass must override createContentView or
 * onCreateView throws.
 */
abstract class BaseBottomSheetDialogFragment(@LayoutRes val layoutResId: Int = 0) : p_2() {

    open val screenName = ""

    /**
     * ThemeProvider is resolved from Koin on first access; the synchronized lazy resolves it at
     * most once per fragment.
     */
    private val sharedViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Any>(ThemeProvider::class, null, null) as ThemeProvider
    }

    /**
     * The wrapper binding is inflated with a null parent and without attaching, because its root
     * is returned directly from onCreateView.
     */
    private val bindingLazy = lazyLifecycleValue {
        ClipLayoutBinding.inflate(layoutInflater, null, false)
    }

    val sheetBinding: ClipLayoutBinding get() = bindingLazy.value

    private val binding get() = sheetBinding

    /**
     * When true, BottomSheetShowListener also stretches secondPanel to MATCH_PARENT height on
     * show.
     */
    open val isDialogWrapper: Boolean get() = false

    open fun isDraggable() = true

    open fun isExpandable() = true

    open fun isDismissible() = true

    /**
     * Copied into the sheet behavior's skipCollapsed when the dialog is shown.
     */
    open val isSkipCollapsed get() = true

    open fun applyTheme(theme: ColorThemeOption) {
    }

    open fun isFullscreenWindow(): Boolean = false

    /**
     * Runs on every onCreate, including recreation, so screenName (empty unless overridden) is
     * logged each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getKoin().get<Any>(AnalyticsTracker::class, null, null) as AnalyticsTracker).logScreenView(screenName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheet(this, requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetDialogFragment))
        }
    }

    /**
     * Content is created first so it can be set as the root's child before the root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Create main view (sub-class responsibility)
        val contentView = createContentView2(inflater, container)
        binding.root.apply {
            val radius: Float = this@BaseBottomSheetDialogFragment.resources.getDimension(R.dimen.bottom_sheet_corner_radius)
            cornerRadius = radius
            child = contentView
        }

        binding.secondPanel.apply {
            addView(contentView)
        }

        // Tapping the wrapper root dismisses the sheet.
        binding.root.setClickAction { dismiss() }

        val themeCollector = sharedViewModelLazy.value
        val applyThemeAction: (ColorThemeOption) -> Unit = { theme -> applyTheme(theme) }
        // The fragment itself is the lifecycle owner, so applyTheme runs on each emission while
        // the fragment is started.
        themeCollector.themeLiveData.observe(this, applyThemeAction)
        return binding.root
    }

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's layoutInflater into container without attaching; the
        // inflater argument is not used.
        return if (layoutResId == 0) {
            throw IllegalArgumentException("createContentView(...) must be overridden if there is no layoutResId passed in ctor ")
        } else {
            layoutInflater.inflate(layoutResId, container, false)
        }
    }

    /**
     * onCreateView calls this indirection; by default it just delegates to createContentView.
     */
    open fun createContentView2(inflater: LayoutInflater, container: ViewGroup?): View = createContentView(inflater, container)

    /**
     * Throws until onCreateView has assigned the root's child.
     */
    fun requireChild(): View = binding.root.child ?: throw IllegalArgumentException("Child view not set yet")
}
