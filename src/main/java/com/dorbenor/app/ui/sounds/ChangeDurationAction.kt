/*
 * A sounds route carrying a single OptionType.
 */
package com.dorbenor.app.ui.sounds

import com.dorbenor.app.ui.profile.options.OptionType

data class ChangeDuration(
    val optionType: OptionType,
) : SoundsRoute()
