package com.dorbenor.app.ui.onboarding

/** Where onboarding was opened from: the app's first start or the settings screen. */
enum class OnboardingSource {
    APP_FIRST_START,
    Settings,
}
