package app.billing2

/**
 * What the billing data source reports: purchase outcomes, query results and the state of one
 * product. FeaturesSupportCheck (Java) extends it too, so it stays an open abstract class.
 */
abstract class PurchaseResult
