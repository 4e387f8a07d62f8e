package com.dorbenor.app.ui.sounds

import upgrade.UpgradeOrigin

/**
 * origin defaults to Sounds when no origin is given.
 */
data class Upgrade(
    val origin: UpgradeOrigin = UpgradeOrigin.Sounds,
) : SoundsRoute()
