package app.prirovel

import app.cache.reset.CacheTokenBus
import app.logview.Between
import app.logview.GreaterThan
import app.logview.LessThan
import app.logview.PersonalGoalConfig
import app.logview.PersonalGoalConfigTier
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.R
import com.dorbenor.app.model.PersonalGoalTier
import com.dorbenor.app.model.TimeUnit
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The personal goals: each goal type's three tiers (the config, fixed) and the tier that the user
 * chose for it, kept in the settings as the tier's id (sleep duration: "tierSleepDuration").
 */
class PersonalGoalRepository(
    val settings: SleepSoundSource,
    val cacheTokenBus: CacheTokenBus,
) {

    private val _personalisation = MutableStateFlow(PersonalGoalConfigType.entries.associateWith { readStoredTier(it) })

    /** Counts the changes of the trends chart's data type, so that personalisation emits on each. */
    private val chartDataTypeChanges = MutableStateFlow(0)

    /**
     * The chosen tier of every goal type, again after each change of the trends chart's data type;
     * collectors reload their charts on each emission.
     */
    val personalisation: Flow<Map<PersonalGoalConfigType, PersonalGoalTier>> =
        combine(_personalisation, chartDataTypeChanges) { tiers, _ -> tiers }

    /** Stores [type] as the trends chart's data type ("renleFenTrendsChartDataType", its id). */
    fun toggleChartDataType(type: ChartDataType) {
        (settings as SettingsStore).renleFenTrendsChartDataType = type.id
        chartDataTypeChanges.value++
    }

    fun configFor(type: PersonalGoalConfigType): PersonalGoalConfig = Companion.configFor(type)

    fun goalConfigFor(type: PersonalGoalConfigType): PersonalGoalConfig = configFor(type)

    /** The chosen tier of [type]; TIER_1 until one is chosen. */
    fun readTier(type: PersonalGoalConfigType): PersonalGoalTier = _personalisation.value.getValue(type)

    fun currentTier(type: PersonalGoalConfigType): PersonalGoalTier = readTier(type)

    fun selectedTier(type: PersonalGoalConfigType): PersonalGoalTier = readTier(type)

    /** Stores [tier] as the chosen tier of [type]; personalisation then emits, so its collectors reload. */
    fun setTier(type: PersonalGoalConfigType, tier: PersonalGoalTier) {
        when (type) {
            PersonalGoalConfigType.SLEEP_DURATION -> (settings as SettingsStore).tierSleepDuration = tier.id
            PersonalGoalConfigType.FELL_ASLEEP -> (settings as SettingsStore).tierFellAsleep = tier.id
            PersonalGoalConfigType.WOKE_UP -> (settings as SettingsStore).tierWokeUp = tier.id
            PersonalGoalConfigType.ONSET -> (settings as SettingsStore).tierOnset = tier.id
            PersonalGoalConfigType.AWAKE_DURATION -> (settings as SettingsStore).tierAwakeDuration = tier.id
        }
        _personalisation.value = _personalisation.value + (type to tier)
    }

    private fun readStoredTier(type: PersonalGoalConfigType): PersonalGoalTier {
        val id = settings.getAll()[tierKey(type)] as? Int
        return PersonalGoalTier.entries.firstOrNull { it.id == id } ?: PersonalGoalTier.TIER_1
    }

    companion object {

        /** The settings key of [type]'s chosen tier (SettingsStore.tierSleepDuration). */
        fun tierKey(type: PersonalGoalConfigType) = when (type) {
            PersonalGoalConfigType.SLEEP_DURATION -> "tierSleepDuration"
            PersonalGoalConfigType.FELL_ASLEEP -> "tierFellAsleep"
            PersonalGoalConfigType.WOKE_UP -> "tierWokeUp"
            PersonalGoalConfigType.ONSET -> "tierOnset"
            PersonalGoalConfigType.AWAKE_DURATION -> "tierAwakeDuration"
        }

        /**
         * Sleep duration in hours: each tier asks one hour more for GOOD, with OKAY the hour below
         * it and BAD anything shorter.
         */
        val configs: Map<PersonalGoalConfigType, PersonalGoalConfig> = mapOf(
            PersonalGoalConfigType.SLEEP_DURATION to PersonalGoalConfig(
                timeUnit = TimeUnit.HOUR,
                titleRes = R.string.daily_goal_label_sleep_duration,
                iconRes = R.drawable.ic_sleep,
                tier1 = PersonalGoalConfigTier(GreaterThan(7), Between(6, 7), LessThan(6)),
                tier2 = PersonalGoalConfigTier(GreaterThan(8), Between(7, 8), LessThan(7)),
                tier3 = PersonalGoalConfigTier(GreaterThan(9), Between(8, 9), LessThan(8)),
            ),
            // The times of day are judged by their minutes from the period's average (ChartDataMapper.buildLegend):
            // falling asleep later than usual, or waking earlier, counts against them.
            PersonalGoalConfigType.FELL_ASLEEP to PersonalGoalConfig(
                timeUnit = TimeUnit.MINUTE,
                titleRes = R.string.chart_type_asleep_time,
                iconRes = R.drawable.ic_chart_type_asleep_time,
                tier1 = PersonalGoalConfigTier(LessThan(60), Between(60, 120), GreaterThan(120)),
                tier2 = PersonalGoalConfigTier(LessThan(30), Between(30, 60), GreaterThan(60)),
                tier3 = PersonalGoalConfigTier(LessThan(15), Between(15, 30), GreaterThan(30)),
            ),
            PersonalGoalConfigType.WOKE_UP to PersonalGoalConfig(
                timeUnit = TimeUnit.MINUTE,
                titleRes = R.string.chart_type_wake_up_time,
                iconRes = R.drawable.ic_chart_type_wake_up_time,
                tier1 = PersonalGoalConfigTier(GreaterThan(-60), Between(-120, -60), LessThan(-120)),
                tier2 = PersonalGoalConfigTier(GreaterThan(-30), Between(-60, -30), LessThan(-60)),
                tier3 = PersonalGoalConfigTier(GreaterThan(-15), Between(-30, -15), LessThan(-30)),
                // Its middle tier (between two earlier times) shows as a dash, as the first commit's item view offers.
                showBetweenAsDash = true,
            ),
            PersonalGoalConfigType.ONSET to fewerMinutesConfig(R.string.chart_type_onset, R.drawable.ic_chart_type_onset),
            PersonalGoalConfigType.AWAKE_DURATION to
                fewerMinutesConfig(R.string.chart_type_awake_duration, R.drawable.ic_chart_type_awake_duration),
        )

        /** Minutes to fall asleep and minutes awake share one goal's tiers: the fewer, the better. */
        private fun fewerMinutesConfig(titleRes: Int, iconRes: Int) = PersonalGoalConfig(
            timeUnit = TimeUnit.MINUTE,
            titleRes = titleRes,
            iconRes = iconRes,
            tier1 = PersonalGoalConfigTier(LessThan(30), Between(30, 60), GreaterThan(60)),
            tier2 = PersonalGoalConfigTier(LessThan(20), Between(20, 40), GreaterThan(40)),
            tier3 = PersonalGoalConfigTier(LessThan(15), Between(15, 30), GreaterThan(30)),
        )

        fun configFor(type: PersonalGoalConfigType): PersonalGoalConfig = configs.getValue(type)
    }
}
