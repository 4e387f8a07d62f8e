package app.tortavio

import base.KeyedEntry as PurchaseOrigin

data class UpgradeFromOriginAlt(val purchaseOrigin: PurchaseOrigin) : LorsaZoRoute() {
  /**
   * Prints "Upgrade", the same text as UpgradeFromOrigin, so the two read alike in logs.
   */
  override fun toString(): String {
    return "Upgrade(purchaseOrigin=" + purchaseOrigin + ")"
  }
}
