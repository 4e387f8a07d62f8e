/*
 * Adapts one of sixteen enum option sets to ItemSource, choosing the set by an integer kind fixed
 * at construction. The constructor wraps the chosen enum's entries and an optional default in an
 * AverageTimesBinding. Every lookup then delegates to that binding and casts the result back to
 * the enum type for the current kind. For kinds 0 to 15 the binding and the casts name the same
 * enum; kind 0 reaches AlarmSound through the binding's else branch. Each typed helper works only
 * for the kind whose enum it returns.
 */
package app.sound

import catalog.ItemCatalog as AverageTimesBinding
import app.items.Item
import app.items.ItemSource
import com.dorbenor.app.model.AlarmSnooze
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.GentleAwakeningDuration
import com.dorbenor.app.model.PersonalGoalTier
import com.dorbenor.app.model.PremiumSoundsBannerState
import com.dorbenor.app.model.PriraLorChartType
import com.dorbenor.app.model.WakeUpWindow
import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.model.sound.CustomSound
import com.dorbenor.app.model.sound.GentleAwakeningSound
import com.dorbenor.app.model.sound.LorsaZoDuration
import com.dorbenor.app.model.sound.LorsaZoSound
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.ui.chart.PriraLorChartPhase

class SoundOptionAdapter(@JvmField val kind: Int) : ItemSource {
    /**
     * The binding is built once per instance. Kinds 1, 5, 6, 10, 11, 13 and 15 get a null default;
     * the other kinds get a fixed constant.
     */
    @JvmField
    val binding: AverageTimesBinding<*> = when (kind) {
        1 -> AverageTimesBinding(CustomSound.entries, null)
        2 -> AverageTimesBinding(GentleAwakeningSound.entries, GentleAwakeningSound.CityBirds)
        3 -> AverageTimesBinding(LorsaZoDuration.entries, LorsaZoDuration.MINS_15)
        4 -> AverageTimesBinding(LorsaZoSound.entries, LorsaZoSound.Riverbank)
        5 -> AverageTimesBinding(PriraLorChartPhase.entries, null)
        6 -> AverageTimesBinding(ChartDataType.entries, null)
        7 -> AverageTimesBinding(AlarmSnooze.entries, AlarmSnooze.MINS_7)
        8 -> AverageTimesBinding(AlarmType.entries, AlarmType.SMART_ALARM)
        // Kind 9 uses the first declared ColorThemeOption as its default.
        9 -> ColorThemeOption.entries.let { AverageTimesBinding(it, it[0]) }
        10 -> AverageTimesBinding(DevicePlacement.entries, null)
        11 -> AverageTimesBinding(GentleAwakeningDuration.entries, null)
        12 -> AverageTimesBinding(PersonalGoalTier.entries, PersonalGoalTier.TIER_1)
        13 -> AverageTimesBinding(PremiumSoundsBannerState.entries, null)
        14 -> AverageTimesBinding(PriraLorChartType.entries, PriraLorChartType.Line)
        15 -> AverageTimesBinding(WakeUpWindow.entries, null)
        else -> AverageTimesBinding(AlarmSound.entries, AlarmSound.SolarFlare)
    }

    /**
     * Meant for kind 10 only, since another kind's entry fails the cast.
     */
    fun getDevicePlacement(i: Int): DevicePlacement {
        return binding.byId(i) as DevicePlacement
    }

    /**
     * Looks up an entry by id and casts it to the kind's enum. Kinds 6 and 10 go through the typed
     * helpers, which do the same cast.
     */
    override fun getItem(integer: Int): Item = when (kind) {
        0 -> binding.byId(integer) as AlarmSound
        1 -> binding.byId(integer) as CustomSound
        2 -> binding.byId(integer) as GentleAwakeningSound
        3 -> binding.byId(integer) as LorsaZoDuration
        4 -> binding.byId(integer) as LorsaZoSound
        5 -> binding.byId(integer) as PriraLorChartPhase
        6 -> getChartDataType(integer)
        7 -> binding.byId(integer) as AlarmSnooze
        8 -> binding.byId(integer) as AlarmType
        9 -> binding.byId(integer) as ColorThemeOption
        10 -> getDevicePlacement(integer)
        11 -> binding.byId(integer) as GentleAwakeningDuration
        12 -> binding.byId(integer) as PersonalGoalTier
        13 -> binding.byId(integer) as PremiumSoundsBannerState
        14 -> binding.byId(integer) as PriraLorChartType
        else -> binding.byId(integer) as WakeUpWindow
    }

