/*
 * Shows the upgrade-success screen in Compose and logs a screen view. The view model's first read
 * in onCreate builds it, and its disposables LiveData is observed before content is set. The
 * companion turns the launching intent's SuccessType extra into Koin parameters, falling back to
 * SuccessType.Default when no value is present.
 */
package com.dorbenor.app.ui.subscription

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.wakeup.FunctionObserver
import analytics2.AnalyticsTracker
import java.io.Serializable
import app.ui.activity.EdgeToEdgeActivity
import app.dispatch2.SwitchLambda as DelegateCallback
import app.logs.ViewModelLazyFactory
import app.tortavio.LambdaDispatcher
import kotlin.LazyThreadSafetyMode
import app.subscription.SuccessViewModel
import app.subscription.SuccessActivityContentLambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder as Config
import org.koin.core.parameter.parametersOf

class SubscriptionSuccessActivity : EdgeToEdgeActivity(0) {

    @JvmField
    val viewModelLazy: Lazy<SuccessViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(8, this, LambdaDispatcher(this, 7))
    ) as Lazy<SuccessViewModel>

    private val viewModel: SuccessViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the activity as owner, this observer receives updates only while the activity is
        // started, and it is removed on destroy.
        viewModel.disposables.observe(this, FunctionObserver(DelegateCallback(this, 19), 0.toShort()))
        setContent { SuccessActivityContentLambda(this, 0).invoke(currentComposer, 0) }
        // Logged on every onCreate, including each recreation.
        get<AnalyticsTracker>().trackScreen("upgrade_success")
    }

    companion object {
        /**
         * Returns parameters holding exactly one value, because the elvis fallback below leaves it
         * non-null.
         */
        fun resolveSuccessState(activity: SubscriptionSuccessActivity): Config {
            val bundle = activity.intent.extras
            val rawSuccessType = if (bundle != null) {
                // TIRAMISU is API 33, where the class-checked overload is used. The class passed
                // is Serializable, so any serializable value passes the check, not only a
                // SuccessType.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("SuccessType", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("SuccessType")
                }
            } else null
            // Example: an intent with no extras gives a null bundle, so rawSuccessType is null,
            // and a bundle without the key also gives null. Both cases resolve to
            // SuccessType.Default.
            val resolvedType = rawSuccessType ?: SuccessType.Default
            return parametersOf(resolvedType)
        }
    }
}
