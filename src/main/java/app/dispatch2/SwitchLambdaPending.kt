// Branches of SwitchLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 3: app/tortavio/LorsaZoPickerFragment.kt (SwitchLambda(this, 3))
// The imports below were moved from SwitchLambda.kt with these branches; the others are SwitchLambda.kt's.
package app.dispatch2

import app.resources.StringResources as Injection
import app.core.OverlayDialogHelper
import lorsazo.PickerDismiss
import lorsazo.PickerResult
import app.tortavio.LorsaZoPickerFragment
import app.tortavio.UpgradeFromOriginAlt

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

