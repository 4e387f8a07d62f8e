/*
 * An AbstractSettingsScreen that holds a screen origin key; as a data class, it is compared by
 * that key.
 */
package app.upgrade

data class RedeemCode(val screenOriginKey: String) : AbstractSettingsScreen()
