/*
 * Gets the tone controller from the global Koin context and checks that, for each of two styles,
 * starting it gives its meter a messaging handle, stopping before the next style starts.
 */
package app.audio.meter

import com.motionscape.belmenia.BelmeniaStyle
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The wave screens start the tone engine with their style's signal profile. */
@RunWith(RobolectricTestRunner::class)
class ToneControllerTest {

    @After
    fun tearDown() {
        // Stopping Koin after each test lets the next test's application start the global context
        // again.
        stopKoin()
    }

    @Test
    fun eachStyleStartsTheEngineWithItsAnalysis() {
        val controller = GlobalContext.get().get<ToneController>()
        for (style in listOf(BelmeniaStyle.MANDALA, BelmeniaStyle.impulse)) {
            controller.start(ToneConfig(style = style, recordingFile = null))
            assertNotNull(style.name, controller.meter.messagingHandle)
            controller.stop()
        }
    }
}
