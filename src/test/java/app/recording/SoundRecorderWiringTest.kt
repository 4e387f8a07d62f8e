/*
 * Resolves the night's audio processor from the app's Koin and inspects the sound recorder its
 * factory builds for a 48000 Hz night. It then checks how a segment controller saves at the
 * night's end. When pending segments are flushed while the app's scope runs nothing, they are
 * stored as one row. When pending segments are merged, each heard class index is kept once.
 */
package app.recording

import app.charts.SoundRecordingRepository
import app.playback.AudioSleepProcessor
import app.sleep3.NightTimeServiceUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

/**
 * A night with sound recordings on: the night's audio processor makes its sound recorder through the
 * Function2 that the app's Koin hands it (StartProcessing), with the night's sample rate and start.
 */
@RunWith(RobolectricTestRunner::class)
class SoundRecorderWiringTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNightsSoundRecorderSavesItsSegmentsUnderTheNightsStart() {
        val useCase = GlobalContext.get().get<NightTimeServiceUseCase>()
        val processor = useCase.audioSleepProcessor as AudioSleepProcessor
        val start = 1_767_225_600_000L
        // The factory takes the sample rate and the night's start, and the start becomes the
        // segment controller's reference time.
        val recorder = processor.soundRecorderFactory(48000, start)
        val soundProcessor = recorder.soundProcessor
        assertEquals(start, soundProcessor.soundSegmentController.referenceTime)
        // The night's sample rate: 48000 Hz in 4096-sample frames, 11 a second.
        assertEquals(11, soundProcessor.energyHistorySize)
        // The classifier's classes come from the app's classification list.
        assertTrue(soundProcessor.yamnetHandler.classCount > 0)
    }

    @Test
    fun theSegmentsStillPendingAtTheNightsEndAreSavedAsOne() {
        val koin = GlobalContext.get()
        val useCase = koin.get<NightTimeServiceUseCase>()
        val processor = useCase.audioSleepProcessor as AudioSleepProcessor
        val start = 1_767_225_600_000L
        // The classifier is taken from a factory-made recorder so it is wired as in the app. The
        // rest is built by hand around it.
        val analyzer = processor.soundRecorderFactory(48000, start).soundProcessor.yamnetHandler
        // The app's scope with its worker threads still busy when the night ends: nothing it dispatches runs.
        val busy = CoroutineScope(Executor { }.asCoroutineDispatcher())
        // The first three dependencies are resolved by type from the app's Koin. The busy scope is
        // passed in both scope positions.
        val controller = SoundSegmentController(koin.get(), koin.get(), koin.get(), busy, start, 48000, busy)
        val recorder = SoundFrameProcessor(48000, SoundProcessor(analyzer, controller, 48000))
        controller.pendingSegments.add(SoundChartSegment(start + 60_000, 60.0, 0.2f, start, emptyList(), 30))
        // This second segment begins inside the first one's minute.
        controller.pendingSegments.add(SoundChartSegment(start + 90_000, 90.0, 0.5f, start, emptyList(), 30))
        runBlocking { recorder.flush() }
        val dao = koin.get<SoundRecordingRepository>().dao
        val saved = runBlocking { dao.observeSegments(start, start + 3_600_000).first() }
        // One row is saved, and it keeps the first segment's start and a length of 60 seconds.
        assertEquals(listOf(start + 60_000 to 60), saved.map { it.segment.startDate to it.segment.lengthSeconds })
    }

    @Test
    fun theMergedSegmentKeepsEachHeardClassOnce() {
        val koin = GlobalContext.get()
        val start = 1_767_225_600_000L
        // Unconfined scopes start launched work at once on the calling thread, so work started by
        // flushSegments begins before it returns.
        val controller = SoundSegmentController(koin.get(), koin.get(), koin.get(), CoroutineScope(Dispatchers.Unconfined), start, 48000, CoroutineScope(Dispatchers.Unconfined))
        // Measurement index -1 stands for no class, while 38 is the class heard in both segments.
        val quiet = Measurement(-1, 0.0, 0f, 0f, 0f)
        val snore = Measurement(38, 4.0, 0.8f, 0.9f, 0.3f)
        controller.pendingSegments.add(SoundChartSegment(start + 60_000, 60.0, 0.2f, start, listOf(quiet, quiet, snore), 30))
        controller.pendingSegments.add(SoundChartSegment(start + 90_000, 90.0, 0.5f, start, listOf(quiet, Measurement(38, 2.0, 0.7f, 0.8f, 0.2f)), 30))
        controller.flushSegments()
        // Processing the session for the night's start is what writes the merged segment, so it
        // runs after the flush.
        runBlocking { controller.processSegmentsMutex.processSession(start) }
        val saved = runBlocking { koin.get<SoundRecordingRepository>().dao.observeSegments(start, start + 3_600_000).first() }
        // Class 38 appears twice across the two segments, yet the single saved row lists it once,
        // and the -1 measurements add no class.
        assertEquals(listOf(38), saved.single().classificationInterests.map { it.yamnetClassificationIndex })
    }
}
