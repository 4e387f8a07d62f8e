package com.dorbenor.app.ui.sounds

import androidx.compose.runtime.mutableStateOf

/**
 * What a sound row shows; the row composables overwrite these from their parameters on every
 * composition. [variant] is the row's kind as its creator gives it (3: a selectable sound, 1: a
 * custom sound).
 */
class SoundRowState(val variant: Int) {
    val isLocked = mutableStateOf(false)
    val showSingleSelection = mutableStateOf(false)
    val showMultipleSelection = mutableStateOf(false)
    val isPlaying = mutableStateOf(false)
    val hasBadge = mutableStateOf(false)
    val isEditable = mutableStateOf(false)
    val longPressEnabled = mutableStateOf(false)
    val showMenu = mutableStateOf(false)
}
