/*
 * Names app.core overlay types for the main screen as typealiases, so each name is exactly its
 * target type and adds no class of its own.
 */
package overlays

import app.core.ExpiredScreenOverlay
import app.core.FeatureAlertOverlay
import app.core.InAppRatingOverlay
import app.core.IncompleteSession
import app.core.ReferralSchemeOverlay
import app.core.ReferralsOverlay
import app.core.ReferralsReminderOverlay
import app.core.SleepReminderOverlay
import app.core.SocialFollowUpOverlay
import app.core.StartedRecently
import app.core.StayInTheLoop
import app.core.TooShortWarning
import app.core.TrackingEvent
import app.core.UpgradeOverlay

// The main screen's names for the overlays that app.core.FeatureOverlayResolver picks.

typealias OverlayType = TrackingEvent

typealias RequestReview = InAppRatingOverlay

typealias SubscriptionExpired = ExpiredScreenOverlay

typealias ContentOverlay = FeatureAlertOverlay

/**
 * This is the overlay for which BillingStateHolder opens the upgrade sheet.
 */
typealias BillingOverlay = UpgradeOverlay

/**
 * Sheet overlays 6 to 11 differ only in their target types, and their numbers serve only as names.
 */
typealias SheetOverlay6 = StayInTheLoop

typealias SheetOverlay7 = ReferralsOverlay

typealias SheetOverlay8 = ReferralSchemeOverlay

typealias SheetOverlay9 = ReferralsReminderOverlay

typealias SheetOverlay10 = SocialFollowUpOverlay

typealias SheetOverlay11 = SleepReminderOverlay

// The post-tracking warnings that RecordingLengthCheck gives.

typealias PostTrackingContentConfig = IncompleteSession

typealias PostTrackingSheetConfig = TooShortWarning

typealias PostTrackingNoneConfig = StartedRecently
