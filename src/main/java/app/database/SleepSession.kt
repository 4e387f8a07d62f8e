/*
 * Holds the general values of one sleep session and writes them to an Android Parcel so the object
 * can be passed between components. writeToParcel emits the constructor properties in declaration
 * order, enums as their names and Booleans as 1 or 0; CREATOR, built by RecordingParcelCreator
 * with 9, has to read them back in that same order. Properties declared in the class body, such as
 * chartDataList, sessionUpdateTime, motionSignal and the lazy interval, are not constructor
 * parameters. They are therefore left out of equals, hashCode, copy and the parcel.
 */
package app.database

import android.os.Parcel
import android.os.Parcelable
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import com.dorbenor.sleepanalyzer.model.MotionSignal
import kotlin.Lazy as i_2
import la.ChartUtils
import org.threeten.bp.LocalDate as c_2
import org.threeten.bp.LocalDateTime as d_2
import app.parcel.RecordingParcelCreator
import app.recording2.DateSupplier as SessionValueProvider
import app.model.sleepanalyzer.MotionInput

/**
 * Eine Entität, die eine Schlafsitzung darstellt.
 * Enthält nur allgemeine Daten, die Diagramme werden in [ChartData] gespeichert
 *
 * @property referenceDate Zeitstempel in Millisekunden
 * @property durationSeconds Dauer in Sekunden
 * @property sleepRating [SleepRating]
 * @property sleepSessionId Entitäts-ID
 * @property devicePlacement [DevicePlacement]
 */
data class SleepSession(
    val referenceDate: Long,
    val utcOffset: Double,
    val unusedStartTimeOriginal: Double = 0.0,
    var durationSeconds: Double = 0.0,
    var asleepTime: Double = 0.0,
    var wakeUpTime: Double = 0.0,
    var awakeDuration: Double = 0.0,
    var sleepDuration: Double = 0.0,
    val sleepRating: SleepRating = SleepRating.NOT_SET,
    var excludeFromStats: Boolean = false,
    var sleepSessionId: Long = 0,
    val unusedStartTimeOverride: Double = 0.0,
    val unusedEndTimeOverride: Double = 0.0,
    val unusedAsleepTimeOverride: Double = 0.0,
    val unusedWakeUpTimeOverride: Double = 0.0,
    var devicePlacement: DevicePlacement,
    var gentleAwakeningSoundId: Int = -1,
    var alarmSoundId: Int = -1,
    var mergeSessionState: MergeSessionState,
    var isIncomplete: Boolean = false,
    val adjustedYMD: Int,
    val isDemoData: Boolean = false,
) : Parcelable {

    /**
     * The local date-time comes from ChartUtils.dateTimeOf, which receives the stored offset
     * together with the reference timestamp.
     */
    fun toDateTime(): d_2 =
        ChartUtils.dateTimeOf(utcOffset, referenceDate)

    /** Verzögert berechneter Wert für [interval] */
    val intervalDelegate: Any = lazy(SessionValueProvider(this, 1))

    /**
     * The lazy delegate computes the value at most once, on first read, and keeps it even if the
     * var properties of this session change afterwards.
     */
    val interval: c_2
        get() = (intervalDelegate as i_2<*>).value as c_2

    /** Berechnet den Endmillisekunden-Zeitstempel */
    val endMillis: Long
        get() = referenceDate + (durationSeconds * 1000).toLong()


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; copy and
     * unparceling do not carry it over.
     */
    lateinit var chartDataList: List<ChartData>

    var sessionUpdateTime: Long = 0

    /**
     * Defaults to MotionSignal.unknown until a caller assigns a signal.
     */
    var motionSignal: MotionInput = MotionSignal.unknown

    /**
     * The write order is the wire format, so any field added, removed or reordered here must be
     * changed in the same position on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(referenceDate)
        parcel.writeDouble(utcOffset)
        parcel.writeDouble(unusedStartTimeOriginal)
        parcel.writeDouble(durationSeconds)
        parcel.writeDouble(asleepTime)
        parcel.writeDouble(wakeUpTime)
        parcel.writeDouble(awakeDuration)
        parcel.writeDouble(sleepDuration)
        // Enums are written by name, so renaming a constant makes previously written parcels
        // unreadable by name lookup.
        parcel.writeString(sleepRating.name)
        // Booleans go out as Int 1 or 0.
        parcel.writeInt(if (excludeFromStats) 1 else 0)
        parcel.writeLong(sleepSessionId)
        parcel.writeDouble(unusedStartTimeOverride)
        parcel.writeDouble(unusedEndTimeOverride)
        parcel.writeDouble(unusedAsleepTimeOverride)
        parcel.writeDouble(unusedWakeUpTimeOverride)
        parcel.writeString(devicePlacement.name)
        parcel.writeInt(gentleAwakeningSoundId)
        parcel.writeInt(alarmSoundId)
        parcel.writeString(mergeSessionState.name)
        parcel.writeInt(if (isIncomplete) 1 else 0)
        parcel.writeInt(adjustedYMD)
        parcel.writeInt(if (isDemoData) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<SleepSession> =
            RecordingParcelCreator<Any?>(9) as Parcelable.Creator<SleepSession>
    }
}
