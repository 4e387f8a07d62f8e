/*
 * A home-screen request for the upgrade sheet, defaulting its origin to the support banner.
 */
package app.home2

import app.theme2.SupportUsBanner

data class Upgrade(val origin: SupportUsBanner = SupportUsBanner.INSTANCE) : SettingItem()
