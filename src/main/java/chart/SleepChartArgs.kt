package chart

import android.os.Bundle

/**
 * Writes a session id into a sheet's arguments, under the key that the sheet reads: kind 12 for
 * the session options sheet ("ARG_SESSION_ID"), kind 13 for the chart type sheet ("sleepSessionId"), as
 * app.help.ui.SleepDataLambda's kinds 12 and 13 write them.
 */
class SleepChartArgs(val sleepSessionId: Long, val kind: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putLong(if (kind == 12) "ARG_SESSION_ID" else "sleepSessionId", sleepSessionId)
    }
}
