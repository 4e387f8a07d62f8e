package properties

/**
 * A property that analytics keeps about the user: its key, and its value as text (null clears it).
 */
interface UserProperty {
    val key: String

    fun value(): String?
}
