/*
 * Holds the Compose snapshot state for the sounds screen: initialization, visibility and
 * restriction flags, the chosen category, and a map from each category to its list of sound items.
 * Derived values recompute when their inputs change: isPlayingAny and soundItems read the map, and
 * isEnabled combines initialized with isAllowed. The category is kept in two states.
 * setSelectedCategory writes categoryState, and applyCategory writes currentCategory, which reads
 * categoryState only once, at construction. getCategoryOptions builds the category menu from the
 * current resources, the restriction flag and the primary locale.
 */
package app.tortavio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.intl.LocaleList
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.sounds.SoundCategoryController
import com.dorbenor.app.ui.model.SoundUiItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.model.OptionItem
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class SoundsUiState : SoundCategoryController {

    @JvmField val initialized: MutableState<Boolean> = mutableStateOf(true)

    /**
     * True as soon as the map has any category entry, even one with an empty list; {Originals: []}
     * still gives true.
     */
    val isPlayingAny: State<Boolean> = derivedStateOf { this.soundPlayerState.values.isNotEmpty() }

    val sleepTimerDuration: MutableState<Duration> = mutableStateOf(0.toDuration(DurationUnit.MINUTES))

    @JvmField val isVisible: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Because allowed is fixed at true and isAllowed returns it unless overridden, in this class
     * the result depends on initialized alone.
     */
    val isEnabled: State<Boolean> = derivedStateOf { this.isInitialized() && this.isAllowed() }

    @JvmField val showContent: MutableState<Boolean> = mutableStateOf(true)

    @JvmField val showTimer: MutableState<Boolean> = mutableStateOf(true)

    val allowed: Boolean = true

    val categoryState: MutableState<SoundCategory> = mutableStateOf(SoundCategory.Originals)

    /**
     * Reads currentCategory, not categoryState, so it reflects applyCategory but not
     * setSelectedCategory.
     */
    override val selectedCategory: SoundCategory
        get() = currentCategory.value

    /**
     * The initializer calls storedCategory(), which reads categoryState, so categoryState must
     * stay declared above this line; later setSelectedCategory calls leave this value unchanged.
     */
    val currentCategory: MutableState<SoundCategory> = mutableStateOf(storedCategory())

    override fun applyCategory(category: SoundCategory) {
        currentCategory.value = category
    }

    /**
     * categoryItems returns this same map instance, so a write through either name changes the
     * same map.
     */
    @JvmField val soundPlayerState: SnapshotStateMap<SoundCategory, List<SoundUiItem>> = SnapshotStateMap()

    override val categoryItems: SnapshotStateMap<SoundCategory, List<SoundUiItem>>
        get() = soundPlayerState

    @JvmField val isRestricted: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The flag is stored in isRestricted, which getCategoryOptions reads to decide which options
     * are checked.
     */
    override fun setEnabled(enabled: Boolean) {
        isRestricted.value = enabled
    }

    val soundItems: State<List<Any?>> = derivedStateOf { this.soundPlayerState.values.toList() }

    val isCustomAllowed: State<Boolean> = derivedStateOf { this.isAllowed() }

    @Composable
    open fun getCategoryOptions(): ImmutableList<OptionItem> {
        // Reading the state here makes the composable recompose when it changes, and as a remember
        // key it causes the list to be rebuilt.
        val booleanValue = isRestricted.value

        val resources = LocalContext.current.getResources()
        return remember(booleanValue, resources) {
            val list: MutableList<OptionItem> = ArrayList<OptionItem>()
            // With isAllowed true (the default here), Originals is never checked; Custom is
            // checked whenever isRestricted is false, so false gives Originals unchecked and
            // Custom checked.
            list.add(OptionItem(
                SoundCategory.Originals,
                checked = !isAllowed() && !booleanValue,
                name = resources.getString(R.string.settings_menu_sleep_aids)
            ))
            list.add(OptionItem(
                SoundCategory.Custom,
                checked = !booleanValue,
                name = resources.getString(R.string.menu_premixes)
            ))
            // Meditations are only offered when the primary locale is English
            if (LocaleList.current[0].language == "en") {
                // The locale is not a remember key, so a locale change takes effect here only when
                // booleanValue or resources changes and the block runs again.
                list.add(OptionItem(
                    SoundCategory.Meditations,
                    checked = false,
                    name = resources.getString(R.string.menu_guided_meditations)
                ))
            }
            // Returned as an ImmutableList, which Compose can treat as stable.
            list.toImmutableList()
        }
    }

    fun storedCategory(): SoundCategory {
        return categoryState.value
    }

    open fun isAllowed(): Boolean {
        return allowed
    }

    fun isInitialized(): Boolean {
        return initialized.value
    }

    /**
     * Changes only categoryState; currentCategory, and so selectedCategory, keep their value.
     */
    fun setSelectedCategory(category: SoundCategory) {
        categoryState.value = category
    }
}
