@file:Suppress("UNCHECKED_CAST")

package app.alarm.sounds

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.motionscape.belmenia.BelmeniaStyle
import com.motionscape.belmenia.theme.MandalaTheme
import com.motionscape.belmenia.theme.BelmeniaTheme
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.me.MeUiState
import com.dorbenor.app.ui.model.SoundUiItem
import app.discover.DiscoverItemHolder
import kotlinx.coroutines.delay
import app.logview.BelmeniaConfig
import app.audio.meter.ToneDataItem
import playback.PlaybackToggle

/**
 * Holder of observable state values; what each field holds depends on the
 * constructor kind used. Kind 3 serves the Belmenia tab and kind 0 (the else branch) the alarm sounds
 * screen; kind 2 and the no-argument form, which no file creates, with the members that only they
 * use, stand in SoundsUiStateUnused.kt.
 */
class SoundsUiState {

    /**
     * Each constructor kind stores different types in these slots. The accessors below cast to one
     * kind's types and throw ClassCastException when called on an instance built with another
     * kind.
     */
    @JvmField var playButton: Any? = null
    @JvmField var active: Any? = null
    @JvmField var fadeInLabel: Any? = null
    @JvmField var snoozeLabel: Any? = null
    @JvmField var shuffleEnabled: Any? = null
    @JvmField var title: Any? = null
    @JvmField var selectedCategory: Any? = null
    @JvmField var details: Any? = null
    @JvmField var soundsByCategory: Any? = null
    @JvmField var options: Any? = null
    /** Kind 3: the latest reading of the running tone (ToneDataItem), which WarningCollector stores. */
    @JvmField var toneData: Any? = null

    constructor(kind: Int) {
        when (kind) {
            // Kind 3 serves the theme cycle. playButton holds the theme index, snoozeLabel holds
            // the running flag, and options holds the BelmeniaConfig.
            3 -> {
                val on = true
                active = mutableStateOf(on)
                val off = false
                snoozeLabel = mutableStateOf(off)
                playButton = mutableIntStateOf(0)
                shuffleEnabled = mutableStateOf(off)
                selectedCategory = mutableStateOf(on)
                options = mutableStateOf(BelmeniaConfig(BelmeniaStyle.MANDALA, MandalaTheme.RAINBOW))
                fadeInLabel = mutableStateOf(off)
                title = mutableStateOf(null)
                details = mutableStateOf(null)
                soundsByCategory = mutableStateOf(emptyList<Any>())
                toneData = mutableStateOf(ToneDataItem(7))
            }

            else -> {
                playButton = PlaybackToggle(17)
                val off = false
                active = mutableStateOf(off)
                // derivedStateOf computes lazily on first read. Passing this before the fields
                // below are assigned therefore runs no calculation before they are set.
                fadeInLabel = derivedStateOf(SoundsSupplier(this, 0) as () -> Int)
                snoozeLabel = mutableStateOf("")
                shuffleEnabled = mutableStateOf(off)
                title = derivedStateOf(SoundsSupplier(this, 1) as () -> Any)
                selectedCategory = mutableStateOf(SoundCategory.Alarm)
                details = derivedStateOf(SoundsSupplier(this, 2) as () -> List<SoundUiItem>)
                // A snapshot map makes composables that read an entry recompose when that
                // category's list is replaced.
                soundsByCategory = SnapshotStateMap<SoundCategory, List<SoundUiItem>>()
                options = mutableStateOf(off)
            }
        }
    }

    fun soundGroups(): SnapshotStateMap<SoundCategory, List<SoundUiItem>> {
        return soundsByCategory as SnapshotStateMap<SoundCategory, List<SoundUiItem>>
    }

    fun currentCategory(): SoundCategory {
        return (selectedCategory as MutableState<SoundCategory>).value
    }

    /** The kind-0 slots under the names that SoundCategoryViewModel reads: the alarm volume step and whether several sounds are mixed. */
    val thresholdIndex: PlaybackToggle get() = playButton as PlaybackToggle

    val multipleSelected: MutableState<Boolean> get() = shuffleEnabled as MutableState<Boolean>

    fun isActive(): Boolean {
        return (active as MutableState<Boolean>).value
    }

    fun isShuffleEnabled(): Boolean {
        return (shuffleEnabled as MutableState<Boolean>).value
    }

    fun belmeniaConfig(): BelmeniaConfig {
        return (options as MutableState<BelmeniaConfig>).value
    }

    /** Kind 3's slots under the names that BelmeniaViewModel reads: the shown style and theme. */
    val theme: MutableState<BelmeniaConfig> get() = options as MutableState<BelmeniaConfig>

    /** The themes of the shown style. */
    val categoryItems: MutableState<List<BelmeniaTheme>> get() = soundsByCategory as MutableState<List<BelmeniaTheme>>

    /** Whether the shown theme is among the liked ones. */
    val loading: MutableState<Boolean> get() = fadeInLabel as MutableState<Boolean>

    /** Whether the overlays (header and controls) show. */
    val playing: MutableState<Boolean> get() = active as MutableState<Boolean>

    val isOverlayVisible: Boolean get() = isActive()

    /** The music switch, the liked flag and the shown config under the names that DailyThemeToggleAction reads. */
    val isMusicPlaying: MutableState<Boolean> get() = selectedCategory as MutableState<Boolean>

    val isLiked: MutableState<Boolean> get() = loading

    fun currentTheme(): BelmeniaConfig = getTheme()

    fun getTheme(): BelmeniaConfig = belmeniaConfig()
}
