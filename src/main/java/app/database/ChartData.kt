/*
 * Holds one sleep session's chart as four JSON strings plus two ids, and decodes three of those
 * strings on demand into typed lists. Each decoding getter fetches the JsonFactory from the Koin
 * global context on every call. It parses its string only while its private cache is empty, so
 * later reads return the same list. Parceling writes only the six constructor values and never the
 * caches, so a copy rebuilt from a parcel decodes again on first use.
 */
package app.database

import android.os.Parcel
import android.os.Parcelable
import app.chartmodel.CodableChartLabel
import app.chartmodel.CodablePhase
import app.json.JsonFactory
import app.parcel.RecordingParcelCreator
import charts.serial.ChartSegment
import charts.serial.CodableMicroAwakening
import charts.serial.CodableMicroAwakeningSerializer
import kotlinx.serialization.builtins.ListSerializer
import org.koin.core.context.GlobalContext

data class ChartData(
    val sleepSessionId: Long,
    val curveData: String,
    val dateData: String,
    val phaseData: String,
    val microAwakeningsData: String,
    val chartDataId: Long
) : Parcelable {
    /**
     * The caches are not constructor properties, so equals, hashCode and toString ignore them, and
     * a copy() starts with every cache empty.
     */
    @Transient
    private var microAwakeningsCache: List<CodableMicroAwakening>? = null

    @Transient
    private var recordingsCache: ArrayList<Recording>? = null

    @Transient
    private var curvePointsCache: List<ChartSegment>? = null

    @Transient
    private var phasesCache: List<CodablePhase>? = null

    /** The decoded annotations of dateData, kept once read (see LogDayDataUseCase). */
    @Transient
    var annotationsCache: List<CodableChartLabel>? = null
    val phases: List<CodablePhase>
        get() {
            val json = GlobalContext
                .get()
                .get<JsonFactory>()
            // If decoding throws, the cache stays null and the next read parses phaseData again.
            if (phasesCache == null) {
                phasesCache = json.json.decodeFromString(
                    ListSerializer(CodablePhase.serializer()),
                    phaseData
                )
            }
            return phasesCache!!
        }

    val curvePoints: List<ChartSegment>
        get() {
            val json = GlobalContext
                .get()
                .get<JsonFactory>()
            if (curvePointsCache == null) {
                curvePointsCache = json.json.decodeFromString(
                    ListSerializer(ChartSegment.serializer()),
                    curveData
                )
            }
            return requireNotNull<List<ChartSegment>>(this.curvePointsCache)
        }

    val microAwakenings: List<CodableMicroAwakening>
        get() {
            val json = GlobalContext.get().get<JsonFactory>()
            if (this.microAwakeningsCache == null) {
                this.microAwakeningsCache = json.json.decodeFromString(
                    ListSerializer(CodableMicroAwakeningSerializer),
                    this.microAwakeningsData
                )
            }
            return requireNotNull<kotlin.collections.List<CodableMicroAwakening>>(this.microAwakeningsCache)
        }

    override fun describeContents(): Int = 0

    /**
     * Values go out in constructor order: session id, curve, date, phase, micro-awakenings, chart
     * id. Whatever reads the parcel must take two longs around four strings in exactly this
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sleepSessionId)
        dest.writeString(curveData)
        dest.writeString(dateData)
        dest.writeString(phaseData)
        dest.writeString(microAwakeningsData)
        dest.writeLong(chartDataId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartData> = RecordingParcelCreator(4)
    }
}
