/*
 * Value-compared key of a sleep session id, a RalvoNexType and an awake scale.
 */
package app.sleep.chart

import app.ralvonex.RalvoNexType

data class RalvoNexKey(val sleepSessionId: Long, val ralvoNexType: RalvoNexType, val awakeScale: Int)
