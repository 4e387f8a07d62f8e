/*
 * Describes a single navigation action, identified by R.id.alarm_sounds_to_alarm_snooze, whose
 * arguments always carry OptionType.ALARM_SNOOZE under the key "optionType". It holds no state, so
 * all instances are equal, share one hash and print the same string.
 */
package app.alarm.sounds

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.options.OptionType
import java.io.Serializable

class AlarmSoundsToAlarmSnooze : NavDirections {

    override val actionId: Int get() {
        return R.id.alarm_sounds_to_alarm_snooze
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AlarmSoundsToAlarmSnooze) {
            return false
        }
        return true
    }

    override val arguments: Bundle get() {
        val type = OptionType.ALARM_SNOOZE
        val bundle = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored with putParcelable, and the receiving screen must read it with the matching
        // getter.
        if (Parcelable::class.java.isAssignableFrom(OptionType::class.java)) {
            bundle.putParcelable("optionType", type as Parcelable)
            return bundle
        }
        // Reached only when OptionType is not Parcelable; Kotlin enums are Serializable, so an
        // enum passes this check.
        if (!Serializable::class.java.isAssignableFrom(OptionType::class.java)) {
            throw UnsupportedOperationException(
                OptionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.putSerializable("optionType", type as Serializable)
        return bundle
    }

    /**
     * Built only from a constant, which matches equals treating every instance as equal.
     */
    override fun hashCode(): Int {
        return OptionType.ALARM_SNOOZE.hashCode()
    }

    override fun toString(): String {
        return "AlarmSoundsToAlarmSnooze(optionType=" + OptionType.ALARM_SNOOZE + ")"
    }
}
