package app.billing2

/**
 * A feature grant carried in a PremiumStatus's token set (see PriraLorToken).
 */
interface Token
