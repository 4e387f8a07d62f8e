package app.billing2

/**
 * Where the store's products and purchases come from; PlayStoreBillingDataSource, on the real
 * billing library, is the app's one.
 */
interface BillingDataSource
