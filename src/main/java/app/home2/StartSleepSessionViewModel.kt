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
import app.time.TimeOfDay
import com.dorbenor.app.model.AlarmType
import com.dorbenor.ui.widget.SleepTimePickerType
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
) : ViewModel(), Lifecycle, AlarmHost by repo, DataManagementEventHandler {
    
    /**
     * Shares repo with the AlarmHost members, which are all delegated to repo.
     */
    internal val textHolder = SleepAlarmViewModel(textResources, repo.currentAlarm)
    
    private val sideEffectsLd = SingleLiveEvent<State?>()

    /** The home screen's one-off requests (the upgrade sheet, the sounds tab), observed by SleepFragment. */
    val events = SingleLiveEvent<Any>()
    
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
                        shouldShowReferralsUseCase.sessionRepository.database, false,
                        arrayOf("SleepSession")
                    ) { connection -> SleepSessionQueries(0)(connection) },
                    shouldShowReferralsUseCase.premiumRepository.observePremium(),
                    flowOf(shouldShowReferralsUseCase.remoteConfigRepo.getBoolean("referralSchemeAvailable"))
                ) { sessionsExists, appPremium, referralsAvailable ->
                    Triple(sessionsExists, appPremium, referralsAvailable)
                },
                lifecycle.retryScope
            ) { appPremium, referrals, lifecycleState ->
                Triple(appPremium, referrals, lifecycleState)
            }
            combinedFlow.collect {
                initializeStateMachine()
            }
        }
        // The home screen's support banner follows the premium state.
        viewModelScope.launch {
            premiumRepository.asFlowLazy().collect(SleepStateCollector(this@StartSleepSessionViewModel, 0))
        }
        // The premium status and the pending referral start reach the home screen together; a
        // referral reward in the status gives the referrals badge its days left.
        viewModelScope.launch {
            premiumRepository.asFlowLazy()
                .wrapFlow(PropertyStateFlows.observe(settings) { it.referralsStartPending })
                .collect(SleepStateCollector(this@StartSleepSessionViewModel, 1))
        }
        // The picker's minute step and the alarm reach the home screen together.
        viewModelScope.launch {
            PropertyStateFlows.observe(settings, SleepSessionQueries(5))
                .wrapFlow(repo.flow)
                .collect(SleepStateCollector(this@StartSleepSessionViewModel, 2))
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

    /** The sleep button: SleepFragment hands it to MainActivity, which runs the start flow from Init (MainActivityLambda kind 1). */
    override fun onSleepClicked() = events.send(StartSleep)

    override fun onSoundsClicked() = events.send(Sounds.INSTANCE)

    override fun onSettingsClicked() = events.send(Settings)

    override fun onReferralsClicked() = events.send(Referrals(false))

    override fun onSupportUsClicked() = events.send(Upgrade())

    /** The picker's time and mode become the alarm's; the alarm's flow brings them back to the screen. */
    override fun onAlarmPicked(time: TimeOfDay, type: SleepTimePickerType) {
        repo.setCallback { copy(time = time, type = AlarmType.entries[type.ordinal]) }
    }

    override fun onResume() {}

    /**
     * Publishing Init first means no screen counts as the one on show, so every screen is judged
     * on fresh inputs. The mic flag is re-read because the permission may have changed since
     * construction.
     */
    private suspend fun initializeStateMachine() {
        // A start flow under way goes on from the screen it shows (MainActivity); a restart from
        // Init would undo its step.
        if (startSleepSessionStateMachine.flowUnderWay) return
        startSleepSessionStateMachine.stateFlow.value = State.Init
        startSleepSessionStateMachine.recordAudioGranted =
            startSleepSessionStateMachine.permissionStateProvider.hasPermission(Manifest.permission.RECORD_AUDIO)
        startSleepSessionStateMachine.resolveNextState()
    }
}
