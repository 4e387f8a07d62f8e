package com.dorbenor.app.ui.onboarding

/**
 * The onboarding pages in the order they are shown. The content renderer and the view model pick a
 * page's behaviour by ordinal; frame is the number logged for the page and order drives the slide
 * direction between pages.
 */
enum class OnboardingPage(val frame: Int) {
    Intro(0),
    Tracking(1),
    Notifications(2),
    Goals(3),
    Newsletter(4),
    NewsletterEmail(5),
    BedtimeReminder(6),
    Subscribe(7);

    val order: Int get() = frame
}
