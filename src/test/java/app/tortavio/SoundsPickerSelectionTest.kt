package app.tortavio

import app.database.SoundScapeItem
import app.database.Soundscape
import app.database.toSoundscape
import app.selection.ItemSelector
import checkable.CheckAction
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.CustomSound
import com.dorbenor.app.ui.model.wrapWithDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SoundsPickerSelectionTest {

    private fun soundscape(id: Int) =
        Soundscape("mix $id", 0, listOf(SoundScapeItem(CustomSound.entries[id], 0.5f)), id)
            .toSoundscape().wrapWithDefaults(checkable = true)

    @Test
    fun aTappedSoundscapeIsTheOnlyCheckedOneAndItsCategoryBecomesCurrent() {
        // As SoundsViewModel joins them: the picker's state and a CheckAction selector over it.
        val uiState = SoundsUiState()
        val selector = ItemSelector({ uiState.soundPlayerState }, CheckAction())
        val first = soundscape(1)
        val second = soundscape(2)
        first.isChecked = true
        uiState.soundPlayerState[SoundCategory.Custom] = listOf(first, second)

        selector.toggle(second, SoundCategory.Custom)

        assertFalse(first.isChecked)
        assertTrue(second.isChecked)
        // Custom now holds a checked sound, so the picker switches to it.
        assertTrue(uiState.switchCategory(SoundCategory.Custom))
        assertEquals(SoundCategory.Custom, uiState.selectedCategory)
        // Originals holds none, so the picker stays.
        assertFalse(uiState.switchCategory(SoundCategory.Originals))
    }
}
