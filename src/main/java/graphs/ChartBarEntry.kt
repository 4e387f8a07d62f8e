package graphs

/** The type that app.access.AccessibilityCallback extends; it declares no members. */
interface ChartBarEntry
