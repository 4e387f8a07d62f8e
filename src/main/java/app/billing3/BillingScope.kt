package app.billing3

import app.billing2.AnalyticsSink

/**
 * Reports purchase results to analytics: cancellations and billing errors are tracked, as
 * ActionHandler's kind 13 does with each result.
 */
class BillingScope(val analytics: AnalyticsSink)
