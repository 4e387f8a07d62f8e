package app.help.ui

import android.os.Bundle

/** Single-argument lambdas that all capture one Long; [kind] picks the body that runs. */
class SleepDataLambda(
    @JvmField val value: Long,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each kind casts arg to a different type, so pairing a kind with the wrong argument throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (arg as Bundle).apply {
                    putLong("session_id", value)
                    putBoolean("from_button_click", true)
                }
                // Returns Unit rather than the Bundle that apply yields, so callers get no result
                // from this kind.
                Unit
            }
            // Narrowed to Int, so a value outside the Int range wraps instead of failing.
            1 -> (arg as Bundle).putInt("muted_sec", value.toInt())
            3 -> (arg as Bundle).putLong("SleepSessionId", value)
            // Ignores arg and hands back the captured value unchanged.
            5 -> value
            12 -> (arg as Bundle).putLong("ARG_SESSION_ID", value)
            13 -> (arg as Bundle).putLong("sleepSessionId", value)
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
