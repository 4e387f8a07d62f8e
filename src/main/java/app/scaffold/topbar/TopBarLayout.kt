/*
 * Places the top bar's three child groups from measurables (index 0 start, 1 page, 2 end) and
 * records their sizes in TopBarState for the offset and clip callbacks. The end group is handled
 * first, because its largest b becomes navIconWidth. That value is subtracted, together with the
 * rounded titleOffset, from height in the bound used for the start and page groups. The start
 * group sets titleHeight, and with it the header's lower offset limit. A page child tagged
 * screenScaffoldPageTitle sets actionsHeight, and its b is taken out of the height left for the
 * other page children.
 */
package app.scaffold.topbar

import androidx.compose.ui.layout.d1
import androidx.compose.ui.layout.b
import androidx.compose.ui.layout.i
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.y
import androidx.compose.ui.util.fastForEach
import kotlin.math.roundToInt

internal class TopBarLayout(
    val measurables: ArrayList<List<Measurable>>,
    val state: TopBarState,
    val constraints: Long,
    val height: Int
   ) : Function1<d1, Unit> {

    override fun invoke(place: d1) {
        val startMeasurables = measurables[0]
        val endMeasurables = measurables[2]
        val pageMeasurables = measurables[1]

        // Measure nav container early
        val endPlaceables = endMeasurables.map {
            it.y(constraints)
        }
        // This is the largest b among the end results, or 0 when the end group is empty.
        state.navIconWidth.intValue =
            endPlaceables.maxByOrNull { it.b }?.b ?: 0
        val navIconWidth = state.navIconWidth.intValue

        // top bar constraints
        val topConstraints = l3.a_2.a(
            constraints, 0, 0, 0,
            height - navIconWidth - state.titleOffset.h().roundToInt(),
            7)

        // measure start parts
        val startPlaceables = startMeasurables.map {
            it.y(topConstraints)
        }
        val titleHeight = startPlaceables.maxByOrNull { it.b }?.b ?: 0
        state.titleHeight.intValue = titleHeight

        // The negated title height becomes the lowest value setHeaderOffset accepts. For example,
        // a title b of 64 lets headerOffset range from -64 to 0.
        state.heightOffsetLimit.value =
            -state.titleHeight.intValue.toFloat()
        state.headerHeight.i(-state.titleHeight.intValue.toFloat())

        // page container max height
        val pageTitle =
            pageMeasurables.singleOrNull { androidx.compose.ui.layout.v_2.i(it) == "screenScaffoldPageTitle" }

        // singleOrNull gives null when no page child, or more than one, carries the tag. In that
        // case actionsHeight is 0 and no title is placed.
        val pageTitlePlaceable = pageTitle?.y(topConstraints)

        state.actionsHeight.intValue = pageTitlePlaceable?.b ?: 0
        // The title's b is subtracted here, and a negative difference is clamped to 0 in
        // pageConstraints.
        val pageMaxHeight = l3.a_2.g(topConstraints) -
                (pageTitlePlaceable?.b ?: 0)

        val pageConstraints = l3.a_2.a(
            topConstraints, 0, 0, 0,
            if (pageMaxHeight < 0) 0 else pageMaxHeight,
            7)

        // The tagged title is excluded here, so it gets its own constraints and is placed
        // separately.
        val pagePlaceables =
            pageMeasurables.filter { androidx.compose.ui.layout.v_2.i(it) != "screenScaffoldPageTitle" }
                .map { measureable ->
                    measureable.y(pageConstraints)
                }


        // draw pages places
        startPlaceables.fastForEach { startPlaceable ->
            place.i(startPlaceable, 0, 0)
        }
        // Page children start directly below the title, at y equal to actionsHeight.
        pagePlaceables.fastForEach { placePlaceable ->
            place.i(placePlaceable,
                0,
                state.actionsHeight.intValue
            )
        }
        if (pageTitlePlaceable != null)
            place.i(pageTitlePlaceable, 0, 0)

        // End children sit navIconWidth above the bottom. For example, height 200 and navIconWidth
        // 56 give y 144.
        endPlaceables.fastForEach { endPlaceable ->
            place.i(endPlaceable, 0,
                height - state.navIconWidth.intValue,
            )
        }
    }

}
