package app.logview

abstract class MicStatus {
    /**
     * Only an Active status with micMuted exactly true counts. A null value or any other subclass
     * gives false.
     */
    fun isMicMuted(): Boolean {
        val active = this as? ActiveState
        return active?.micMuted == true
    }
}
