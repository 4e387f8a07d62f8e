package h0

import androidx.compose.foundation.interaction.MutableInteractionSource

/** Compose foundation's MutableInteractionSource, under the short name that the composable bodies use. */
typealias l_2 = MutableInteractionSource
