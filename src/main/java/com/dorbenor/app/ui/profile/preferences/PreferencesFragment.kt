/*
 * Hosts the preferences toggles in a Compose view and turns the view model's events into
 * navigation or a system settings request. The view model comes from this fragment's Koin store.
 * In this class, the intent helper is read only when the battery-optimization event arrives.
 * Events are observed with the view's lifecycle, so none is handled while the view is gone.
 */
package com.dorbenor.app.ui.profile.preferences

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import app.platform.system.IntentHelper
import app.profile.preferences.NavigateBack
import app.profile.preferences.OpenBatteryOptimization
import app.profile.preferences.PreferencesContentLambda
import app.profile.preferences.PreferencesProvider
import app.profile.preferences.PreferencesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The preferences screen (navigation destination preferences_settings): the toggles of
 * PreferencesViewModel, drawn by PreferencesContentLambda; its events go back or open the
 * system's battery optimization request.
 */
class PreferencesFragment : Fragment() {

    /** Read by PreferencesContentLambda; the view model of this fragment's store, from Koin. */
    @JvmField
    val viewModel: Lazy<PreferencesViewModel> = viewModel()

    val intentHelper: IntentHelper by lazy(LazyThreadSafetyMode.NONE) {
        PreferencesProvider(this, 0).invoke() as IntentHelper
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val screen = PreferencesContentLambda(this, 0)
        return content { screen.invoke(currentComposer, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.value.eventChannel.observe(viewLifecycleOwner) { event ->
            when (event) {
                NavigateBack -> findNavController().navigateUp()
                // The request carries the app's package Uri from intentHelper, which the system
                // needs to know which app to exempt. It opens as a separate activity, so this
                // screen stays on the back stack underneath.
                OpenBatteryOptimization -> startActivity(
                    Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", intentHelper.packageUri)
                )
            }
        }
    }
}
