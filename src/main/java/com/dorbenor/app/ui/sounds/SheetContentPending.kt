// Branches of SheetContent whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles.
//   kinds 7 and 9 (the referral sheets): app/main/screen/MainActionHandler.kt (SheetOverlay7, SheetOverlay9). Their
//       creator is in the start set; kind 7 waits on app/ui/onboarding/ReferralFragment.kt (+ ReferralViewModel,
//       FragmentContent), kind 9 on app/compose/ReferralFragment.kt (+ ReferralScreenKt, ScreenContent and the kinds it
//       creates: ViewModelLazyFactory 14, ScreenFactory 11, app.screens.LambdaDispatcher 5), which do not compile yet.
package com.dorbenor.app.ui.sounds

        7 -> app.ui.onboarding.ReferralFragment()
        9 -> app.compose.ReferralFragment()
