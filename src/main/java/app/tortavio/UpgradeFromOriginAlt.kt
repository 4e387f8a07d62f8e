/*
 * A picker result carrying the purchase origin for an upgrade. Equality comes from purchaseOrigin,
 * and toString prints it as Upgrade.
 */
package app.tortavio

import base.KeyedEntry as PurchaseOrigin
import lorsazo.PickerResult

data class UpgradeFromOriginAlt(val purchaseOrigin: PurchaseOrigin) : PickerResult() {
  override fun toString(): String {
    return "Upgrade(purchaseOrigin=" + purchaseOrigin + ")"
  }
}
