package app.insights2

/** What the insights list hands its taps to: InsightsViewModel (its references are SoundsActionRef kinds 8 and 9). */
interface InsightsEventHandler
