package app.callbacks

import android.net.Uri
import android.os.Looper
import app.repository.SnoozeRepository
import app.settings.SleepSoundSource
import app.sleep3.referenceStartTime
import com.caltevex.dsp.core.model.DSPProfile
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Import audio: a WAV file picked on the screen is imported by RecordingViewModel from the app's
 * Koin; RecordingController runs its samples through the night's tracker, which reports each
 * processed buffer and saves its segments of the file's two minutes in the night's recording.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPickedWavFileRunsThroughTheTrackersProcessing() {
        val rate = 48000
        // Past 120 s: the tracker reports a segment each 30 s, and saves the recording every fourth.
        val frames = rate * 122
        val wav = ByteBuffer.allocate(44 + frames * 2).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + frames * 2).put("WAVEfmt ".toByteArray())
        wav.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        wav.put("data".toByteArray()).putInt(frames * 2)
        for (i in 0 until frames) wav.putShort((sin(2 * PI * 440 * i / rate) * 8000).toInt().toShort())
        val file = File.createTempFile("replay", ".wav").apply { writeBytes(wav.array()) }

        val viewModel = GlobalContext.get().get<RecordingViewModel>()
        viewModel.importRecording(Uri.fromFile(file))
        viewModel.startImport()
        val deadline = System.currentTimeMillis() + 60_000L
        while (viewModel.uiState.t.value == true && System.currentTimeMillis() < deadline) {
            // The main looper's clock moves with the real one, so delays on the main thread end.
            shadowOf(Looper.getMainLooper()).idleFor(10L, TimeUnit.MILLISECONDS)
            Thread.sleep(10L)
        }

        assertEquals(false, viewModel.uiState.t.value)
        val bufferSize = DSPProfile.sleepTracking.bufferSize
        assertEquals(((frames + bufferSize - 1) / bufferSize).toString(), viewModel.uiState.u.value)
        val referenceStartTime = GlobalContext.get().get<SleepSoundSource>().referenceStartTime
        val recording = runBlocking { GlobalContext.get().get<SnoozeRepository>().getRecordingsForReferenceDate(referenceStartTime) }.single()
        assertEquals(120.0, recording.endTime - recording.startTime, 1.0)
    }

    /** A picked file that can't be read is reported, and the form comes back instead of the app ending. */
    @Test
    fun aFileThatCannotBeReadIsReportedAndTheFormComesBack() {
        val viewModel = GlobalContext.get().get<RecordingViewModel>()
        viewModel.importRecording(Uri.fromFile(File("/nonexistent/replay.wav")))
        viewModel.importFromFile()
        val deadline = System.currentTimeMillis() + 10_000L
        while (viewModel.uiState.t.value == true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10L, TimeUnit.MILLISECONDS)
            Thread.sleep(10L)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, viewModel.uiState.t.value)
        assertEquals(true, viewModel.notifications.value?.message != null)
    }
}
