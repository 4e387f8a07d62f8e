/*
 * Holds one UpgradeScreenProvider, exposed read-only as remoteConfigRepo.
 */
package app.core

import app.remoteconfig.UpgradeScreenProvider

class RemoteConfigHolder(val remoteConfigRepo: UpgradeScreenProvider)
