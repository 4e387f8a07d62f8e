package com.dorbenor.app.ui.onboarding

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.analytics.NotificationPermissionHelper
import app.billing2.BillingConfig
import app.billing2.BillingDataSource
import app.billing2.PlayStoreBillingDataSource
import app.onboarding.OnboardingActionHandler
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingContentLambda
import app.onboarding.OnboardingViewModel
import app.ui.activity.EdgeToEdgeActivity
import app.wakeup.FunctionObserver
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The onboarding pages. LaunchActivity opens it until onboarding is completed, with the extra
 * "extra_onboarding_source" naming where it was opened from. The pages are the view model's
 * Compose pager; what the view model asks for (leave, purchase, redeem, permission) is carried out
 * by OnboardingActionHandler, which also takes the back key.
 */
class OnboardingActivity : EdgeToEdgeActivity(0) {

    // The launching intent must carry the source extra; without it the cast of null throws.
    val viewModel: OnboardingViewModel by viewModel {
        parametersOf(intent.extras?.getSerializable("extra_onboarding_source") as OnboardingSource)
    }

    /** Asks for the notification permission on the notifications page. */
    val backState: Lazy<NotificationPermissionHelper> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing onboarding (Done, or Success after a purchase, both logged as
        // "onboarding_completed") sets the flag that LaunchActivity reads, so it opens only once.
        val handler = OnboardingActionHandler(this, 1)
        viewModel.events.observe(this, FunctionObserver { event: OnboardingEvent ->
            if (event == OnboardingEvent.Done || event == OnboardingEvent.Success) viewModel.appSettings.onboardingCompleted = true
            handler(event)
        })
        onBackPressedDispatcher.addCallback(this) { OnboardingActionHandler(this@OnboardingActivity, 0).invoke(null) }
        // The themed pager of the view model's state (OnboardingContentLambda, kind 0).
        setContent { OnboardingContentLambda(this, 0).invoke(currentComposer, 0) }
    }

    /** Opens the store's purchase dialog for the chosen plan. */
    suspend fun startSubscription(billingConfig: BillingConfig) {
        (get<BillingDataSource>() as PlayStoreBillingDataSource).launchBillingFlow(this, billingConfig)
    }

    /** Reads the store's purchases again, so that an earlier subscription counts. */
    suspend fun restorePurchases() {
        (get<BillingDataSource>() as PlayStoreBillingDataSource).restorePurchases()
    }
}
