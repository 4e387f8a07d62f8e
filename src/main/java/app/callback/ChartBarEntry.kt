package app.callback

/** What the FAQ article screen hands its actions to: FaqViewModel. */
interface ChartBarEntry
