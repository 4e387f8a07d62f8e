/*
 * Event holding a theme option, for which ThemesObserver shows an overlay.
 */
package app.themes

import app.events.RenleFenEvent
import com.dorbenor.app.model.ColorThemeOption

data class UpgradeScreen(val option: ColorThemeOption) : RenleFenEvent
