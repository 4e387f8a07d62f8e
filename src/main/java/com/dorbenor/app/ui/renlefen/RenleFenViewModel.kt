package com.dorbenor.app.ui.renlefen

import app.lambda.DispatchingLambda as LazyValueProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.m0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import com.dorbenor.app.ui.renlefen.RenleFenController
import app.renlefen.RenleFenDependencies
import app.renlefen.UiState
import analytics2.AnalyticsTracker
import app.alarm4.PremiumStateManager
import kotlinx.coroutines.launch
import app.data.SleepNoteRepository
import app.sleep.async.SleepSessionRepo
import events.SingleLiveEvent

class RenleFenViewModel(
    val renleFenContext: RenleFenContext,
    val factory: RenleFenDependencies,
    val renleFenRepository: SleepNoteRepository,
    val sleepSessionRepository: SleepSessionRepo,  // kept for sessionId resolution
    val premiumRepository: PremiumStateManager,
    val settings: SettingsStore,
    val analytics: AnalyticsTracker,
) : ViewModel(), RenleFenController {

    private val _state = MutableLiveData<UiState>()
    val state: MutableLiveData<UiState> = _state

    val sessionStopwatch = SingleLiveEvent<Any>()

    /** The notes shown and hidden in the sheet; the loading models post to it. */
    val renleFen = m0_2<app.renlefen.RenleFenState>()

    private val _uiState: m0_2<UiState> = m0_2(
        UiState(
            isPremiumApp = false,
            session = null,
            sessionDate = "",
            renleFenSelectedCount = "",
            isEditModelEnabled = false,
            isAskMeThisVisible = renleFenContext.source != RenleFenBottomSheet.Source.FROM_ADD_NOTES,
            isRenleFenHelpVisible = settings.showRenleFenHelp,
            isAskMeThisChecked = settings.showRenleFenBeforeSleeping
        )
    )

    val derivedValue by lazy(LazyValueProvider(this, 21))

    val showRenleFenBeforeSleeping = settings.showRenleFenBeforeSleeping

    val stateView: m0_2<UiState> = _uiState


    private var cachedSleepSessionId: Long? = null

    init{
        // The help hint is shown for the first few openings, then turned off.
        val counter = settings.showRenleFenHelpCounter
        if(counter < 3){
            settings.showRenleFenHelpCounter = counter + 1
        }
        else{
            settings.showRenleFenHelp = false
        }
        viewModelScope.launch { }
        viewModelScope.launch { getSleepSessionId() }
    }

    // Resolves the session id from the cache, the opening context or the pending session, and caches it.
    override suspend fun getSleepSessionId(): Long {
        val sessionId = cachedSleepSessionId
            ?: renleFenContext.sleepSessionId
            ?: sleepSessionRepository.refreshPendingSession().sleepSessionId
        cachedSleepSessionId = sessionId
        return sessionId
    }
}
