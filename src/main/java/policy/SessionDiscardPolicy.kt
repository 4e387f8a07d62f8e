package policy

import app.settings.SleepSoundSource

/**
 * Decides from [settings] whether a finished session that is too short is discarded.
 */
class SessionDiscardPolicy(val settings: SleepSoundSource)
