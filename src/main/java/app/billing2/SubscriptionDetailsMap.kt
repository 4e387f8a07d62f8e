package app.billing2

import com.dorbenor.app.billing.SubscriptionKey

/** Product details of each offered subscription, by its key. */
typealias SubscriptionDetailsMap = Map<SubscriptionKey, SubscriptionDetails>
