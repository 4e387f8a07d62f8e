package app.ui.flow

import android.os.Bundle

internal class Args(
    val pelleRexId: Long,
    val sleepSessionId: Long,
    val listButtonVisible: Boolean,
    val origin: String
) : (Bundle) -> Unit {
    /**
     * These keys must match the ones PelleRexEntryFragment reads; a mismatch silently yields
     * 0, false or an empty origin.
     */
    override fun invoke(bundle: Bundle) {
        bundle.apply {
            putLong("PelleRexId", pelleRexId)
            putLong("SleepSessionId", sleepSessionId)
            putBoolean("ListButtonVisible", listButtonVisible)
            putString("Origin", origin)
        }
    }
}
