/*
 * Holds the night screen's Compose snapshot state in one object that NightScreenLambda reads.
 * Plain mutableStateOf fields are public and can be written by any holder or by the debug helpers.
 * derivedStateOf fields recompute through NightScreenDerivation, given this instance and a number,
 * and follow whatever those derivations read. Properties and the init block run in declaration
 * order, so currentTime is assigned after warning and before alarmActive. Derived values are typed
 * Any?, and callers cast them.
 */
package app.ui.night

import androidx.compose.foundation.text.selection.y1_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.caching.CachingFactory
import app.session.SessionPhase
import app.state.NightStateFactory
import app.timing.TickHandle
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.ui.model.NightScreenContextUi
import com.dorbenor.app.ui.model.awakeContexts
import com.dorbenor.app.ui.night.NightScreenUiState
import kotlin.jvm.internal.Ref
import org.threeten.bp.format.DateTimeFormatter

class NightScreenState {
    @JvmField val screen: MutableState<NightScreenUiState.Screen> = mutableStateOf(NightScreenUiState.Screen.GoodNight)
    @JvmField val context: MutableState<NightScreenContextUi> = mutableStateOf(NightScreenContextUi.NightLayerA)
    /**
     * Picked once per instance; random() throws NoSuchElementException if awakeContexts() is
     * empty.
     */
    @JvmField val randomContext = mutableStateOf(NightScreenContextUi.awakeContexts().random())
    @JvmField val alarmType: MutableState<AlarmType> = mutableStateOf(AlarmType.NO_ALARM)
    /**
     * HH:mm gives 24-hour time with two-digit fields, so 7:05 in the evening formats as 19:05.
     */
    @JvmField val timeFormatter: MutableState<DateTimeFormatter> = mutableStateOf(DateTimeFormatter.ofPattern("HH:mm"))
    @JvmField val description: MutableState<String> = mutableStateOf("")
    /**
     * isSnoozing casts this value to Boolean and throws ClassCastException for any other value.
     */
    @JvmField val snoozing: State<Any?> = derivedStateOf(NightScreenDerivation(this, 4))
    @JvmField val dismissing: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val snoozePending: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val warning: MutableState<NightScreenUiState.Warning> = mutableStateOf(NightScreenUiState.Warning.None)
    @JvmField val currentTime: State<Any?>

    init {
        // The time derivation reads through cachingFactory, which wraps the factory built from
        // this instance. The ObjectRef is shared with that derivation and starts null.
        val timeFactory = NightStateFactory(this, 20)
        val cachingFactory = CachingFactory(timeFactory, 6)
        // Holds the cached value between derivations.
        val cache = Ref.ObjectRef<Any?>()
        cache.element = null
        currentTime = derivedStateOf(y1_2(16, cachingFactory, cache))
    }

    /**
     * Declared after the init block, so it is created after currentTime.
     */
    @JvmField val alarmActive: State<Any?> = derivedStateOf(NightScreenDerivation(this, 5))
    @JvmField val sleepTimerActive: State<Any?> = derivedStateOf(NightScreenDerivation(this, 6))
    @JvmField val contentAlpha: MutableFloatState = mutableFloatStateOf(1.0f)
    @JvmField val warningAlpha: MutableFloatState = mutableFloatStateOf(0.0f)
    @JvmField val sceneProgress: State<Any?> = derivedStateOf(NightScreenDerivation(this, 7))
    @JvmField val warningProgress: State<Any?> = derivedStateOf(NightScreenDerivation(this, 8))
    @JvmField val tickHandle: TickHandle = TickHandle(1)
    @JvmField val warmupObserved: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val sessionPhase = mutableStateOf(SessionPhase.initial)
    /**
     * A long state holds the value without boxing it on each write.
     */
    @JvmField val timestampMillis: MutableLongState = mutableLongStateOf(0L)
    /** The sleep-aid durations offered, one per LorsaZoDuration (set by the view model). */
    @JvmField val lorsaZo: LorsaZoUiState = LorsaZoUiState()
    /**
     * This is a plain var, not snapshot state, so replacing the list does not by itself trigger
     * recomposition. It defaults to an empty persistent list.
     */
    @JvmField var sleepAidDurations: kotlinx.collections.immutable.ImmutableList<sleepaid.SleepAidDurationItem> = kotlinx.collections.immutable.persistentListOf()

    /** The chevron panel takes no drag while locked (the debug controls toggle it). */
    @JvmField val panelLocked: MutableState<Boolean> = mutableStateOf(false)

    fun isPanelLocked(): Boolean = panelLocked.value

    /**
     * Flips the lock, and composition readers of isPanelLocked recompose on the change.
     */
    fun debugTogglePanelLock() {
        panelLocked.value = !panelLocked.value
    }

    /** The next warning, wrapping around (NightScreenCallback opcode 3). */
    fun debugCycleWarning() {
        NightScreenCallback(3, this).invoke()
    }

    /** The next alarm type, wrapping around. */
    fun debugCycleAlarmType() {
        // Takes the ordinal plus one modulo the entry count: with 3 entries, ordinal 2 becomes
        // (2+1)%3 = 0, the first entry.
        val types = AlarmType.entries
        alarmType.value = types[(alarmType.value.ordinal + 1) % types.size]
    }

    fun currentScreen(): NightScreenUiState.Screen {
        return screen.value
    }

    fun isSnoozing(): Boolean {
        return snoozing.value as Boolean
    }

    fun isDismissing(): Boolean {
        return dismissing.value
    }

    /**
     * The parameter shadows the property, so this.screen is needed to reach the state.
     */
    fun setScreen(screen: NightScreenUiState.Screen) {
        this.screen.value = screen
    }
}
