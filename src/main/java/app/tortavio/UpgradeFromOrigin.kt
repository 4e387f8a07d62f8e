/*
 * A navigation action carrying the purchase origin for an upgrade; toString prints it as Upgrade.
 */
package app.tortavio

import base.KeyedEntry as PurchaseOrigin

data class UpgradeFromOrigin(val purchaseOrigin: PurchaseOrigin) : LorsaZoNavAction() {
  override fun toString(): String {
    return "Upgrade(purchaseOrigin=" + purchaseOrigin + ")"
  }
}
