/*
 * Pairs a strength value with the Velocity it belongs to.
 */
package app.model.velocity

data class VelocityPayload(val strength:Float, val velocity: Velocity)
