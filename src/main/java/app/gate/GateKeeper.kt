/*
 * Immutable value pairing a name with a boolean flag.
 */
package app.gate

data class GateKeeper(val name: String, val value: Boolean)
