package app.track

import model.SleepSession

/**
 * Track event carrying the sleep session it applies to.
 */
internal data class ContextMenu(
  val sleepSession: SleepSession
) : TrackEvent()
