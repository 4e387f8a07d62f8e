/*
 * A SoundsAction carrying an origin entry, printed as Upgrade(origin=...).
 */
package app.settings2

import base.KeyedEntry as UpgradeOrigin

data class UpgradeRoute(
    val origin: UpgradeOrigin
) : SoundsAction() {

    override fun toString(): String = "Upgrade(origin=" + origin + ")"
}
