/*
 * Grades each day's sleep session against the user's current personal goal tier and attaches that
 * session's notes. levelsFor reads the goal config and current tier from the repository held in
 * primary. It loads all notes in one call through the loader held in secondary, then builds one
 * entry per input slot using dayEntryLevel. dayEntryLevel turns a numeric value into the goal's
 * time unit and tests the tier's good, medium and bad ranges in that order; level-typed values
 * take the rating's level instead. primary and secondary are untyped and cast where they are used,
 * so they must keep the types the constructor stores.
 */
package app.ui


import app.chart2.SessionStats as ChartSession
import app.chart2.LevelValueType
import app.chart2.NumericValueType
import app.chart2.SleepSessionItem
import app.chart2.ValueChartSpec
import app.chartvalue.ChartValueType
import app.database.SleepSession
import app.logview.PersonalGoalConfig
import app.logview.PersonalGoalConfigTier
import app.flow.RecordLoader as RenleFenProxy
import app.prirovel.PersonalGoalRepository
import formatter.BodyCategoryFactory
import renlefen.SleepNoteDayEntry
import renlefen.RenleFenTrendsMultiDayEntry

import com.dorbenor.app.model.TimeUnit
import com.dorbenor.app.ui.charts.model.ChartDataSubType
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod
import com.dorbenor.app.ui.log.month.data.DayEntryLevel

/**
 * 抽象基类，用两个通用槽位（primary / secondary）保存状态，提供：
 * 跨度计算、广播接收器注册、菜单项包装、文本区间、睡眠备注的按天加载。
 */
abstract class SpanLookup {

    /**
     * This holds the repository; levelsFor casts it, so storing any other type makes that cast
     * throw ClassCastException.
     */
    var primary: Any? = null

    var secondary: Any? = null

    constructor(personalisationRepository: PersonalGoalRepository, renleFenProxy: RenleFenProxy) {
        primary = personalisationRepository
        secondary = renleFenProxy
    }


    companion object {
        /**
         * Numeric values are divided by 60 or 3600. For example, a TIME subtype with value 25200
         * and reference 23400 in MINUTE gives 1800 / 60 = 30; a non-time value of 27000 with an
         * hour goal gives 7.5.
         */
        @JvmStatic
        fun dayEntryLevel(
            chartSession: ChartSession,
            reference: Double,
            valueType: ChartValueType,
            chartDataType: ChartDataType,
            goalConfig: PersonalGoalConfig,
            tier: PersonalGoalConfigTier,
        ): DayEntryLevel {
            if (valueType is NumericValueType) {
                // The selector's result must be a Number, or the cast throws ClassCastException.
                val value = (valueType.selector.invoke(chartSession) as Number).toDouble()
                // TIME 类型取与参考值的差，再换算成目标的时间单位
                val scaled = (if (chartDataType.subType == ChartDataSubType.TIME) Math.abs(value - reference) else value) /
                    (if (goalConfig.timeUnit == TimeUnit.MINUTE) 60 else 3600)
                // The first matching range wins, so ranges that overlap resolve toward GOOD; a
                // value that matches none falls through to MEDIUM.
                if (tier.good.matches(scaled)) {
                    return DayEntryLevel.GOOD
                }
                if (tier.medium.matches(scaled)) {
                    return DayEntryLevel.MEDIUM
                }
                if (tier.bad.matches(scaled)) {
                    return DayEntryLevel.BAD
                }
                return DayEntryLevel.MEDIUM
            }
            if (valueType is LevelValueType) {
                // Level-typed values ignore reference, goalConfig and tier completely.
                return chartSession.rating.level
            }
            return DayEntryLevel.MEDIUM
        }
    }

    /**
     * The day's level for a chart's value spec: a valued spec judges the session's value against
     * the goal tier, any other spec takes the level of the session's rating.
     */
    fun levelFor(
        chartSession: ChartSession,
        reference: Double,
        spec: BodyCategoryFactory,
        chartDataType: ChartDataType,
        goalConfig: PersonalGoalConfig,
        tier: PersonalGoalConfigTier?,
    ): DayEntryLevel = dayEntryLevel(
        chartSession,
        reference,
        if (spec is ValueChartSpec) NumericValueType(spec.valueHandler) else LevelValueType,
        chartDataType,
        goalConfig,
        tier!!,
    )

    /**
     * Ids are gathered before the loop so that notes for every session are fetched in a single
     * loadRecords call.
     */
    suspend fun levelsFor(sessions: Array<SleepSession?>, chartDataType: ChartDataType): RenleFenTrendsMultiDayEntry {
        val repository = primary as PersonalGoalRepository
        val goalConfig = repository.goalConfigFor(chartDataType.personalGoalConfigType)
        val tier = repository.currentTier(chartDataType.personalGoalConfigType)
        // A tier key missing from tiers yields null, and goalTier!! then throws at the first
        // non-null session; input made only of nulls never reaches it.
        val goalTier = goalConfig.tiers[tier.key] as PersonalGoalConfigTier?
        val entries = ArrayList<SleepNoteDayEntry>()
        val sessionIds = ArrayList<Long>()
        for (session in sessions) {
            // Null sessions and null ids are skipped, so sessionIds can be shorter than sessions.
            val id = session?.sleepSessionId
            if (id != null) {
                sessionIds.add(id)
            }
        }
        // associateBy keeps the last record for each sleepSessionId, so duplicate records for a
        // session collapse to one.
        val notes = (secondary as RenleFenProxy).loadRecords(sessionIds)
        // 按会话 id 查找备注
        val notesBySession = notes.associateBy { it.sleepSessionId }
        for (session in sessions) {
            if (session != null) {
                val item = SleepSessionItem(session, 1)
                val valueType = chartDataType.valueType(ResultPeriod.WEEK, true)
                // This branch runs only for a non-null session, so average never sees an empty
                // list. Session values of 6, 7 and 8 give a reference of 7.0, and it is recomputed
                // for every session.
                val reference = if (valueType is NumericValueType) {
                    // The reference is the average value across all non-null sessions.
                    sessions.filterNotNull().map { (valueType.selector.invoke(SleepSessionItem(it, 1)) as Number).toDouble() }.average()
                } else {
                    0.0
                }
                val level = dayEntryLevel(item, reference, valueType, chartDataType, goalConfig, goalTier!!)
                // A session that has no notes record gets an empty list, not null.
                val dayNotes = notesBySession[session.sleepSessionId]?.renleFen ?: emptyList()
                entries.add(SleepNoteDayEntry(level, dayNotes))
            } else {
                // A null slot still produces an entry, graded BAD, so entries stay aligned index
                // by index with sessions.
                entries.add(SleepNoteDayEntry(DayEntryLevel.BAD, emptyList()))
            }
        }
        // The result has exactly one entry per element of sessions, in the same order.
        return RenleFenTrendsMultiDayEntry(entries)
    }
}
