/*
 * Serves as the base for the app's fragments: each lifecycle callback it overrides writes a line
 * through AppLogger, and onCreate also reports a screen view named by provideLogTag. When the
 * fragment is not a FullScreenFragment and its activity is MainActivity, onViewCreated observes
 * NightViewModel's tab state and pads the view's bottom by the bar height. Its LiveData helpers
 * bind observers to viewLifecycleOwner, so they can be called only while the view exists. onPause,
 * onDestroyView and onDestroy are final, and subclasses that override onCreate, onCreateView or
 * onResume must call super to keep the logging.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import app.logging.AppLogger
import app.alarm4.NightViewModel
import app.ui.activity.ActivityHost
import app.ui.activity.EdgeToEdgeActivity
import app.util4.setPaddingPartial
import app.util4.toHexHash
import com.dorbenor.app.MainActivity
import com.dorbenor.ui.bar.BottomNavigationLayers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/** Base fragment that logs its lifecycle and reports its screen to analytics. */
abstract class BaseAudioFragment(
    @LayoutRes layoutId: Int = 0
) : Fragment(layoutId) {

    /**
     * Default log tag
     */
    open val logTag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifecycle("onCreate")
        // This runs after construction, so a subclass's overridden logTag or provideLogTag is
        // already in effect when the screen name is read.
        get<AnalyticsTracker>().logScreenView(provideLogTag())
    }

    final override fun onDestroy() {
        super.onDestroy()
        logLifecycle("onDestroy")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logLifecycle("onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // new one is registered for each recreated view.
        if (this !is FullScreenFragment && requireActivity() is MainActivity) {
            get<NightViewModel>().currentTabState.observe(viewLifecycleOwner) { layers ->
                applyNavBarHeight(layers)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logLifecycle("onResume")
    }

    final override fun onPause() {
        super.onPause()
        logLifecycle("onPause")
    }

    open fun provideLogTag(): String {
        return logTag
    }

    fun logLifecycle(tag: String) {
        // This builds lines of the form "Lifecycle:<class>@<hash>:onResume", and the hash part
        // tells apart instances of the same class.
        val joinLog = "Lifecycle:" + this::class.java.simpleName + "@" + toHexHash(this) + ":"
        AppLogger.logger.i("$joinLog$tag")
    }

    /**
     * viewLifecycleOwner throws IllegalStateException before onCreateView returns or after
     * onDestroyView, so every helper that uses it must be called between those two points.
     */
    fun <T> LiveData<T>.observeViewLifecycle(
        observer: Observer<T>
    ) = this.observe(viewLifecycleOwner, observer)

    /** The form that the fragments call: the data first, then what handles each value. */
    @JvmName("observeLiveDataViewLifecycle")
    fun <T> observeViewLifecycle(liveData: LiveData<T>, onChange: Observer<in T>) =
        liveData.observe(viewLifecycleOwner, onChange)

    /** Events of a view model, observed like any value while the view exists. */
    fun <T> observeEvents(source: LiveData<T>, observer: Observer<in T>) = observeViewLifecycle(source, observer)

    /** Runs block with the value, only when there is one. */
    fun <T : Any> T?.onIfNotNull(block: (T) -> Unit) {
        if (this != null) block(this)
    }

    /**
     * Error and warning toasts both use LENGTH_LONG, and info toasts use LENGTH_SHORT.
     * requireContext throws if the fragment is not attached.
     */
    fun showErrorToast(message: String) = showToast(message, Toast.LENGTH_LONG)

    fun showWarnToast(message: String) = showToast(message, Toast.LENGTH_LONG)

    fun showInfoToast(message: String) = showToast(message, Toast.LENGTH_SHORT)

    private fun showToast(message: String, duration: Int) =
        Toast.makeText(requireContext(), message, duration).show()

    final override fun onDestroyView() {
        super.onDestroyView()
        logLifecycle("onDestroyView")
    }

    /**
     * This is called from the tab-state observer, which only runs while the view exists, so
     * requireView finds a view. Only bottom is passed to setPaddingPartial, set to itemBarHeight.
     */
    open fun applyNavBarHeight(navBarHeightLayers: BottomNavigationLayers) {
        val fragmentView = requireView()
        fragmentView.setPaddingPartial(bottom = navBarHeightLayers.itemBarHeight)
    }

    /** Asks the hosting activity for the microphone permission. */
    fun requestAudioPermission() = Companion.requestAudioPermission(this)

    companion object {

        @JvmStatic
        fun requestAudioPermission(fragment: BaseAudioFragment) {
            val onAllow: () -> Unit = {}
            val activity = fragment.requireActivity()
            // This fails with IllegalArgumentException when the activity is not an ActivityHost.
            // The cast below also needs an EdgeToEdgeActivity, or it throws ClassCastException.
            require(activity is ActivityHost) {
                "The hosting activity:$activity must implement AudioPermissionComponent"
            }
            val allowCallback: () -> Unit = { onAllow() }
            val host = activity as EdgeToEdgeActivity
            // The request runs in the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed first.
            host.lifecycleScope.launch {
                host.requestAudioPermission(onAllow = allowCallback)
            }
        }
    }
}
