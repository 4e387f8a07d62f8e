/*
 * Composes one variant of a bar modifier from untyped arguments, casting the brush, width,
 * modifier, composer and flags to their types. It keeps a d1 float holder, which starts at 1.0f,
 * and a ProgressAnimationJob in the composer's slots. It returns the modifier combined with the
 * holder's value.
 */
package com.dorbenor.ui.bar

import i1.*
import androidx.compose.runtime.Composer
import app.ui.progress.ProgressAnimationJob
import d0.m1_2
import app.holder.d1
import app.holder.m_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier

// Branches of BarComposedModifier for kinds no file creates; kept out of the build (not-built.txt).
// Variant 1 (any variant but 0): animates a float state and applies it to the modifier.
private fun variant1(`$brush`: Any, `$width`: Float, pContainer: Any?, pEtContext: Any?, pSize: Any?): Any? {
        val graphicsLayer = `$brush` as m1_2
        val size = pContainer as Modifier
        val composer = pEtContext as Composer
        pSize as Int
        composer.W(701081544)
        var compositeSlotTable = composer.K()
        val empty = m_2.a
        // A new d1 at 1.0f is made and stored with h0 only when the slot that was read equals
        // m_2.a.
        if (compositeSlotTable === empty) {
            compositeSlotTable = d1(1.0f)
            composer.h0(compositeSlotTable)
        }
        val floatState = compositeSlotTable as d1
        val density = composer.j(LocalDensity) as Density
        val animationProgress = `$width`
        val tResultType = composer.c(animationProgress) or
                composer.f(density) or
                composer.f(graphicsLayer)
        var mutatorMutex = composer.K()
        // The job is rebuilt when any check on the width, density or brush is true, or when the
        // slot holds m_2.a.
        if (tResultType || mutatorMutex === empty) {
            mutatorMutex = ProgressAnimationJob(animationProgress, density, graphicsLayer, floatState, null)
            composer.h0(mutatorMutex)
        }
        b_2.g(graphicsLayer, density, mutatorMutex as Function2<Any?, Any?, Any?>, composer)
        val result = xg.h_2.e(size, floatState.h())
        composer.p(false)
        return result
}
