/*
 * A single log record that can travel in a Parcel and be compared by value over all five fields.
 * writeToParcel fixes the field order that any reader of the parcel must follow. A null
 * throwableText is allowed and hashes as 0.
 */
package app.database

import android.os.Parcel
import android.os.Parcelable
import app.parcel.RecordingParcelCreator

class LogEntry(
    val logLevel: Int,
    val timeStamp: Long,
    val id: Long,
    val logText: String,
    val throwableText: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as timeStamp, logLevel, logText, throwableText, id, which differs from the
        // constructor order; the reading side must consume fields in this same order.
        dest.writeLong(timeStamp)
        dest.writeInt(logLevel)
        dest.writeString(logText)
        dest.writeString(throwableText)
        dest.writeLong(id)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = RecordingParcelCreator<Any?>(6)
    }

    override fun hashCode(): Int {
        val hashString = throwableText?.hashCode() ?: 0
        // Combines timeStamp, logLevel, logText, throwableText and id with multiplier 31. With
        // hashes 1, 2, 3, a null throwable and id hash 5: 33, 1026, 31806, 985986, then +5 =
        // 985991.
        return id.hashCode() + ((((logLevel.hashCode() + timeStamp.hashCode() * 31) * 31 + logText.hashCode()) * 31 + hashString) * 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEntry) return false
        if (timeStamp != other.timeStamp) return false
        if (logLevel != other.logLevel) return false
        if (logText != other.logText) return false
        if (throwableText != other.throwableText) return false
        return id == other.id
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("LogEntry(timeStamp=")
        builder.append(timeStamp)
        builder.append(", logLevel=")
        builder.append(logLevel)
        builder.append(", logText=")
        builder.append(logText)
        builder.append(", throwableText=")
        builder.append(throwableText)
        builder.append(", id=")
        builder.append(id)
        builder.append(")")
        return builder.toString()
    }
}
