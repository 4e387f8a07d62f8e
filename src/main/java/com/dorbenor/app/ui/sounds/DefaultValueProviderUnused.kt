// Branches of DefaultValueProvider for kinds no file creates; kept out of the build (not-built.txt)
// (kinds 1, 2, 3, 5 to 12 and 21, and the FactoryOwner constructor; files create kinds 16, 23, 24 and 25).
package com.dorbenor.app.ui.sounds

import androidx.core.os.bundleOf
import dialog.ConfirmDialogFragment
import initializers.ViewModelInitializers
import layout.InsetsState
import library.LibraryFragment
import main.MainViewModel
import onboarding.OnboardingFragment
import overview.OverviewFragment
import player.PlayerFragment
import settings.SettingsFragment
import stats.StatsFragment
import viewmodel.FactoryOwner
import viewmodel.ViewModelFactoryBuilder
import widgets.DefaultIndication
import widgets.ScrollPosition
import widgets.SelectionState

    /**
     * The owner argument is not stored; this constructor only fixes the kind to 28.
     */
    constructor(owner: FactoryOwner) : this(28)

        /**
         * The kind picks the returned value; each fragment kind from 6 to 12 constructs a new
         * fragment on every call.
         */
        1 -> DefaultIndication
        2 -> SelectionState()
        3 -> ScrollPosition(0)
        5 -> {
            // The builder gets one initializer, registered for MainViewModel, before build()
            // produces the factory.
            val builder = ViewModelFactoryBuilder(1)
            builder.addInitializer(MainViewModel::class, ViewModelInitializers(11))
            builder.build()
        }
        6 -> OverviewFragment()
        7 -> LibraryFragment()
        8 -> PlayerFragment()
        9 -> {
            val fragment = ConfirmDialogFragment()
            // The dialog's arguments carry the literal request key "requestKey", a cancel text
            // resource id and a null uuid.
            fragment.arguments = bundleOf(
                "requestKey" to "requestKey",
                "cancelText" to 2131952682,
                "uuid" to null,
            )
            fragment
        }
        10 -> SettingsFragment()
        11 -> StatsFragment()
        12 -> OnboardingFragment()
        21 -> InsetsState(0)
