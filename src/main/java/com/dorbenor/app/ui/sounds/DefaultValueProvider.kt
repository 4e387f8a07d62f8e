package com.dorbenor.app.ui.sounds

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStore
import debug.DebugTask
import dialog.ConfirmDialogFragment
import initializers.ViewModelInitializers
import kotlinx.coroutines.launch
import layout.InsetsState
import library.LibraryFragment
import main.MainViewModel
import okhttp3.OkHttpClient
import onboarding.OnboardingFragment
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import overview.OverviewFragment
import player.PlayerFragment
import scope.applicationScope
import settings.SettingsFragment
import stats.StatsFragment
import viewmodel.FactoryOwner
import viewmodel.ViewModelFactoryBuilder
import widgets.DefaultIndication
import widgets.ScrollPosition
import widgets.SelectionState

/** Default value and factory lambdas, selected by [kind]. */
class DefaultValueProvider(val kind: Int) : () -> Any? {

    /**
     * The owner is ignored. This constructor always selects kind 28, which returns Unit.
     */
    constructor(owner: FactoryOwner) : this(28)

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> DefaultIndication
        2 -> SelectionState()
        3 -> ScrollPosition(0)
        4 -> ViewModelStore()
        5 -> {
            // The factory registers an initializer for MainViewModel only.
            val builder = ViewModelFactoryBuilder(1)
            builder.addInitializer(MainViewModel::class, ViewModelInitializers(11))
            builder.build()
        }
        6 -> OverviewFragment()
        7 -> LibraryFragment()
        8 -> PlayerFragment()
        9 -> {
            val fragment = ConfirmDialogFragment()
            // The dialog is given a null uuid.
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
        13 -> Unit
        14 -> Unit
        15 -> true
        16 -> throw UnsupportedOperationException("Use AppTheme/View to get LocalDisplay")
        // Kinds 17 and 18 throw instead of returning null if Koin has not been started.
        17 -> GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        18 -> {
            val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            koin.scopeRegistry.rootScope
        }
        19 -> error("Unexpected call to default provider")
        20 -> OkHttpClient()
        21 -> InsetsState(0)
        22 -> null
        23 -> throw RuntimeException("!Explicit App crash test!")
        24 -> {
            // Returns Unit right after launching and does not wait for the task.
            applicationScope.launch(block = DebugTask(2, null, 2))
            Unit
        }
        25 -> false
        // Maps each directionality's value back to its entry.
        26 -> CharDirectionality.entries.associateBy { it.value }
        27 -> Unit
        28 -> Unit
        else -> true
    }
}
