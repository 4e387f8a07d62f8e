/*
 * Keeps the app's settings in one SharedPreferences instance and exposes each one as a delegated
 * property, so reading a property reads its key and assigning it writes that key. Simple values go
 * through the typed holders from app.preferences, each given a key and a default. Structured
 * values go through PreferenceDelegate, which takes a reader lambda over the preferences and a
 * writer lambda over an editor; several of these turn objects into JSON with the JsonFactory. The
 * implemented interfaces are served by these same properties, plus helpers that remove a key,
 * return every entry and stream changed keys. A few read-only properties simply forward to others.
 */
package app.settings

import android.content.SharedPreferences
import app.json.JsonFactory
import app.preferences.booleanDataHolder
import app.preferences.doubleDataHolder
import app.preferences.enumDataHolder
import app.preferences.intDataHolder
import app.preferences.lazyBooleanDataHolder
import app.preferences.longDataHolder
import app.preferences.setDataHolder
import app.preferences.stringSetDataHolder
import app.preferences.delegate.PreferenceDelegate
import app.remoteconfig.UpgradeScreenProvider
import app.time.defaultDateTime
import app.belmenia.BelmeniaCatalog
import com.dorbenor.app.alarm.receiver.AlarmSnoozeWindow
import com.dorbenor.app.model.AlarmSnooze
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.GentleAwakeningDuration
import com.dorbenor.app.model.PremiumSoundsBannerState
import com.dorbenor.app.model.PriraLorChartType
import com.dorbenor.app.model.WakeUpWindow
import app.settings.SelectedSounds
import app.settings.LorsaZoBackground
import app.settings.BelmeniaSettings
import com.dorbenor.app.model.sound.GentleAwakeningSound
import com.dorbenor.app.model.sound.LorsaZoDuration
import com.dorbenor.app.model.sound.LorsaZoSound
import com.dorbenor.app.ui.charts.model.ChartDataType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.threeten.bp.LocalDateTime
import flows.PropertyStateFlows
import kotlinx.coroutines.flow.Flow
import referrals.ReferralSettings
import encoding.AudioEncoder

/**
 * Neither remoteConfigRepo nor jsonBridge is kept as a property; they survive only inside the
 * delegates and lambdas below that capture them.
 */
