/*
 * A sleep note row that can travel in a Parcel: writeToParcel flattens its nine properties in
 * declaration order, and toString prints each one by name.
 */
package app.database

import android.os.Parcel
import android.os.Parcelable
import app.parcel.RecordingParcelCreator
import org.threeten.bp.LocalDateTime as DateTime
import com.dorbenor.app.renlefen.SleepNoteIcon

/**
 * isPersistent and isShowing are var constructor properties, so changing them changes equals and
 * hashCode. A note mutated while it is a key in a hash-based set or map can no longer be found
 * there.
 */
data class SleepNote(
    val sleepNoteId: Long,
    val name: String,
    val sleepNoteIcon: SleepNoteIcon,
    val isDefault: Boolean,
    var isPersistent: Boolean = false,
    var isShowing: Boolean = true,
    val order: Int,
    val persistentUntil: DateTime? = null,
    val analyticsLabel: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepNote> = RecordingParcelCreator(8)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sleepNoteId)
        dest.writeString(name)
        dest.writeString(sleepNoteIcon.name)
        // Booleans go out as 1 or 0 ints, the icon as its name string, and persistentUntil through
        // Java serialization, which also takes null; the reading side must use this same order and
        // encoding.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(if (isPersistent) 1 else 0)
        dest.writeInt(if (isShowing) 1 else 0)
        dest.writeInt(order)
        dest.writeSerializable(persistentUntil)
        dest.writeString(analyticsLabel)
    }

    override fun toString(): String = buildString {
        append("SleepNote(sleepNoteId=")
        append(sleepNoteId)
        append(", name=")
        append(name)
        append(", sleepNoteIcon=")
        append(sleepNoteIcon)
        append(", isDefault=")
        append(isDefault)
        append(", isPersistent=")
        append(isPersistent)
        append(", isShowing=")
        append(isShowing)
        append(", order=")
        append(this@SleepNote.order)
        append(", persistentUntil=")
        append(persistentUntil)
        append(", analyticsLabel=")
        append(analyticsLabel)
        append(")")
    }
}
