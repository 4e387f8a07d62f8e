package app.core

import com.dorbenor.app.ui.featurealert.FeatureAlertPage

/**
 * An overlay that the main screen shows over its tabs. FeatureOverlayResolver picks at most one;
 * MainActionHandler shows it.
 */
abstract class TrackingEvent

/** The resolver's name for the overlay that it picks. */
typealias OverlayResult = TrackingEvent

/** The post-tracking overlay wraps the warning that RecordingLengthCheck gives. */
typealias PostTrackingOverlayResult = PostTracking

object InAppRatingOverlay : TrackingEvent()

object ExpiredScreenOverlay : TrackingEvent()

object UpgradeOverlay : TrackingEvent()

data class FeatureAlertOverlay(val page: FeatureAlertPage) : TrackingEvent()

object StayInTheLoop : TrackingEvent()

object ReferralsOverlay : TrackingEvent()

object ReferralSchemeOverlay : TrackingEvent()

object ReferralsReminderOverlay : TrackingEvent()

object SocialFollowUpOverlay : TrackingEvent()

object SleepReminderOverlay : TrackingEvent()
