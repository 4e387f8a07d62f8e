package com.dorbenor.app.ui.sounds

/** Opens the alarm sounds settings. */
object ToAlarms : SoundsRoute()

/** Opens the sleep aids on the Originals category, where soundscapes are created. */
object ToCreateSoundscapes : SoundsRoute()

/** Opens the gentle awakening settings. */
object ToGentleAwakening : SoundsRoute()

/** Leaves the sounds screen. */
object NavigateBack : SoundsRoute()
