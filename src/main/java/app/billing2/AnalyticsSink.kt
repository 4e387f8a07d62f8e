package app.billing2

/** Where analytics events go; AnalyticsTracker is the app's one implementation. */
interface AnalyticsSink
