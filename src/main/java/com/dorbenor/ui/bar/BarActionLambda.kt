package com.dorbenor.ui.bar

import androidx.compose.runtime.Composable
import app.me.BetaTesterSection

// Composable content selected by type, all driven by the same click handler
class BarActionLambda(val type: Int, val onClick: () -> Unit) : @Composable () -> Unit {
    /**
     * type picks the content; a type without a branch here (BarActionLambdaUnused holds the others)
     * throws. Types 0 and 1 render the same thing.
     */
    @Composable
    override fun invoke() {
        when (type) {
            0, 1 -> ActionBarButtons.BackButton(onClick)
            8 -> BetaTesterSection(onClick)
            else -> throw IllegalArgumentException("No branch for kind $type")
        }
    }
}
