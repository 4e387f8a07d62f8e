package app.subscription

/** The fixed gaps (dp) of the subscription-expired dialog, not taken from the theme's dimensions. */
object SubscriptionSpacing {
    /** Between the title and the subtitle. */
    @JvmField
    val beforeSubtitle: Float = 16f

    /** Between the subtitle and the buttons. */
    @JvmField
    val beforeButtons: Float = 32f
}
