// Branches of ViewModelInitializer for kinds no file creates; kept out of the build (not-built.txt)
package app.inject

import app.di.MapExtensions
import app.home.NotificationPermissionFragment
import app.home.NotificationPermissionViewModel
import app.home.ServiceProvider
import app.resources.StringResources

            /**
             * Kind 1 resolves NotificationPermissionViewModel. The store comes from the owner
             * activity, not from the fragment. The creation extras and the scope still come from
             * the fragment.
             */
            1 -> {
                val host = fragment as NotificationPermissionFragment
                // function must be a ServiceProvider, and the cast throws for anything else. Its
                // owner supplies only the viewModelStore.
                val activity = (function as ServiceProvider).owner
                return MapExtensions.resolveViewModel(
                    NotificationPermissionViewModel::class,
                    activity.viewModelStore,
                    null,
                    host.defaultViewModelCreationExtras,
                    null,
                    StringResources.scopeOf(host),
                    null
                )
            }
