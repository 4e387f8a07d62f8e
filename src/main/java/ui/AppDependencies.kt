/*
 * Carries the night view model and the analytics tracker as one object.
 */
package ui

import analytics2.AnalyticsTracker
import app.alarm4.NightViewModel

class AppDependencies(
    val appStateRepository: NightViewModel,
    val analytics: AnalyticsTracker
)
