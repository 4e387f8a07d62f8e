package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValue
import org.junit.Assert.assertEquals
import org.junit.Test

class SliderHelpersTest {
    /** A faded picker item or snooze button keeps its size: only its alpha changes. */
    @Test
    fun applyAlphaFadesWithoutShrinking() {
        val layer = SliderHelpers.applyAlpha(Modifier, 0.5f) as InspectableValue
        val properties = layer.inspectableElements.associate { it.name to it.value }
        assertEquals(0.5f, properties["alpha"])
        assertEquals(1f, properties["scaleX"])
        assertEquals(1f, properties["scaleY"])
    }
}
