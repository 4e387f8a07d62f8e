package app.track

import app.sleep.ui.CircularProgressIndicatorItem
import kotlinx.collections.immutable.ImmutableCollection

/** A duration progress chart's data: its rings ([values]) and the duration in milliseconds that its label shows. */
class ChartBarEntry(val values: ImmutableCollection<CircularProgressIndicatorItem>, val value: Long)
