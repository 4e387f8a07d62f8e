/*
 * Groups the fixed parameter values of the analytics events under nested objects that act only as
 * namespaces and hold no state. Enums with a string parameter carry their event text under one of
 * three names (value, analyticsValue or analyticsName), so callers must read the one that each
 * type declares. SleepSessionEvent and AnalyticsSleepRatingSource carry no text, so name and
 * ordinal are all that identify their entries.
 */
package com.dorbenor.app.analytics

/**
 * The analytics events' fixed parameters, grouped by event. Each value carries the text that goes
 * into the event's bundle.
 */
object AnalyticsEvents {
    /**
     * Source and Origin are separate types that share the texts "onboarding" and "pop_up", so a
     * logged value alone does not tell which enum produced it.
     */
    object MailingList {
        enum class Source(val value: String) {
            WIDGET("widget"),
            OVERLAY("overlay"),
            POP_UP("pop_up"),
            ONBOARDING("onboarding"),
        }

        enum class Origin(val value: String) {
            ONBOARDING("onboarding"),
            SETTINGS("settings"),
            POP_UP("pop_up"),
            ME_TAB("me_tab");

            /**
             * Returns value, so ME_TAB gives "me_tab" through either property.
             */
            val analyticsValue: String get() = value
        }

        object EmailRequestResponded {
            enum class RespondedAction(val value: String) {
                SIGN_UP("sign_up"),
                DISMISSED("dismissed"),
                RECEIVE_UPDATES_ON("receive_updates_on"),
                RECEIVE_UPDATES_OFF("receive_updates_off"),
            }
        }
    }

    object NotificationPermission {
        enum class Origin(val analyticsValue: String) {
            Onboarding("onboarding"),
            NightScreenPermission("night_screen_permission"),
            BedtimeReminderSetting("bedtime_reminder_setting"),
            PreSleepAlert("pre_sleep_alert"),
        }
    }

    enum class PurchaseEvent(val value: String) {
        Start("start"),
        Cancel("cancel"),
        UpgradeInit("upgrade_init"),
    }

    object SoundRecordings {
        enum class Action(val value: String) {
            Start("start"),
            Stop("stop"),
            Pause("pause"),
            Resume("resume"),
            Delete("delete"),
            Share("share"),
            Bookmark("bookmark"),
        }
    }

    object SessionTracking {
        enum class SleepSessionEvent {
            New,
            Resume,
            Restart,
            Extend,
            Complete,
            Abandon,
            Merge,
            Delete,
        }
    }

    object SleepRating {
        object SleepRated {
            enum class AnalyticsSleepRatingSource {
                Manual,
                Auto,
            }
        }
    }

    object RenleFen {
        /**
         * AnalyticsRenleFenSource has no entries, so its entries list is empty and valueOf throws
         * for any name.
         */
        object RenleFenUpdated {
            /** No source is named by the callers yet; each one carries its event text. */
            enum class AnalyticsRenleFenSource(val analyticsName: String)
        }
    }
}
