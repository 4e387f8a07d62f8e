/*
 * An event asking the editor to open the reminder with the given uuid. Two instances are equal,
 * and hash alike, exactly when their uuids match, whatever else differs.
 */
package app.bedtime.reminder

class EditReminderAction(@JvmField val uuid: String) : ReminderEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditReminderAction) return false
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return ("Edit(uuid=" + uuid) + ")"
    }
}
