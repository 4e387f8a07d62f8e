package com.dorbenor.app.model

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.dorbenor.app.R

/**
 * The kinds a dream journal entry can be tagged with. An entry stores its kinds as a bit map
 * (dreamTypesBitMap) in which each kind owns the bit [bitIndex]; chips show [titleRes] in [color].
 */
enum class DreamType(@StringRes val titleRes: Int, private val argb: Long) {
    Lucid(R.string.dream_type_lucid, 0xFF3F6FD8),
    Vivid(R.string.dream_type_vivid, 0xFF2E9E6B),
    Recurring(R.string.dream_type_recurring, 0xFFB5781F),
    Nightmare(R.string.dream_type_nightmare, 0xFFB23A48);

    val bitIndex: Int
        get() = ordinal

    fun color(): Color = Color(argb)
}
