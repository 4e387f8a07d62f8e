package app.billing

/** An element of the billing flows that ArrayFactory kind 1 combines; its callers read no member. */
class BillingEntry
