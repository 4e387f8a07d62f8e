/*
 * Hosts the settings menu as a Compose screen and routes each event of SettingsViewModel to
 * navigation. The view model is built lazily by a factory and typed as Any, so it is cast where it
 * is observed. The event stream mixes dedicated event objects with SettingsOption values, and the
 * when below matches both kinds. Destinations are navigation graph ids, except the newsletter,
 * which is shown as a bottom sheet, and the introduction, which starts an activity.
 */
package com.dorbenor.app.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.compose.content
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseAudioFragment
import app.logs.ViewModelLazyFactory
import app.tortavio.ScreenFactory
import com.dorbenor.app.R
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import newsletter.NewsletterFragment
import q1.b_2 as ComposableLambdaHolder
import settings.BackEvent
import settings.ColorThemesEvent
import settings.NewsletterEvent
import settings.PreferencesEvent
import settings.SoundCheckEvent
import settings.SettingsLambda
import settings.SettingsViewModel

/**
 * The settings menu that the Me screen opens: SettingsLambda draws SettingsViewModel's rows; its
 * events close the menu (back), open the newsletter sheet, or open the color themes, preferences
 * and tone screens; a row's option opens its screen (how to use, FAQ, bedtime reminders, sound
 * recordings, debug menu) or the introduction (onboarding) again.
 */
class SettingsFragment : BaseAudioFragment(0) {

    @JvmField
    val viewModelLazy: Lazy<Any> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(16, this, ScreenFactory(this, 14)),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(-1453019536, SettingsLambda(this, 0), true).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when is a statement with no else branch, so an event that matches none of the
        // branches below, for example any other SettingsOption, is silently ignored.
        observeViewLifecycle((viewModelLazy.value as SettingsViewModel).events, Observer { event ->
            when (event) {
                BackEvent -> findNavController().popBackStack()
                // The sheet is shown on parentFragmentManager under a fixed tag, so it appears
                // over this menu instead of replacing it.
                NewsletterEvent -> NewsletterFragment().show(parentFragmentManager, "NewsletterBottomSheet")
                ColorThemesEvent -> findNavController().navigate(R.id.color_themes)
                PreferencesEvent -> findNavController().navigate(R.id.preferences_settings)
                SoundCheckEvent -> findNavController().navigate(R.id.tone_settings)
                SettingsOption.HOW_TO_USE -> findNavController().navigate(R.id.navigation_how_to_use)
                SettingsOption.FAQ -> findNavController().navigate(R.id.navigation_faq)
                SettingsOption.BEDTIME_REMINDERS -> findNavController().navigate(R.id.bedtime_reminder_settings)
                SettingsOption.SOUND_RECORDINGS -> findNavController().navigate(R.id.sound_recordings_settings)
                SettingsOption.DEBUG -> findNavController().navigate(R.id.debug_settings)
                // The introduction starts as a new activity rather than a navigation destination,
                // so this fragment's back stack is left as it is.
                SettingsOption.INTRODUCTION -> startActivity(Intent(requireContext(), OnboardingActivity::class.java))
            }
        })
    }
}
