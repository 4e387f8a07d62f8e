/*
 * A pending tone change that carries the finally chosen settings item.
 */
package app.screens

import com.dorbenor.app.model.ToneSettingsItem

data class FinalSelection(val item: ToneSettingsItem) : PendingToneChange()
