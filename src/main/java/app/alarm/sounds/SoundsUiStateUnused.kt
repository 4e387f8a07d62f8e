// Parts of SoundsUiState for kinds no file creates (2 and the no-argument transport-event form), with the
// members that only they use; kept out of the build (not-built.txt).
// Kind 3, which BelmeniaViewModel creates, and kind 0 (the else branch, the alarm sounds screen) stand in SoundsUiState.kt.
@file:Suppress("UNCHECKED_CAST")

package app.alarm.sounds

import account.NoAccount
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import animation.ThemeCycle
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.me.MeUiState
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.ui.sounds.SoundsSelection
import com.dorbenor.app.ui.sounds.SoundsSource
import defaults.EmptyValues
import app.discover.DiscoverItemHolder
import kotlinx.coroutines.delay
import lists.frozenListOf
import profile.ProfileDefaults
import transport.EncodedPayload
import transport.TransportEvent

class SoundsUiStateUnused : SoundsSelection, SoundsSource {

    /**
     * Only kind 2 sets up state, giving each field its own snapshot state; any other kind leaves
     * the fields untouched.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> {
                active = mutableStateOf("")
                snoozeLabel = mutableStateOf(ProfileDefaults.initial)
                shuffleEnabled = mutableStateOf(null)
                // Starts as a frozen list of two DiscoverItemHolder entries, each holding null.
                selectedCategory = mutableStateOf(
                    frozenListOf(DiscoverItemHolder(null), DiscoverItemHolder(null))
                )
                options = mutableStateOf(EmptyValues.empty)
                playButton = mutableStateOf(MeUiState.SubscriptionState.FREE)
                fadeInLabel = mutableStateOf(NoAccount)
                // One false value seeds both title and soundsByCategory, so both states start
                // false.
                val off = false
                title = mutableStateOf(off)
                details = mutableStateOf(null)
                soundsByCategory = mutableStateOf(off)
            }

        }
    }

    /**
     * Does nothing, so selectedCategory keeps answering from currentCategory whatever category is
     * reported.
     */
    override fun onCategoryChanged(category: SoundCategory) {
        // Category changes are ignored here.
    }

    override fun selectedCategory(): SoundCategory {
        return currentCategory()
    }

    /**
     * Writes the flag into options, read here as a Boolean state.
     */
    override fun setOptionsVisible(visible: Boolean) {
        (options as MutableState<Boolean>).value = visible
    }

    /**
     * Needs options to hold the metadata map: when it is null this throws IllegalStateException,
     * and a repeated key replaces the earlier value.
     */
    fun putMetadata(key: String, value: String) {
        val metadata = options as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata[key] = value
    }

    fun build(): TransportEvent {
        // Builds a space-led list of the absent required fields: with playButton and options null,
        // the message ends in " transportName autoMetadata".
        var missing = if (playButton == null) " transportName" else ""
        if (snoozeLabel == null) {
            missing = missing + " encodedPayload"
        }
        if (shuffleEnabled == null) {
            missing = missing + " eventMillis"
        }
        if (selectedCategory == null) {
            missing = missing + " uptimeMillis"
        }
        if (options == null) {
            missing = missing + " autoMetadata"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // Only the five checked fields are required; active, fadeInLabel, title, details and
        // soundsByCategory may pass through as null.
        return TransportEvent(
            playButton as String?,
            active as Int?,
            snoozeLabel as EncodedPayload?,
            shuffleEnabled as Long?,
            selectedCategory as Long?,
            options as HashMap<String, String>?,
            fadeInLabel as Int?,
            title as String?,
            details as ByteArray?,
            soundsByCategory as ByteArray?
        )
    }

    /**
     * Steps through every theme index, four seconds each, then resets to the first.
     */
    suspend fun runThemeCycle() {
        // playButton serves as the theme index and snoozeLabel as the running flag; with three
        // themes, the index goes 0, 1, 2 over twelve seconds.
        val index = playButton as MutableIntState
        val running = snoozeLabel as MutableState<Boolean>
        running.value = true
        for (position in ThemeCycle.items.indices) {
            index.intValue = position
            delay(4000L)
        }
        running.value = false
        // The index goes back to 0 only 300 ms after the flag drops, and cancelling at any delay
        // leaves both where they stood.
        delay(300L)
        index.intValue = 0
    }

    /**
     * Shows the first theme for four seconds.
     */
    suspend fun runSingleTheme() {
        // The index is set to 0 before the flag rises, and the flag falls after one 4000 ms delay.
        val running = snoozeLabel as MutableState<Boolean>
        (playButton as MutableIntState).intValue = 0
        running.value = true
        delay(4000L)
        running.value = false
    }

    /**
     * Runs no setup, like the kind constructor given any kind but 2.
     */
    constructor()
}
