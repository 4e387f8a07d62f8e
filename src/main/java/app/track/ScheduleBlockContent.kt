/*
 * Lays out a schedule block and a caller-supplied slot side by side in a ConstraintLayout. Each
 * one is centred vertically on the other, and the two are packed together as one horizontal chain.
 */
package app.track

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.sleep.ui.CircularProgressIndicatorItem
import app.theme3.AppDimens
import com.dorbenor.app.ui.model.DisplayTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

@Composable
internal fun ScheduleBlockContent(
    times: ImmutableList<DisplayTime>,
    timestamp: Long,
    selectedIndex: Int,
    phaseAlphas: PersistentList<Float>,
    progress: CircularProgressIndicatorItem,
    content: @Composable BoxScope.() -> Unit,
) {
    ConstraintLayout {
        // Each reference's vertical constraint names the other one, so their centres line up
        // whichever one is taller. The two spacingSmall margins add up to a gap of twice
        // spacingSmall.
        val (blockRef, contentRef) = createRefs()
        // The times, timestamp, selected index, phase alphas and progress item are passed to the
        // block body unchanged.
        ScheduleBlockBody.Content(
            times,
            timestamp,
            Modifier.constrainAs(blockRef) { centerVerticallyTo(contentRef) },
            selectedIndex,
            phaseAlphas,
            progress,
        )
        // The slot runs in BoxScope, so the caller's content can align itself within this box.
        Box(Modifier.constrainAs(contentRef) { centerVerticallyTo(blockRef) }) {
            content()
        }
        // Places both parts side by side with a gap between them.
        createHorizontalChain(
            blockRef.withChainParams(endMargin = AppDimens.spacingSmall),
            contentRef.withChainParams(startMargin = AppDimens.spacingSmall),
            chainStyle = ChainStyle.Packed,
        )
    }
}
