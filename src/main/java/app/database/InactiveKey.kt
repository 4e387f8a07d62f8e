/*
 * Copies the content fields of an InactivePeriod, leaving out id and sleepSessionId, into a value
 * with its own equality and hashing. Two periods that differ only in those ids give equal keys.
 * The Double times are compared with compareTo rather than ==.
 */
package app.database

class InactiveKey(item: InactivePeriod) {

    val referenceDate = item.referenceDate
    val startTime = item.startTime
    val endTime = item.endTime
    val inactiveType = item.inactiveType
    val source = item.source

    override fun hashCode(): Int {
        val result = this.referenceDate.hashCode()
        val startTime = this.startTime.hashCode()
        val endTime = this.endTime.hashCode()
        val inactiveType = this.inactiveType.hashCode()
        val source = this.source.hashCode()

        // Standard 31-multiplier combination in field order, with Int overflow wrapping: if the
        // five hashes are 1, 2, 3, 4 and 5, this gives 31+2=33, 33*31+3=1026, 1026*31+4=31810,
        // 31810*31+5=986115.
        return source + (((((startTime + (result * 31)) * 31) + endTime) * 31) + inactiveType) * 31
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InactiveKey) return false
        if (referenceDate != other.referenceDate) return false
        if (startTime.compareTo(other.startTime) != 0) return false
        if (endTime.compareTo(other.endTime) != 0) return false
        if (inactiveType != other.inactiveType) return false
        return source == other.source
    }

    override fun toString(): String {
        return "InactiveKey(referenceDate=$referenceDate, startTime=$startTime, endTime=$endTime, inactiveType=$inactiveType, source=$source)"
    }
}
