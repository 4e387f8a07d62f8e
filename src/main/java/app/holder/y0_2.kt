package app.holder

import androidx.compose.runtime.MutableState

/** A snapshot state holding any value, under the short name that the compiled bodies cast to. */
typealias y0_2 = MutableState<Any?>
