package app.holder

import androidx.compose.runtime.ProvidableCompositionLocal

/** A composition local that values can be provided for, of any value type. */
typealias a0_2 = ProvidableCompositionLocal<*>
