/*
 * Wraps a session id string. Two instances are equal, and hash alike, exactly when their ids are
 * equal.
 */
package app.session

class SessionDetails(
    val sessionId: String,
) {
    override fun equals(other: Any?): Boolean = this === other ||
        other is SessionDetails &&
        sessionId == other.sessionId

    override fun hashCode(): Int = sessionId.hashCode()

    override fun toString(): String = "SessionDetails(sessionId=$sessionId)"
}
