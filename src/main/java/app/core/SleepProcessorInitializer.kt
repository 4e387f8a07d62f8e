package app.core

import app.audio.fake.MockedAudioController
import app.main.screen.SoundRecordings
import app.scope.AppScope
import app.settings.SettingsStore
import app.sleep3.NightTimeServiceUseCase
import kotlin.jvm.internal.Ref
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Creates and starts the night-time sleep processor.
 *
 * Required parameters:
 * - [owner]: Entity that uses this processor
 * - [audioProcessor]: Pre-created audio processor instance
 * - [processorRef]: Reference that receives the started processor
 *
 * Returns the started [NightTimeServiceUseCase].
 */
class SleepProcessorInitializer(
    private val owner: RecordingController,
    private val audioProcessor: MockedAudioController?,
    private val processorRef: Ref.ObjectRef<NightTimeServiceUseCase?>,
) {
    /**
     * Koin passes these parameters by position, so their order must match the factory's
     * parameters. The casts throw if settings is not a SettingsStore or audioProcessor is null.
     */
    fun initialize(): NightTimeServiceUseCase {
        val process = GlobalContext.get().get<NightTimeServiceUseCase> {
            parametersOf(
                SoundRecordings((owner.appSettings as SettingsStore).soundRecordingsEnabled),
                audioProcessor as MockedAudioController,
                AppScope,
            )
        }
        // Started before it is stored, so processorRef never holds an unstarted processor.
        process.start()
        processorRef.element = process
        return process
    }
}
