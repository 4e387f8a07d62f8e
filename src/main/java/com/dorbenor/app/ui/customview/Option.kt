package com.dorbenor.app.ui.customview

/**
 * The two choices of a [Toggle].
 */
enum class Option {
    OptionOne,
    OptionTwo
}
