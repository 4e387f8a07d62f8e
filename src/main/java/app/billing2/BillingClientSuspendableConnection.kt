package app.billing2

/** The name PlayStoreBillingDataSource gives to SuspendableBillingConnection (its log tag is this name). */
internal typealias BillingClientSuspendableConnection = SuspendableBillingConnection