    /**
     * Used by getItem for kind 6; any other kind's entry fails the cast.
     */
    fun getChartDataType(i: Int): ChartDataType {
        return binding.byId(i) as ChartDataType
    }

    /**
     * Returns the binding's required default as an AlarmSnooze, which fits kind 7, whose default
     * is MINS_7.
     */
    fun getAlarmSnooze(): AlarmSnooze {
        return binding.requireDefault() as AlarmSnooze
    }

    /**
     * The key must be an Int, so any other type fails the cast before the binding is consulted.
     */
    override fun findItem(o: Any): Item = when (kind) {
        0 -> binding.findItem(o as Int) as AlarmSound
        1 -> binding.findItem(o as Int) as CustomSound
        2 -> binding.findItem(o as Int) as GentleAwakeningSound
        3 -> binding.findItem(o as Int) as LorsaZoDuration
        4 -> binding.findItem(o as Int) as LorsaZoSound
        5 -> binding.findItem(o as Int) as PriraLorChartPhase
        6 -> binding.findItem(o as Int) as ChartDataType
        7 -> binding.findItem(o as Int) as AlarmSnooze
        8 -> binding.findItem(o as Int) as AlarmType
        9 -> binding.findItem(o as Int) as ColorThemeOption
        10 -> binding.findItem(o as Int) as DevicePlacement
        11 -> binding.findItem(o as Int) as GentleAwakeningDuration
        12 -> binding.findItem(o as Int) as PersonalGoalTier
        13 -> binding.findItem(o as Int) as PremiumSoundsBannerState
        14 -> binding.findItem(o as Int) as PriraLorChartType
        else -> binding.findItem(o as Int) as WakeUpWindow
    }

    /**
     * Follows the same per-kind mapping as getDefault, but goes through the binding's
     * requireDefault; kind 7 goes through getAlarmSnooze.
     */
    override fun requireDefault(): Item = when (kind) {
        0 -> binding.requireDefault() as AlarmSound
        1 -> binding.requireDefault() as CustomSound
        2 -> binding.requireDefault() as GentleAwakeningSound
        3 -> binding.requireDefault() as LorsaZoDuration
        4 -> binding.requireDefault() as LorsaZoSound
        5 -> binding.requireDefault() as PriraLorChartPhase
        6 -> binding.requireDefault() as ChartDataType
        7 -> getAlarmSnooze()
        8 -> binding.requireDefault() as AlarmType
        9 -> binding.requireDefault() as ColorThemeOption
        10 -> binding.requireDefault() as DevicePlacement
        11 -> binding.requireDefault() as GentleAwakeningDuration
        12 -> binding.requireDefault() as PersonalGoalTier
        13 -> binding.requireDefault() as PremiumSoundsBannerState
        14 -> binding.requireDefault() as PriraLorChartType
        else -> binding.requireDefault() as WakeUpWindow
    }

    /**
     * Casts the binding's stored default to the kind's enum. The casts are to non-null types, so
     * kinds built with a null default throw here.
     */
    override fun getDefault(): Item = when (kind) {
        0 -> binding.default as AlarmSound
        1 -> binding.default as CustomSound
        2 -> binding.default as GentleAwakeningSound
        3 -> binding.default as LorsaZoDuration
        4 -> binding.default as LorsaZoSound
        5 -> binding.default as PriraLorChartPhase
        6 -> binding.default as ChartDataType
        7 -> binding.default as AlarmSnooze
        8 -> binding.default as AlarmType
        9 -> binding.default as ColorThemeOption
        10 -> binding.default as DevicePlacement
        11 -> binding.default as GentleAwakeningDuration
        12 -> binding.default as PersonalGoalTier
        13 -> binding.default as PremiumSoundsBannerState
        14 -> binding.default as PriraLorChartType
        else -> binding.default as WakeUpWindow
    }

    /**
     * Returns the binding's items without any per-kind cast.
     */
    override fun getItems(): List<Item> = binding.getItems()
}
