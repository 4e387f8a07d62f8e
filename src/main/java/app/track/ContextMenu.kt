/*
 * Track event carrying the sleep session whose options menu should open.
 */
package app.track

import app.database.SleepSession

internal data class ContextMenu(
  val sleepSession: SleepSession
) : TrackEvent()
