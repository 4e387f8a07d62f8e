package app.core

import analytics2.AnalyticsTracker
import app.settings.SleepSoundSource

/**
 * Groups settings and analytics so they travel as one dependency.
 */
class AnalyticsSettingsBundle(
    val settings: SleepSoundSource,
    val analytics: AnalyticsTracker,
)
