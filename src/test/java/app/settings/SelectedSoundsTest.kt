/*
 * Plain unit tests of SelectedSounds.removeSound. Each call returns a new selection, compared by
 * equality with the expected category map and chosen category. Emptied categories drop out and the
 * chosen category moves as the map changes.
 */
package app.settings

import com.dorbenor.app.model.SoundCategory
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectedSoundsTest {

    @Test
    fun removingACustomSoundDropsEmptyCategoriesAndPrefersCustom() {
        // Custom holds 5 and 7, Originals holds 1, and Originals is chosen.
        val selection = SelectedSounds(mapOf(SoundCategory.Custom to setOf(5, 7), SoundCategory.Originals to setOf(1)), SoundCategory.Originals)

        val withoutFive = selection.removeSound(5)
        // Both categories survive removing 5, yet the chosen category switches to Custom.
        assertEquals(SelectedSounds(mapOf(SoundCategory.Custom to setOf(7), SoundCategory.Originals to setOf(1)), SoundCategory.Custom), withoutFive)
        // Only the custom category loses the id; once it is empty it goes, and the first remaining category is chosen.
        assertEquals(SelectedSounds(mapOf(SoundCategory.Originals to setOf(1)), SoundCategory.Originals), withoutFive.removeSound(7).removeSound(1))
    }

    @Test
    fun removingTheOnlyCustomSoundLeavesAnEmptySelection() {
        val selection = SelectedSounds(mapOf(SoundCategory.Custom to setOf(5)), SoundCategory.Custom)

        // With no category left, the chosen one falls back to Originals.
        assertEquals(SelectedSounds(emptyMap(), SoundCategory.Originals), selection.removeSound(5))
    }
}
