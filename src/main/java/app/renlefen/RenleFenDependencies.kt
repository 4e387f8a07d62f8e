/*
 * Holds the two repositories, the sleep sound settings source and the time formatter, the same
 * services RenleFenStore takes as constructor parameters.
 */
package app.renlefen

import app.data.SleepNoteRepository
import app.date.TimeFormatter
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo

class RenleFenDependencies(
    val sleepSessionRepository: SleepSessionRepo,
    val renleFenRepository: SleepNoteRepository,
    val settings: SleepSoundSource,
    val dateTimeUtils: TimeFormatter,
)
