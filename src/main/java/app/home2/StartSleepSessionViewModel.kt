package app.home2

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.AlarmHost
import app.alarm4.PremiumStateManager
import app.alarm5.AlarmLabelFormatter
import app.core.AppStateHolder
import app.database.SleepSessionQueries
import app.flow2.Lifecycle
import app.flow2.SleepController
import flows.PropertyStateFlows
import app.settings.SleepSoundSource
import app.util4.wrapFlow
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine.State
import events.SingleLiveEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class StartSleepSessionViewModel(
    private val settings: SleepSoundSource,
    private val premiumRepository: PremiumStateManager,
    private val lifecycle: SleepController,
    private val shouldShowReferralsUseCase: AppStateHolder,
    private val startSleepSessionStateMachine: SleepStartStateMachine,
    textResources: AlarmLabelFormatter,
    private val repo: AlarmHost,
) : ViewModel(), LifecycleAware, Lifecycle, AlarmHost by repo {
    
    /**
     * Shares repo with the AlarmHost members, which are all delegated to repo.
     */
    private val vmTextHolder = Buffer2(textResources, repo.hostState)
    
    private val sideEffectsLd = SingleLiveEvent<State?>()
    
    private val sessionStartResultMap: MutableMap<Long, State?> = mutableMapOf()

    init {
        // Any premium change restarts resolution from Init, so premium-gated screens such as the
        // daily goal are judged again.
        viewModelScope.launch {
            premiumRepository.observePremium().collect {
                initializeStateMachine()
            }
        }
        viewModelScope.launch{
            // The combined values are never read. Any emission from the session query, either
            // premium flow, the referral flag or the lifecycle state only triggers a restart.
            val combinedFlow = combine(
                premiumRepository.observePremium(),
                combine(
                    androidx.room.coroutines.createFlow(
                        shouldShowReferralsUseCase.sleepSessionRepository.dao().database, false,
                        arrayOf("SleepSession")
                    ) { connection -> SleepSessionQueries.anyExist(connection) },
                    shouldShowReferralsUseCase.premiumRepository.observePremium(),
                    flowOf(shouldShowReferralsUseCase.remoteConfig.config.getBoolean("referralSchemeAvailable"))
                ) { sessionsExists, appPremium, referralsAvailable ->
                    Triple(sessionsExists, appPremium, referralsAvailable)
                },
                lifecycle.state
            ) { appPremium, referrals, lifecycleState ->
                Triple(appPremium, referrals, lifecycleState)
            }
            combinedFlow.collect {
                initializeStateMachine()
            }
        }
        // A device placement change restarts resolution, so the mattress warning follows the
        // current setting.
        viewModelScope.launch {
            PropertyStateFlows.observe(settings) { it.devicePlacement }
                .wrapFlow(repo.flow)
                .collect {
                    initializeStateMachine()
                }
        }
    }

    override fun onPause() {}

    override fun onResume() {}

    /**
     * Publishing Init first means no screen counts as the one on show, so every screen is judged
     * on fresh inputs. The mic flag is re-read because the permission may have changed since
     * construction.
     */
    private suspend fun initializeStateMachine() {
        startSleepSessionStateMachine.stateFlow.value = State.Init
        startSleepSessionStateMachine.recordAudioGranted =
            startSleepSessionStateMachine.permissionStateProvider.hasPermission(Manifest.permission.RECORD_AUDIO)
        startSleepSessionStateMachine.resolveNextState()
    }
}
