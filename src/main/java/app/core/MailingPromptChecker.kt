/*
 * Decides whether mailing-list signup prompts should appear. Every check first requires the UI
 * language to be in SUPPORTED_LANGUAGES, then asks the repository for a stored email. A non-blank
 * email suppresses every prompt. shouldShowPrompt additionally needs the overlay setting on, a tab
 * index of at least 2 and the sleep screen. shouldShowEmailPrompt additionally needs the
 * newsletter widget not dismissed.
 */
package app.core

import app.alarm4.MailingListRepository
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.resources.ResourceProvider
import com.dorbenor.app.R

class MailingPromptChecker(
    private val resources: ResourceProvider,
    private val settings: SleepSoundSource,
    private val firestoreRepository: MailingListRepository,
) {
    companion object {
        val SUPPORTED_LANGUAGES = setOf("en", "de", "pt", "uk", "fr", "es", "ko", "ja")
    }

    /**
     * Language and setting are checked before the suspending email lookup, and tab and screen
     * after it. For example, tabIndex 1 returns false only after the lookup has run.
     */
    suspend fun shouldShowPrompt(
        premiumNavState: PremiumNavState,
    ): Boolean {
        if (!isLanguageSupported()) return false
        if (!(settings as SettingsStore).showStayInTheLoopMainScreenOverlay) return false
        if (hasMailingListEmail()) return false
        if (premiumNavState.tabIndex < 2) return false
        if (premiumNavState.mainNavigation.id != R.id.navigation_sleep) return false // not on the sleep screen
        return true
    }

    fun isLanguageSupported(): Boolean {
        // Only the language part of the locale is compared, so a regional variant still matches
        // its base code.
        val currentLanguage = resources.getLocale().language

        return SUPPORTED_LANGUAGES.contains(currentLanguage)
    }

    suspend fun hasMailingListEmail(): Boolean {
        // A missing mailing list, a null email or a blank email all count as no email.
        val email = firestoreRepository.getMailingListOnce()?.email
        return !email.isNullOrBlank()
    }

    suspend fun needsMailingListSignup(): Boolean {
        if (!isLanguageSupported()) return false

        return !hasMailingListEmail()
    }

    suspend fun shouldShowEmailPrompt(): Boolean {
        if (!isLanguageSupported()) return false

        if (hasMailingListEmail()) return false
        if ((settings as SettingsStore).newsletterWidgetDismissed) return false

        return true
    }
}
