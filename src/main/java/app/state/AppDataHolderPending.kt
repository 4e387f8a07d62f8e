// Branches of AppDataHolder whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Branches of the constructor AppDataHolder(variant):
// else (variant 0): sessionlog/LogListViewModel.kt (creates app.tortavio.LambdaDispatcher kind 24, itself pending)
package app.state

import app.tortavio.LambdaDispatcher
import observable.ObservableList
import app.permission.ui.TrackingPermissionFilter

            else -> {
                first = IndexedProvider(22)
                second = ComposerUpdater.mutableStateOf(false)
                third = ComposerUpdater.derivedStateOf(LambdaDispatcher(this, 24))
            }
