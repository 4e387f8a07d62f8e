package com.dorbenor.app.ui.night

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.color.NightScreenController
import app.ui.activity.EdgeToEdgeActivity
import app.ui.night.NightScreenContent
import app.ui.night.NightScreenViewModel
import app.ui.night.NightViewModelProvider
import lazyinit.LazyValue

/**
 * The night screen, shown while a sleep session runs. Started by the user from the sleep screen, by the
 * ongoing session notification (SINGLE_TOP | CLEAR_TOP | NEW_TASK) and by the alarm with the boolean
 * extra "wakeup".
 */
class NightScreenActivity : EdgeToEdgeActivity(0) {
    /** From the activity's own view model store and Koin scope (NightViewModelProvider 2), made on first read. */
    @Suppress("UNCHECKED_CAST")
    val viewModel: NightScreenViewModel by lazy(LazyThreadSafetyMode.NONE, NightViewModelProvider(this, 2)) as Lazy<NightScreenViewModel>

    /** The screen's controller, made on first read (SwitchLambda kind 5 attaches it). */
    val controllerLazy: LazyValue = LazyValue { NightScreenController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { NightScreenContent(this, 0).invoke(currentComposer, 0) }
    }

    /**
     * Asks for the fine location that the morning screen's weather card waits for, when it isn't granted yet (with the
     * coarse one, which Android 12 and later want asked with it).
     */
    suspend fun checkLocationPermission() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission, Manifest.permission.ACCESS_COARSE_LOCATION), 0)
        }
    }
}
