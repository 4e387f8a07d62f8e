package com.dorbenor.app.ui.model

import com.dorbenor.app.R
import app.res.DialogText

data class UserProvidedDetail(
    val content: String
) : GridItemModel() {

    override val label: String
        get() = content

    override val spanCount: Int
        get() = R.string.writing_create_custom_tag_button_title

    /**
     * User-entered details never carry a descriptor.
     */
    override val descriptor: DialogText?
        get() = null
}
