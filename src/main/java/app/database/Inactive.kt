package app.database

import android.os.Parcel
import android.os.Parcelable
import com.dorbenor.app.model.InactiveSource
import com.dorbenor.charts.model.InactiveType

/**
 * A data class representing the inactive period of a sleep session.
 *
 * This class contains information about the inactive period of a sleep session, such as the start and end time, and the type and source of the inactive period.
 *
 * @property sleepSessionId The unique identifier of the sleep session.
 * @property referenceDate The reference date of the inactive period.
 * @property startTime The start time of the inactive period.
 * @property endTime The end time of the inactive period.
 * @property inactiveType The type of inactive period.
 * @property source The source of the inactive period.
 * @property id The unique identifier of the inactive period.
 */
data class Inactive(
        val sleepSessionId: Long,
        val referenceDate: Long,
        val startTime: Double,
        val endTime: Double,
        val inactiveType: InactiveType,
        val source: InactiveSource,
        val id: Long
) : Parcelable {

    /**
     * Gives the length of the period in the units of startTime and endTime, e.g. 100.0 to 160.0
     * gives 60.0. It is computed once, on first access, and is not parceled.
     */
    val summary by lazy { endTime - startTime }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. valueOf throws if an enum
     * name is unknown, and the !! throws if a name is missing.
     */
    constructor(
            parcel: Parcel
    ) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            InactiveType.valueOf(parcel.readString()!!),
            InactiveSource.valueOf(parcel.readString()!!),
            parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sleepSessionId)
        parcel.writeLong(referenceDate)
        parcel.writeDouble(startTime)
        parcel.writeDouble(endTime)
        // Enums are parceled by name, so renaming a constant breaks reading parcels written under
        // the old name.
        parcel.writeString(inactiveType.name)
        parcel.writeString(source.name)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Parcelable.Creator instance to create Inactive instances from Parcel objects.
         */
        @JvmField
        val CREATOR =
                object : Parcelable.Creator<Inactive> {
                    override fun createFromParcel(parcel: Parcel): Inactive {
                        return Inactive(parcel)
                    }

                    override fun newArray(size: Int): Array<Inactive?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
