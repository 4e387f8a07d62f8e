/*
 * Base activity that, in onCreate, picks a system-bar style implementation and a window insets
 * controller by the running API level, applies them, and only then calls the platform onCreate. It
 * then launches a lifecycle-bound coroutine that collects the combined flows of its two lazily
 * resolved Koin dependencies. Audio permission requests suspend the caller on a
 * CompletableDeferred that the registered result launcher completes when the system dialog
 * answers. Lifecycle callbacks log their name with the runtime class name and an instance hash.
 */
package app.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import activity.backpress.BackHandlerHolder
import activity.backpress.SystemBarStyleDefaults
import activity.backpress.Api23StyleImpl
import activity.backpress.Api26StyleImpl
import activity.backpress.Api28StyleImpl
import activity.backpress.Api29StyleImpl
import activity.backpress.Api30StyleImpl
import app.alarm4.NightViewModel
import app.ui.render.WindowController23
import app.ui.render.WindowController26
import app.ui.render.WindowController30
import app.ui.render.WindowController35
import edge.AppContainer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import app.logging.AppLogger
import org.koin.android.ext.android.get
import theme.ThemeProvider
import app.util4.toHexHash
import kotlin.LazyThreadSafetyMode

@Suppress("LeakingThis")
abstract class EdgeToEdgeActivity : AppCompatActivity, ActivityHost {

    /**
     * Resolved from Koin on first access; SYNCHRONIZED ensures a single resolution even if the
     * collecting coroutine and the main thread both read it.
     */
    val themePrefs: Lazy<ThemeProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ThemeProvider>() }

    val playbackPrefs: Lazy<NightViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NightViewModel>() }

    /**
     * For a subclass Foo this logs "Lifecycle:Foo@<hash>:onStart" at info level, since simpleName
     * is taken from the runtime class.
     */
    fun logLifecycle(method: String) {
        AppLogger.instance.i("Lifecycle:" + this::class.java.simpleName + "@" + toHexHash(this) + ":" + method)
    }

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** The answer of the system's permission dialog, for the request that waits for it. */
    private var audioPermissionResult: CompletableDeferred<Boolean>? = null

    /**
     * Registered in a property initializer so it exists before the activity is started, as
     * AndroidX requires; its callback completes whichever deferred is stored at that moment.
     */
    private val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            audioPermissionResult?.complete(granted)
        }

    /**
     * If permission is already held, the || short-circuits and no dialog appears; otherwise a
     * fresh deferred is stored, the dialog launched, and the call suspends until the launcher
     * answers. onAllow runs only on a grant; a denial just returns.
     */
    override suspend fun requestAudioPermission(onAllow: () -> Unit) {
        val permission = Manifest.permission.RECORD_AUDIO
        val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED ||
            CompletableDeferred<Boolean>().also {
                audioPermissionResult = it
                audioPermissionLauncher.launch(permission)
            }.await()
        if (granted) onAllow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logLifecycle("onCreate")
        // Edge-to-edge: status and navigation bar share one style
        val detectDarkMode = SystemBarStyleDefaults.darkModeDetector
        val statusBarStyle = BackHandlerHolder(detectDarkMode)
        val navigationBarStyle = BackHandlerHolder(detectDarkMode)
        val decorView = window.decorView
        val statusBarIsDark = detectDarkMode(decorView.resources)
        val navigationBarIsDark = detectDarkMode(decorView.resources)
        val sdkInt = Build.VERSION.SDK_INT
        // The first matching branch wins: API 29 picks Api29StyleImpl, API 27 falls to
        // Api26StyleImpl, and anything below 26 gets Api23StyleImpl.
        val styleImpl: AppContainer = when {
            sdkInt >= 30 -> Api30StyleImpl()
            sdkInt >= 29 -> Api29StyleImpl()
            sdkInt >= 28 -> Api28StyleImpl()
            sdkInt >= 26 -> Api26StyleImpl()
            else -> Api23StyleImpl()
        }
        // Both bars get separate BackHandlerHolder instances but the same dark flag, as both come
        // from one detector on the same resources.
        styleImpl.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        styleImpl.adjustLayout(window)
        val barWindow = window
        val controllerSdkInt = Build.VERSION.SDK_INT
        // Same first-match rule with other thresholds: API 29 gets WindowController26, API 34 gets
        // WindowController30.
        val insetsController = when {
            controllerSdkInt >= 35 -> WindowController35(barWindow)
            controllerSdkInt >= 30 -> WindowController30(barWindow)
            controllerSdkInt >= 26 -> WindowController26(barWindow)
            else -> WindowController23(barWindow)
        }
        insetsController.setAppearanceLight(false)
        super.onCreate(savedInstanceState)
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            BackgroundApplier.collectThemes(this@EdgeToEdgeActivity)
        }
        // Hardware volume keys then adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
    }

    /**
     * Being final, onResume, onStop, onStart and onDestroy cannot be overridden, so their log
     * lines always follow the super call; onPause alone stays open.
     */
    final override fun onResume() {
        super.onResume()
        logLifecycle("onResume")
    }

    final override fun onStop() {
        super.onStop()
        logLifecycle("onStop")
    }

    final override fun onStart() {
        super.onStart()
        logLifecycle("onStart")
    }

    override fun onPause() {
        super.onPause()
        logLifecycle("onPause")
    }

    final override fun onDestroy() {
        super.onDestroy()
        logLifecycle("onDestroy")
    }
}
