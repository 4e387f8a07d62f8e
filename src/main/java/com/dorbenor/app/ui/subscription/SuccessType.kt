package com.dorbenor.app.ui.subscription

/** Which upgrade success screen SubscriptionSuccessActivity shows, passed as its "SuccessType" extra. */
enum class SuccessType {
    Default,
}
