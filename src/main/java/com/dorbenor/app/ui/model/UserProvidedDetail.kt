/*
 * Grid cell for a detail the user wrote: its label is the text itself, it spans one column and it
 * has no caption.
 */
package com.dorbenor.app.ui.model

import com.dorbenor.app.R
import app.res.DialogText

data class UserProvidedDetail(
    val content: String
) : GridItemModel() {

    override fun getLabel(): String =
        content

    override fun getSpanCount(): Int =
        1

    override fun getDescriptor(): DialogText? =
        null
}
