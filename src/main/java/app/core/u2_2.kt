package app.core

/** The source of the upgrade screens' subscription items (getSubscriptionUiItems): the premium state's products. */
typealias u2_2 = YearlyTrialProductLookup
