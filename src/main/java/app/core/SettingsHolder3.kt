/*
 * Wraps a SleepSoundSource in one read-only property so it travels as one value.
 */
package app.core

import app.settings.SleepSoundSource

class SettingsHolder3(val settings: SleepSoundSource)
