/*
 * A pending tone change carrying the chosen item and whether it is silent.
 */
package app.screens

import com.dorbenor.app.model.ToneSettingsItem

data class ToneAnswer(val item: ToneSettingsItem, val silent: Boolean) : PendingToneChange()
