// Branches of SwitchLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 3: app/tortavio/LorsaZoPickerFragment.kt (SwitchLambda(this, 3))
// Kind 17: app/referral/ReferralAlertFragment.kt (SwitchLambda(this, 17))
// Kind 18: com/dorbenor/app/ui/subscription/SubscriptionExpiredActivity.kt (DelegateCallback(this, 18))
// Kind 19: com/dorbenor/app/ui/subscription/SubscriptionSuccessActivity.kt (DelegateCallback(this, 19))
// The imports below were moved from SwitchLambda.kt with these branches; the others are SwitchLambda.kt's.
package app.dispatch2

import com.dorbenor.app.ui.subscription.SubscriptionExpiredActivity
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity
import app.resources.StringResources as Injection
import events.DismissEvent
import app.events.RenleFenEvent
import app.theme2.ExpiredResubscribe
import app.core.OverlayDialogHelper
import app.referral.ContentBase
import app.referral.ReferralAlertDismiss as ReferralAlertClose
import app.referral.ReferralAlertFragment
import app.referral.ReferralLink
import app.link.shareAppInstanceInvite
import lorsazo.PickerDismiss
import lorsazo.PickerResult
import app.tortavio.LorsaZoPickerFragment
import app.tortavio.UpgradeFromOriginAlt
import app.subscription.SubscriptionDefaults

            18 -> {
                val this_ = receiver as SubscriptionExpiredActivity;
                val event = current as RenleFenEvent;
                // A dismiss closes the screen. Only the SubscriptionDefaults event opens the
                // resubscribe overlay, and every other event is ignored.
                if (event == DismissEvent) {
                    this_.finish()
                } else {
                    if (event == SubscriptionDefaults.instance) {
                        (Injection.scopeOf(this_).get(OverlayDialogHelper::class, null, null) as OverlayDialogHelper)
                            .showOverlay(
                                this_,
                                ExpiredResubscribe.INSTANCE
                            )
                    }
                }
                return Unit
            }

            17 -> {
                val this_ = receiver as ReferralAlertFragment;
                val action = current as ContentBase;
                if (action == ReferralAlertClose) {
                    this_.dismissAllowingStateLoss()
                } else {
                    // Any action other than close or ReferralLink throws instead of being ignored.
                    if (action !is ReferralLink) {
                        throw NoWhenBranchMatchedException()
                    }
                    this_.shareAppInstanceInvite(action.text, action.appId)
                    this_.dismissAllowingStateLoss()
                }
                return Unit
            }

            19 -> {
                val this_ = receiver as SubscriptionSuccessActivity;
                val event = current as RenleFenEvent;
                // Only a dismiss event has an effect here; every other event is ignored.
                if (event is DismissEvent) {
                    this_.finish()
                }
                return Unit
            }

            3 -> {
                val this_ = receiver as LorsaZoPickerFragment;
                val result = current as PickerResult
                // An upgrade shows the purchase overlay with the result's origin but leaves the
                // picker open. Other results are ignored.
                if (result == PickerDismiss) {
                    this_.dismissAllowingStateLoss()
                } else if (result is UpgradeFromOriginAlt) {
                    val injector222 =
                        Injection.scopeOf(this_).get(OverlayDialogHelper::class, null, null) as OverlayDialogHelper
                    val arg0222 = this_.requireActivity()
                    val purchaseOrigin = result.purchaseOrigin;
                    injector222.showOverlay(arg0222, purchaseOrigin)
                }
                return Unit
            }

