package com.dorbenor.app.ui.sounds

import app.theme2.Soundscapes
import base.KeyedEntry as UpgradeOrigin

/**
 * origin defaults to Soundscapes, the sounds hub's upgrade origin, when no origin is given.
 */
data class Upgrade(
    val origin: UpgradeOrigin = Soundscapes.INSTANCE,
) : SoundsRoute()