class SettingsStore(
    private val prefs: SharedPreferences,
    remoteConfigRepo: UpgradeScreenProvider,
    jsonBridge: JsonFactory,
) : SleepSoundSource, ReferralSettings, AudioEncoder {
    /**
     * The key string, not the Kotlin name, selects the stored entry for every property here.
     * Several keys differ from their property names, and changing a key makes the property read
     * its default instead of what was stored before.
     */
    override var alarmPickerMinutesStep: Int by prefs.intDataHolder(
        key = "alarmPickerMinutesStep",
        defaultValue = 5,
    )

    /**
     * The Long properties built with longDataHolder pass no default, so until they are written
     * they read whatever default the holder itself supplies.
     */
    var activeRecordingEndTime: Long by prefs.longDataHolder(
        key = "activeRecordingEndTime",
    )

    override var activeRecordingStartTime: Long by prefs.longDataHolder(
        key = "activeRecordingStartTime",
    )

    var lastStopTime: Long by prefs.longDataHolder(
        key = "lastStopTime",
    )

    var lastActivityTime: Long by prefs.longDataHolder(
        key = "lastActivityTime",
    )

    /**
     * Both interruption fields read -1 until first written, which keeps an unwritten field apart
     * from a stored 0.
     */
    var interruptionReason: Int by prefs.intDataHolder(
        key = "interruptionReason",
        defaultValue = -1,
    )

    var interruptionCount: Int by prefs.intDataHolder(
        key = "interruptionCount",
        defaultValue = -1,
    )

    var alarmFadeIn: Boolean by prefs.booleanDataHolder(
        key = "alarmFadeIn",
        defaultValue = true,
    )

    /**
     * A null assignment hands null to putString, which SharedPreferences treats as removing the
     * key, so the next read is null again. A stored string is decoded back into SelectedSounds
     * through the JsonFactory.
     */
    override var alarmSettings: SelectedSounds? by PreferenceDelegate<SelectedSounds?>(
        prefs,
        { it.getString("alarmSettings", null)?.let { json -> jsonBridge.fromJson(json, SelectedSounds::class.java) } },
        { editor, value -> editor.putString("alarmSettings", value?.let { jsonBridge.toJson(it) }) },
    )

    /**
     * The default comes from the enum's factory through requireDefault, and the same factory is
     * handed to the holder for reading stored values.
     */
    override var alarmSnooze: AlarmSnooze by prefs.enumDataHolder(
        key = "alarmSnooze",
        defaultValue = AlarmSnooze.factory.requireDefault(),
        factory = AlarmSnooze.factory,
    )

    /**
     * Uses the same nullable JSON pattern as alarmSettings, here for AlarmSnoozeWindow under its
     * own key.
     */
    override var alarmSnoozeWindow: AlarmSnoozeWindow? by PreferenceDelegate<AlarmSnoozeWindow?>(
        prefs,
        { it.getString("alarmSnoozeWindow", null)?.let { json -> jsonBridge.fromJson(json, AlarmSnoozeWindow::class.java) } },
        { editor, value -> editor.putString("alarmSnoozeWindow", value?.let { jsonBridge.toJson(it) }) },
    )

    var alarmTime: Int by prefs.intDataHolder(
        key = "alarmTime",
        defaultValue = 700,
    )

    override var alarmType: AlarmType by prefs.enumDataHolder(
        key = "alarmType",
        defaultValue = AlarmType.factory.requireDefault(),
        factory = AlarmType.factory,
    )

    /**
     * Date-time settings are stored through doubleDataHolder. Each passes the same
     * defaultDateTime(Double.NaN, 0L) as its default, so every such property reads that default
     * until it is written.
     */
    var analyticsAppOpenedTimestamp: LocalDateTime by prefs.doubleDataHolder(
        key = "analyticsAppOpenedTimestamp",
        defaultValue = defaultDateTime(Double.NaN, 0L),
    )

    var appInstallVersionCode: Int by prefs.intDataHolder(
        key = "appInstallVersionCode",
        defaultValue = -1,
    )

    /**
     * The settings version the app was installed with, as the premium status's sleep-phase token reads it: the
     * settings migration of version 11 (SettingsFlagMigration kind 3) stores it as modelVersionOnInstallation.
     */
    val versionCode: Int get() = modelVersionOnInstallation

    /**
     * An absent key reads as an empty string. The elvis covers getString's nullable return type,
     * so this property never yields null.
     */
    override var appInstanceIdentifier: String by PreferenceDelegate<String>(
        prefs,
        { it.getString("appInstanceIdentifier", "") ?: "" },
        { editor, value -> editor.putString("appInstanceIdentifier", value) },
    )

    var appLastStart: LocalDateTime by prefs.doubleDataHolder(
        key = "appLastStart",
        defaultValue = defaultDateTime(Double.NaN, 0L),
    )

    override var appStartCounter: Int by prefs.intDataHolder(
        key = "appStartCounter",
        defaultValue = 0,
    )

    var appVersionCode: Int by prefs.intDataHolder(
        key = "appVersionCode",
        defaultValue = 74,
    )

    var bedtimeNotificationLastShown: Int by prefs.intDataHolder(
        key = "bedtimeNotificationLastShown",
        defaultValue = 0,
    )

    var bedtimeReminderLastShown: LocalDateTime by prefs.doubleDataHolder(
        key = "bedtimeReminderLastShown",
        defaultValue = defaultDateTime(Double.NaN, 0L),
    )

    /**
     * Stored under the key remindersEnabled, even though it holds the whole reminder list as JSON.
     * An absent key reads as an empty list, and every write replaces the stored list as a whole,
     * an empty one included.
     */
    override var bedtimeReminders: List<BedtimeReminder> by PreferenceDelegate<List<BedtimeReminder>>(
        prefs,
        {
            it.getString("remindersEnabled", null)
                ?.let { json -> jsonBridge.fromJsonList(json, BedtimeReminder::class.java) }
                ?: emptyList()
        },
        { editor, value -> editor.putString("remindersEnabled", jsonBridge.toJson(value)) },
    )

    var cachedInsightsVersion: Int by prefs.intDataHolder(
        key = "cachedInsightsVersion",
        defaultValue = -1,
    )

    var calendarViewType: Int by prefs.intDataHolder(
        key = "calendarViewType",
        defaultValue = 1,
    )

    /**
     * The default is the first declared constant of ColorThemeOption, so reordering the enum
     * changes what an unset theme reads as.
     */
    var colorTheme: ColorThemeOption by prefs.enumDataHolder(
        key = "colorTheme",
        defaultValue = ColorThemeOption.values()[0],
        factory = ColorThemeOption.factory,
    )

    var dailyChartType: Int by prefs.intDataHolder(
        key = "dailyChartType",
        defaultValue = 1,
    )

    override var debugDisableMinSessionLength: Boolean by prefs.booleanDataHolder(
        key = "debugDisableMinSessionLength",
        defaultValue = false,
    )

    override var debugIsOverlayVisible: Boolean by prefs.booleanDataHolder(
        key = "debugIsOverlayVisible",
        defaultValue = false,
    )

    /**
     * Reads null when the key is absent; assigning null removes the key through putString(null).
     */
    var defaultRenleFenLanguage: String? by PreferenceDelegate<String?>(
        prefs,
        { it.getString("defaultRenleFenLanguage", null) },
        { editor, value -> editor.putString("defaultRenleFenLanguage", value) },
    )

    override var devicePlacement: DevicePlacement by prefs.enumDataHolder(
        key = "devicePlacement",
        defaultValue = DevicePlacement.SIDE_TABLE,
        factory = DevicePlacement.factory,
    )

    /**
     * Stored under europaVoteShown, not under the property's name.
     */
    var europaVoteLastShown: LocalDateTime by prefs.doubleDataHolder(
        key = "europaVoteShown",
        defaultValue = defaultDateTime(Double.NaN, 0L),
    )

    var firstOpenedDate: LocalDateTime by prefs.doubleDataHolder(
        key = "firstOpenedDate",
        defaultValue = defaultDateTime(Double.NaN, 0L),
    )

    var freeAnniversary2023RatingTimestamp: Long by prefs.longDataHolder(
        key = "freeAnniversary2023RatingTimestamp",
    )

    /**
     * Stored under a soft awakening key, as are isSoftAwakeningEnabled, lastGentleAwakeningSoundId
     * and volumeGentleAwakening. These strings must stay as they are for stored values to be
     * found.
     */
    override var gentleAwakeningDuration: GentleAwakeningDuration by prefs.enumDataHolder(
        key = "softAwakeningDuration",
        defaultValue = GentleAwakeningDuration.MINS_5,
        factory = GentleAwakeningDuration.factory,
    )

    override var gentleAwakeningEnabled: Boolean by prefs.booleanDataHolder(
        key = "isSoftAwakeningEnabled",
        defaultValue = false,
    )

    /**
     * The default SelectedSounds is built from the sound factory once, when the delegate is
     * created. That same instance is returned on every read while softAwakening is absent, and
     * nothing is written until an assignment.
     */
    override var gentleAwakenings: SelectedSounds by run<PreferenceDelegate<SelectedSounds>> {
        val defaultSounds = SelectedSounds.fromFactory(GentleAwakeningSound.factory)
        PreferenceDelegate<SelectedSounds>(
            prefs,
            {
                it.getString("softAwakening", null)
                    ?.let { json -> jsonBridge.fromJson(json, SelectedSounds::class.java) }
                    ?: defaultSounds
            },
            { editor, value -> editor.putString("softAwakening", jsonBridge.toJson(value)) },
        )
    }

    override var gentleAwakeningsAllowed: Boolean by prefs.booleanDataHolder(
        key = "gentleAwakeningsAllowed",
        defaultValue = false,
    )

    var hasFinishedToneOnboarding: Boolean by prefs.booleanDataHolder(
        key = "hasFinishedToneOnboarding",
        defaultValue = false,
    )

    var hasSeenOnboarding: Boolean by prefs.booleanDataHolder(
        key = "hasSeenOnboarding",
        defaultValue = false,
    )

    override var hasSessions: Boolean by prefs.booleanDataHolder(
        key = "hasSessions",
        defaultValue = false,
    )

    /** [hasSessions], as the statistics and the session list read it. */
    val hasSessions2: Boolean get() = hasSessions

    /**
     * cachedPremium below reads this same stored flag.
     */
    override var hasSubscribedPaidPremium: Boolean by prefs.booleanDataHolder(
        key = "hasSubscribedPaidPremium",
        defaultValue = false,
    )

    /** The premium flag kept from the last paid subscription, for when billing reports nothing. */
    val cachedPremium: Boolean get() = hasSubscribedPaidPremium

    var hasViewedBelmeniaIntro: Boolean by prefs.booleanDataHolder(
        key = "hasViewedBelmeniaIntro",
        defaultValue = false,
    )

    /**
     * Held as a plain string set under its key, with an empty set until written.
     */
    var insightsViewedIds: Set<String> by prefs.stringSetDataHolder(
        key = "insightsViewedIds",
        defaultValue = emptySet(),
    )

    var isRelaxBelmeniaMusicEnabled: Boolean by prefs.booleanDataHolder(
        key = "isRelaxBelmeniaMusicEnabled",
        defaultValue = true,
    )

    override var isLorsaZoEnabled: Boolean by prefs.booleanDataHolder(
        key = "isLorsaZoEnabled",
        defaultValue = false,
    )

    var lastAlarmSoundId: Int by prefs.intDataHolder(
        key = "lastAlarmSoundId",
        defaultValue = -1,
    )

    var lastGentleAwakeningSoundId: Int by prefs.intDataHolder(
        key = "lastSoftAwakeningSoundId",
        defaultValue = -1,
    )

    override var lastRecordedBlockTime: Long by prefs.longDataHolder(
        key = "lastRecordedBlockTime",
    )

    var lastViewedDailyGoal: Long by prefs.longDataHolder(
        key = "lastViewedDailyGoal",
    )

    override var lastViewedRenleFen: Long by prefs.longDataHolder(
        key = "lastViewedRenleFen",
    )

    override var modelVersion: Int by prefs.intDataHolder(
        key = "modelVersion",
        defaultValue = 0,
    )

    /**
     * versionCode returns this value; it reads 0 until something stores it.
     */
    var modelVersionOnInstallation: Int by prefs.intDataHolder(
        key = "modelVersionOnInstallation",
        defaultValue = 0,
    )

    override var morningDetailsFavoriteIds: Set<String> by prefs.stringSetDataHolder(
        key = "morningDetailsFavoriteIds",
        defaultValue = emptySet(),
    )

    override var isDismissing: Boolean by prefs.booleanDataHolder(
        key = "isDismissing",
        defaultValue = false,
    )

    /** Stored as "date|contextId" (ISO date). */
    override var savedNightContext: settings.SavedNightContext? by PreferenceDelegate<settings.SavedNightContext?>(
        prefs,
        { it.getString("savedNightContext", null)?.split("|")?.let { (date, id) -> settings.SavedNightContext(org.threeten.bp.LocalDate.parse(date), id.toInt()) } },
        { editor, value -> editor.putString("savedNightContext", value?.let { "${it.date}|${it.contextId}" }) },
    )

    /**
     * Reads null when the key is absent; assigning null removes the key.
     */
    override var morningDetailsVersion: String? by PreferenceDelegate<String?>(
        prefs,
        { it.getString("morningDetailsVersion", null) },
        { editor, value -> editor.putString("morningDetailsVersion", value) },
    )

    var newsletterWidgetDismissed: Boolean by prefs.booleanDataHolder(
        key = "newsletterWidgetDismissed",
        defaultValue = false,
    )

    var newUiEnabled: Boolean by prefs.booleanDataHolder(
        key = "newUiEnabled",
        defaultValue = false,
    )

    override var onboardingCompleted: Boolean by prefs.booleanDataHolder(
        key = "onboardingCompleted",
        defaultValue = false,
    )

    override var onboardingGoalsSelected: Set<String> by prefs.stringSetDataHolder(
        key = "onboardingGoalsSelected",
        defaultValue = emptySet(),
    )

    var premium2SoundsBannerState: PremiumSoundsBannerState by prefs.enumDataHolder(
        key = "premium2SoundsBannerState",
        defaultValue = PremiumSoundsBannerState.Show,
        factory = PremiumSoundsBannerState.factory,
    )

    override var premium2SoundsUnlocked: Boolean by prefs.booleanDataHolder(
        key = "premium2SoundsUnlocked",
        defaultValue = false,
    )

    /**
     * SharedPreferences holds only string sets, so ids become decimal strings on write and are
     * parsed back with toLong on read. For example, {12, 7} is stored as {"12", "7"}.
     * LinkedHashSet keeps the order of the mapped input on both sides.
     */
    var ratedAlarmIds: Set<Long> by prefs.setDataHolder(
        key = "encodedRatedAlarms",
        defaultValue = emptySet(),
        encode = { set -> LinkedHashSet(set.map { it.toString() }) },
        decode = { set -> LinkedHashSet(set.map(String::toLong)) },
    )

    /**
     * Uses the same Long-to-string encoding as ratedAlarmIds, under its own key.
     */
    var ratedGentleAwakeningIds: Set<Long> by prefs.setDataHolder(
        key = "encodedRatedSoftAwakenings",
        defaultValue = emptySet(),
        encode = { set -> LinkedHashSet(set.map { it.toString() }) },
        decode = { set -> LinkedHashSet(set.map(String::toLong)) },
    )

    /**
     * Stored under referenceStartTime.
     */
    override var currentSessionRefDate: Long by prefs.longDataHolder(
        key = "referenceStartTime",
    )

    /** The date of the last session; the debug screen's database erase sets it back to 0. */
    var lastSessionDate: Long by prefs.longDataHolder(
        key = "lastSessionDate",
    )

    var referralsAlertShown: Boolean by prefs.booleanDataHolder(
        key = "referralsAlertShown",
        defaultValue = false,
    )

    /**
     * Stored under referralsStart, with the shared date-time default.
     */
    override var referralsFreePeriodStart: LocalDateTime by prefs.doubleDataHolder(
        key = "referralsStart",
        defaultValue = defaultDateTime(Double.NaN, 0L),
    )

    var referralsLinkShared: Boolean by prefs.booleanDataHolder(
        key = "referralsLinkShared",
        defaultValue = false,
    )

    /** The shared flag as a flow: ReferralsRepo listens for the friend's download while it is true. */
    override val referralShared: Flow<Boolean> by lazy { PropertyStateFlows.observe(this) { (it as SettingsStore).referralsLinkShared } }

    /** A friend's download leaves the free period waiting for its confirmation sheet. */
    override fun setReferralDownloaded(downloaded: Boolean) { referralsStartPending = downloaded }

    override var referralsLinkSharedDateTime: LocalDateTime by prefs.doubleDataHolder(
        key = "referralsLinkSharedDateTime",
        defaultValue = defaultDateTime(Double.NaN, 0L),
    )

    var referralsReminderEnabled: Boolean by prefs.booleanDataHolder(
        key = "referralsReminderEnabled",
        defaultValue = true,
    )

    /**
     * Written both by direct assignment and by setReferralDownloaded.
     */
    override var referralsStartPending: Boolean by prefs.booleanDataHolder(
        key = "referralsStartPending",
        defaultValue = false,
    )

    override var saveAudioFromNightScreen: Boolean by prefs.booleanDataHolder(
        key = "saveAudioFromNightScreen",
        defaultValue = false,
    )

    override var saveAudioFromWaveScreen: Boolean by prefs.booleanDataHolder(
        key = "saveAudioFromWaveScreen",
        defaultValue = false,
    )

    var sessionsForNextRatingPrompt: Int by prefs.intDataHolder(
        key = "sessionsForNextRatingPrompt",
        defaultValue = 5,
    )

    /**
     * The key carries a suffix beyond the property name; reading depends on that exact string.
     */
    var showDailyGoal: Boolean by prefs.booleanDataHolder(
        key = "showDailyGoal_new_20241212",
        defaultValue = false,
    )

    var showFeatureAlertMeditations: Boolean by prefs.booleanDataHolder(
        key = "showFeatureAlertMeditations",
        defaultValue = false,
    )

    override var showMorningScreen: Boolean by prefs.booleanDataHolder(
        key = "showMorningScreen",
        defaultValue = true,
    )

    var showPositionBeforeSleeping: Boolean by prefs.booleanDataHolder(
        key = "showPositionBeforeSleeping",
        defaultValue = true,
    )

    /**
     * Stored under showIncompleteSessionWarning, without the Sleep part of the property name.
     */
    override var showSleepIncompleteSessionWarning: Boolean by prefs.booleanDataHolder(
        key = "showIncompleteSessionWarning",
        defaultValue = false,
    )

    /**
     * The default is passed as a function reference rather than a value, so the remote config is
     * not read while the store is built; when it is invoked is up to lazyBooleanDataHolder.
     */
    override var showRenleFenBeforeSleeping: Boolean by prefs.lazyBooleanDataHolder(
        key = "showRenleFenBeforeSleeping",
        defaultValue = remoteConfigRepo::showRenleFenPreSleepSession,
    )

    var showRenleFenHelp: Boolean by prefs.booleanDataHolder(
        key = "showRenleFenHelp",
        defaultValue = true,
    )

    var showRenleFenHelpCounter: Int by prefs.intDataHolder(
        key = "showRenleFenHelpCounter",
        defaultValue = 0,
    )

    override var showSleepRatingPrompt: Boolean by prefs.booleanDataHolder(
        key = "showSleepRatingPrompt",
        defaultValue = true,
    )

    var showSleepSessionTooShortWarning: Boolean by prefs.booleanDataHolder(
        key = "showSleepSessionTooShortWarning",
        defaultValue = false,
    )

    var showSocialFollowUp: Boolean by prefs.booleanDataHolder(
        key = "showSocialFollowUp",
        defaultValue = true,
    )

    var showStayInTheLoopMainScreenOverlay: Boolean by prefs.booleanDataHolder(
        key = "showStayInTheLoopMainScreenOverlay",
        defaultValue = true,
    )

    var showSurveyAlert: Boolean by prefs.booleanDataHolder(
        key = "showSurveyAlert",
        defaultValue = true,
    )

    var showSurveyCard: Boolean by prefs.booleanDataHolder(
        key = "showSurveyCard",
        defaultValue = true,
    )

    /**
     * Uses the nullable JSON pattern again: absent reads null, and null removes the key.
     */
    var lorsaZoBackground: LorsaZoBackground? by PreferenceDelegate<LorsaZoBackground?>(
        prefs,
        { it.getString("lorsaZoBackground", null)?.let { json -> jsonBridge.fromJson(json, LorsaZoBackground::class.java) } },
        { editor, value -> editor.putString("lorsaZoBackground", value?.let { jsonBridge.toJson(it) }) },
    )

    override var lorsaZoDuration: LorsaZoDuration by prefs.enumDataHolder(
        key = "lorsaZoDuration",
        defaultValue = LorsaZoDuration.MINS_15,
        factory = LorsaZoDuration.factory,
    )

    /**
     * The default holds a single id, that of LorsaZoSound's factory default, wrapped into
     * SelectedSounds once per store and returned while lorsaZoSound is absent.
     */
    override var lorsaZoSound: SelectedSounds by run<PreferenceDelegate<SelectedSounds>> {
        val defaultSounds = SelectedSounds.of(intArrayOf(LorsaZoSound.factory.requireDefault().id))
        PreferenceDelegate<SelectedSounds>(
            prefs,
            {
                it.getString("lorsaZoSound", null)
                    ?.let { json -> jsonBridge.fromJson(json, SelectedSounds::class.java) }
                    ?: defaultSounds
            },
            { editor, value -> editor.putString("lorsaZoSound", jsonBridge.toJson(value)) },
        )
    }

    var renleFenTrendsChartDataType: Int by prefs.intDataHolder(
        key = "renleFenTrendsChartDataType",
        defaultValue = 0,
    )

    /** The month calendar's chart data type, by id (DashboardViewModel). */
    var calendarChartTypeId: Int by prefs.intDataHolder(
        key = "calendarChartTypeId",
        defaultValue = 0,
    )

    /**
     * The default comes from the factory's requireDefault, as with alarmSnooze and alarmType.
     */
    override var priraLorChartType: PriraLorChartType by prefs.enumDataHolder(
        key = "priraLorChartType",
        defaultValue = PriraLorChartType.factory.requireDefault(),
        factory = PriraLorChartType.factory,
    )

    override var soundRecordingsEnabled: Boolean by prefs.booleanDataHolder(
        key = "soundRecordingsEnabled",
        defaultValue = true,
    )

    /**
     * Uses the same Long-to-string set encoding as ratedAlarmIds.
     */
    var soundRecordingsFavorites: Set<Long> by prefs.setDataHolder(
        key = "soundRecordingsFavorites",
        defaultValue = emptySet(),
        encode = { set -> LinkedHashSet(set.map { it.toString() }) },
        decode = { set -> LinkedHashSet(set.map(String::toLong)) },
    )

    /**
     * Kept as whole milliseconds. The 5-day default reads as 5 × 86,400,000 = 432,000,000 ms, and
     * writing drops any sub-millisecond part through inWholeMilliseconds.
     */
    var soundRecordingsRetention: Duration by run<PreferenceDelegate<Duration>> {
        val defaultRetention = 5.toDuration(DurationUnit.DAYS)
        PreferenceDelegate<Duration>(
            prefs,
            { it.getLong("soundRecordingsRetention", defaultRetention.inWholeMilliseconds).milliseconds },
            { editor, value -> editor.putLong("soundRecordingsRetention", value.inWholeMilliseconds) },
        )
    }

    /**
     * The 15-minute default is read back as 15 × 60,000 = 900,000 ms while the key is absent.
     */
    var soundRecordingsStartDelay: Duration by run<PreferenceDelegate<Duration>> {
        val defaultStartDelay = 15.toDuration(DurationUnit.MINUTES)
        PreferenceDelegate<Duration>(
            prefs,
            { it.getLong("soundRecordingsStartDelay", defaultStartDelay.inWholeMilliseconds).milliseconds },
            { editor, value -> editor.putLong("soundRecordingsStartDelay", value.inWholeMilliseconds) },
        )
    }

    var soundRecordingsBetaFeatureAlertShown: Boolean by prefs.booleanDataHolder(
        key = "soundRecordingsBetaFeatureAlertShown",
        defaultValue = false,
    )

    /**
     * The key ends in _2, which differs from the property name; the flag is read only from that
     * key.
     */
    var soundRecordingsStorageWarningShown: Boolean by prefs.booleanDataHolder(
        key = "soundRecordingsStorageWarningShown_2",
        defaultValue = false,
    )

    /**
     * There are five tier counters, each reading 0 until written.
     */
    var tierAwakeDuration: Int by prefs.intDataHolder(
        key = "tierAwakeDuration",
        defaultValue = 0,
    )

    var tierFellAsleep: Int by prefs.intDataHolder(
        key = "tierFellAsleep",
        defaultValue = 0,
    )

    var tierOnset: Int by prefs.intDataHolder(
        key = "tierOnset",
        defaultValue = 0,
    )

    var tierSleepDuration: Int by prefs.intDataHolder(
        key = "tierSleepDuration",
        defaultValue = 0,
    )

    var tierWokeUp: Int by prefs.intDataHolder(
        key = "tierWokeUp",
        defaultValue = 0,
    )

    /**
     * Asks PropertyStateFlows for a flow over prefs on every access; nothing is cached in this
     * class.
     */
    override val changedKeys: Flow<String?>
        get() = PropertyStateFlows.preferenceChanges(prefs)

    /** The night's tone: the frequency set, null when none is. */
    override fun frequency(): Int? = toneFrequency

    /**
     * The contains check lets an absent key read as null, while a stored 0 still reads as 0.
     * Writing null removes the key, so the next read is null again rather than 0.
     */
    override var toneFrequency: Int? by PreferenceDelegate<Int?>(
        prefs,
        { if (it.contains("toneFrequency")) it.getInt("toneFrequency", 0) else null },
        { editor, value ->
            if (value == null) editor.remove("toneFrequency") else editor.putInt("toneFrequency", value)
        },
    )

    /**
     * Stored under upgradeDetailedLastShown.
     */
    var upgradeScreenLastShown: LocalDateTime by prefs.doubleDataHolder(
        key = "upgradeDetailedLastShown",
        defaultValue = defaultDateTime(Double.NaN, 0L),
    )

    var volumeAlarm: Int by prefs.intDataHolder(
        key = "alarmVolume",
        defaultValue = 65,
    )

    /**
     * The audio player volume is kept as a Float that reads 1f until set, unlike the Int alarm and
     * gentle awakening volumes.
     */
    var volumeAudioPlayer: Float by PreferenceDelegate<Float>(
        prefs,
        { it.getFloat("volumeAudioPlayer", 1f) },
        { editor, value -> editor.putFloat("volumeAudioPlayer", value) },
    )

    var volumeGentleAwakening: Int by prefs.intDataHolder(
        key = "volumeSoftAwakening",
        defaultValue = 65,
    )

    override var wakeupWindow: WakeUpWindow by prefs.enumDataHolder(
        key = "wakeupWindow",
        defaultValue = WakeUpWindow.MINS_15,
        factory = WakeUpWindow.factory,
    )

    override var belmeniaAudioEnabled: Boolean by prefs.booleanDataHolder(
        key = "belmeniaAudioEnabled",
        defaultValue = true,
    )

    /**
     * This is a running total in milliseconds; it has no explicit default, like the other
     * longDataHolder fields.
     */
    var belmeniaCumulativeMsTimeForInAppRatingPrompt: Long by prefs.longDataHolder(
        key = "belmeniaCumulativeMsTimeForInAppRatingPrompt",
    )

    var belmeniaSingleDurationMetForInAppRatingPrompt: Boolean by prefs.booleanDataHolder(
        key = "belmeniaSingleDurationMetForInAppRatingPrompt",
        defaultValue = false,
    )

    /**
     * Default belmenia settings are built once and returned while "wavescapes" is absent. Only an
     * assignment stores them.
     */
    override var wavescapes: BelmeniaSettings by run<PreferenceDelegate<BelmeniaSettings>> {
        // The default pairs the catalog's default belmenia with false and an empty set, and it is
        // built once per store.
        val defaultWavescapes = BelmeniaSettings(BelmeniaCatalog.defaultBelmenia(), false, emptySet())
        PreferenceDelegate<BelmeniaSettings>(
            prefs,
            {
                it.getString("wavescapes", null)
                    ?.let { json -> jsonBridge.fromJson(json, BelmeniaSettings::class.java) }
                    ?: defaultWavescapes
            },
            { editor, value -> editor.putString("wavescapes", jsonBridge.toJson(value)) },
        )
    }

    var weatherForecastEnabled: Boolean by prefs.booleanDataHolder(
        key = "weatherForecastEnabled",
        defaultValue = true,
    )

    /**
     * Stores the chart widgets as a comma-joined list of ids. Reads decode through
     * ChartDataType.factory, while the default list is decoded through a map keyed by
     * ChartDataType.id.
     */
    var widgetOrders: List<ChartDataType> by run<PreferenceDelegate<List<ChartDataType>>> {
        val typesById = ChartDataType.values().associateBy { it.id }
        // Each token of the default string is matched to the ChartDataType with that id. Tokens
        // that are not numbers, or that match no type, are skipped.
        val defaultWidgetOrders = "1,3,4,6,5,2,7".split(",").mapNotNull { typesById[it.toIntOrNull()] }
        val factory = ChartDataType.factory
        // The decoded list is kept until the next write
        var cached: List<ChartDataType>? = null
        // The reader returns the cached list when there is one. Otherwise it parses the stored
        // string, drops tokens that are not integers or whose lookup yields null, and falls back
        // to the default when the key is absent or nothing remains. For example, "3,x,1" yields
        // the types with ids 3 and 1, and "" yields the default. The result is cached either way.
        // Only these two lambdas set the cache, so removing the key through remove or preferences
        // leaves the cached list in place until the next assignment.
        PreferenceDelegate<List<ChartDataType>>(
            prefs,
            { p ->
                cached ?: (
                    p.getString("widgetOrders", null)
                        ?.split(",")
                        ?.mapNotNull { id -> id.toIntOrNull()?.let { factory.getItem(it) } }
                        ?.ifEmpty { defaultWidgetOrders }
                        ?: defaultWidgetOrders
                    ).also { cached = it }
            },
            { editor, value ->
                val orders = value.ifEmpty { defaultWidgetOrders }
                // An empty list is stored as the default instead. The cache is set before the
                // string is put, so the next read returns this list without parsing. For example,
                // types with ids 3 and 1 are stored as "3,1".
                cached = orders
                editor.putString("widgetOrders", orders.joinToString(",") { it.id.toString() })
            },
        )
    }

    /**
     * Works for any key, including ones behind the properties above. apply updates the in-memory
     * preferences at once and writes to disk in the background, so a read right after already sees
     * the removal.
     */
    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Returns every stored entry keyed by its preference key. SharedPreferences' contract says
     * this map must not be modified.
     */
    override fun getAll(): Map<String, *> = prefs.all

    /** The names that the migrations read and remove keys under. */
    val allPreferences: Map<String, *> get() = getAll()
    /**
     * Exposes the underlying SharedPreferences, so callers can read or edit keys without going
     * through the delegates; such edits bypass the widgetOrders cache.
     */
    val preferences: SharedPreferences get() = prefs
    /**
     * Forwards to remove, with the same apply-based write.
     */
    fun removePreference(key: String) = remove(key)

    companion object
}
