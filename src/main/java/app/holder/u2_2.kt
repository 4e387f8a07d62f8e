package app.holder

import androidx.compose.runtime.State

/** A State that a composable body reads (collected or animated values), under its short name. */
typealias u2_2 = State<Any?>
