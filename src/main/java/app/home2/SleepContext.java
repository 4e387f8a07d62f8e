/*
 * Bundles a snapshot of eleven sleep-screen inputs into one immutable value: premium state,
 * session and daily-goal counts, permission and device-placement flags, feature switches and
 * recently-shown flags. The constructor also derives hasSessions from the session count. equals
 * and hashCode both cover exactly the eleven constructor arguments, so two contexts built from the
 * same inputs are interchangeable in change checks or as map keys.
 */
package app.home2;

import com.google.protobuf.e1;

import y3.g_2;

public final class SleepContext {
    public final boolean appPremium;
    public final int sessionCount;
    public final int dailyGoalsCount;
    public final boolean micAllowed;
    public final boolean notificationsAllowed;
    public final boolean devicePlacementMattress;
    public final boolean devicePlacementEnabled;
    public final boolean renleFenEnabled;
    public final boolean dailyGoalsEnabled;
    public final boolean shownRenleFenRecently;
    public final boolean shownDailyGoalRecently;
    /**
     * Derived rather than passed in. It is left out of equals and hashCode, which stays consistent
     * because it follows from sessionCount.
     */
    public final boolean hasSessions;

    public SleepContext(boolean appPremium, int sessionCount, int dailyGoalsCount, boolean micAllowed, boolean notificationsAllowed, boolean devicePlacementMattress, boolean devicePlacementEnabled, boolean renleFenEnabled, boolean dailyGoalsEnabled, boolean shownRenleFenRecently, boolean shownDailyGoalRecently) {
        this.appPremium = appPremium;
        this.sessionCount = sessionCount;
        this.dailyGoalsCount = dailyGoalsCount;
        this.micAllowed = micAllowed;
        this.notificationsAllowed = notificationsAllowed;
        this.devicePlacementMattress = devicePlacementMattress;
        this.devicePlacementEnabled = devicePlacementEnabled;
        this.renleFenEnabled = renleFenEnabled;
        this.dailyGoalsEnabled = dailyGoalsEnabled;
        this.shownRenleFenRecently = shownRenleFenRecently;
        this.shownDailyGoalRecently = shownDailyGoalRecently;
        // Any positive count gives true, and zero or negative counts give false, so a sessionCount
        // of 3 yields true and 0 yields false.
        this.hasSessions = sessionCount > 0;
    }

    @Override
    public final String toString() {
        // Labels the output Context( rather than using the class name. The final field value and
        // the closing parenthesis go to e1.p along with the builder instead of being appended
        // here.
        return e1.p(new StringBuilder("Context(appPremium=").append(this.appPremium).append(", sessionCount=").append(this.sessionCount).append(", dailyGoalsCount=").append(this.dailyGoalsCount).append(", micAllowed=").append(this.micAllowed).append(", notificationsAllowed=").append(this.notificationsAllowed).append(", devicePlacementMattress=").append(this.devicePlacementMattress).append(", devicePlacementEnabled=").append(this.devicePlacementEnabled).append(", renleFenEnabled=").append(this.renleFenEnabled).append(", dailyGoalsEnabled=").append(this.dailyGoalsEnabled).append(", shownRenleFenRecently=").append(this.shownRenleFenRecently).append(", shownDailyGoalRecently="), this.shownDailyGoalRecently, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SleepContext)) {
            return false;
        }
        SleepContext sleepContext = (SleepContext) other;
        // Fields are compared one by one in declaration order, and the first mismatch returns
        // false. hasSessions needs no check because sessionCount fixes it.
        if (this.appPremium != sleepContext.appPremium) {
            return false;
        }
        if (this.sessionCount != sleepContext.sessionCount) {
            return false;
        }
        if (this.dailyGoalsCount != sleepContext.dailyGoalsCount) {
            return false;
        }
        if (this.micAllowed != sleepContext.micAllowed) {
            return false;
        }
        if (this.notificationsAllowed != sleepContext.notificationsAllowed) {
            return false;
        }
        if (this.devicePlacementMattress != sleepContext.devicePlacementMattress) {
            return false;
        }
        if (this.devicePlacementEnabled != sleepContext.devicePlacementEnabled) {
            return false;
        }
        if (this.renleFenEnabled != sleepContext.renleFenEnabled) {
            return false;
        }
        if (this.dailyGoalsEnabled != sleepContext.dailyGoalsEnabled) {
            return false;
        }
        if (this.shownRenleFenRecently != sleepContext.shownRenleFenRecently) {
            return false;
        }
        return this.shownDailyGoalRecently == sleepContext.shownDailyGoalRecently;
    }

    @Override
    public final int hashCode() {
        // Starts from appPremium times 31, then folds in each later field in declaration order
        // through helpers given a factor of 31. It finally adds the hash of shownDailyGoalRecently
        // without a further multiply, so field order affects the result.
        int hash = Boolean.hashCode(this.appPremium) * 31;
        int withSessions = g_2.a(this.sessionCount, hash, 31);
        int combined = kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(kotlin.collections.unsigned.a_2.d(g_2.a(this.dailyGoalsCount,
                withSessions, 31), this.micAllowed, 31), this.notificationsAllowed, 31), this.devicePlacementMattress, 31), this.devicePlacementEnabled, 31), this.renleFenEnabled, 31), this.dailyGoalsEnabled, 31), this.shownRenleFenRecently, 31);
        return Boolean.hashCode(this.shownDailyGoalRecently) + combined;
    }
}
