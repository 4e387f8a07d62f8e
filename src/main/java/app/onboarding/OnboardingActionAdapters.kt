package app.onboarding

import android.app.Activity
import app.core.PlayServicesUpdater

// The names that OnboardingActionHandler calls, handed on to the classes that carry them out.

/** Opens the Play services update in the store (the onboarding's Updater event). */
internal fun PlayServicesUpdater.start(activity: Activity) = openPlayServicesUpdate(activity)
