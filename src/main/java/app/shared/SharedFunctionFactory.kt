package app.shared

import app.recording.SoundFrameProcessor
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The two-argument function that Koin hands out as Function2: it makes the night's sound recorder
 * (a SoundFrameProcessor) for a sample rate and a reference date, through the scope's factory.
 */
class SharedFunctionFactory(private val scope: Scope) : Function2<Int, Long, SoundFrameProcessor> {
    override fun invoke(sampleRate: Int, referenceDate: Long): SoundFrameProcessor =
        scope.get(SoundFrameProcessor::class, null) { parametersOf(sampleRate, referenceDate) }
}
