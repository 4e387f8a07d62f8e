package com.google.firebase.firestore.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The state of the import-from-audio-file screen (ImportScreenContent), held by RecordingViewModel.
 * Each field is read through a cast to its type: b the picked file Uri, c the tone frequency, d the
 * sample rate, e the length, f the last session start, i whether Import is enabled, s the typed tone
 * frequency, t whether an import runs, u the import progress text.
 */
class v_2 {
    val b: MutableState<Any?> = mutableStateOf(null)
    val c: MutableState<Any?> = mutableStateOf(0)
    val d: MutableState<Any?> = mutableStateOf(0)
    val e: MutableState<Any?> = mutableStateOf("")
    val f: MutableState<Any?> = mutableStateOf("")
    val i: MutableState<Any?> = mutableStateOf(false)
    val s: MutableState<Any?> = mutableStateOf("")
    val t: MutableState<Any?> = mutableStateOf(false)
    val u: MutableState<Any?> = mutableStateOf("")
}
