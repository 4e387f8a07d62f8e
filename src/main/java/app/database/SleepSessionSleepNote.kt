/*
 * Holds one session-note id pair and carries it across a Parcel as two longs.
 */
package app.database

import android.os.Parcel
import android.os.Parcelable

data class SleepSessionSleepNote(
    val sleepSessionId: Long,
    val sleepNoteId: Long,
) : Parcelable {
    @Suppress("unused")
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * The write order, session id then note id, must match the read order of the Parcel
     * constructor, or the two ids swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sleepSessionId)
        parcel.writeLong(sleepNoteId)
    }

    override fun describeContents(): Int = 0

    companion object
    {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SleepSessionSleepNote> {
            override fun createFromParcel(parcel: Parcel): SleepSessionSleepNote {
                return SleepSessionSleepNote(parcel)
            }

            override fun newArray(size: Int): Array<SleepSessionSleepNote?> {
                return arrayOfNulls(size)
            }
        }
    }

}
