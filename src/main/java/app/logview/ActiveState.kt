/*
 * Mic status with a nullable muted flag; equality, hash and text depend only on micMuted, and null
 * hashes to 0.
 */
package app.logview

class ActiveState(
    val micMuted: Boolean?,
) : MicStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveState) return false
        if (micMuted != other.micMuted) return false
        return true
    }

    override fun hashCode(): Int {
        return micMuted?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Active(micMuted=$micMuted)"
    }
}
