/*
 * Shows the subscription-expired screen in Compose and logs a screen view. It also attaches a
 * lazily built view model to the activity lifecycle and observes its disposables LiveData with the
 * activity as owner. Updates are therefore delivered only while the activity is started.
 */
package com.dorbenor.app.ui.subscription

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.wakeup.FunctionObserver
import analytics2.AnalyticsTracker
import app.ui.activity.EdgeToEdgeActivity
import app.dispatch2.SwitchLambda as DelegateCallback
import app.tortavio.ScreenFactory
import kotlin.LazyThreadSafetyMode
import app.util3.observeLifecycle
import app.subscription.SubscriptionViewModel
import app.subscription.ExpiredActivityContentLambda
import org.koin.android.ext.android.get

class SubscriptionExpiredActivity : EdgeToEdgeActivity(0) {
    /**
     * Typed as Lazy<*> and cast where it is delegated. No lock is taken, and the first read
     * happens in onCreate.
     */
    @JvmField val viewModelLazy: Lazy<*> = lazy(LazyThreadSafetyMode.NONE, ScreenFactory(this, 6))
    private val viewModel: SubscriptionViewModel by viewModelLazy as Lazy<SubscriptionViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ExpiredActivityContentLambda(this, 0).invoke(currentComposer, 0)
        }

        // Runs on every onCreate, so recreating the activity, for example on rotation, logs the
        // screen again.
        get<AnalyticsTracker>().trackScreen("subscription_expired")

        lifecycle.observeLifecycle(viewModel)

        viewModel.disposables.observe(
            this,
            FunctionObserver(DelegateCallback(this, 18), 0)
        )
    }
}
