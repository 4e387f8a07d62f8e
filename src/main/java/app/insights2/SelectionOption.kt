/*
 * An insights-list chip: the label it shows and its selected state.
 */
package app.insights2

import app.text.TextRes

interface SelectionOption {
    fun getLabel(): TextRes

    val isSelected: Boolean
}
