package app.core

import app.billing2.FreePremiumStatus
import app.main.screen.MainNavigation
import app.settings.SettingsStore
import com.dorbenor.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The newsletter prompt (Me screen, onboarding, the sleep screen's overlay) shows only while its rules all hold. */
@RunWith(RobolectricTestRunner::class)
class MailingPromptCheckerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun nav(tab: Int, id: Int) = PremiumNavState(FreePremiumStatus(emptySet()), tab, false, 0, MainNavigation(id, false))

    @Test
    fun thePromptFollowsLanguageDismissalTabAndScreen() = runBlocking {
        val checker = GlobalContext.get().get<MailingPromptChecker>()
        val settings = GlobalContext.get().get<SettingsStore>()

        // Overlay: only from the third tab on, and only on the sleep screen.
        assertEquals(listOf(false, true, false), listOf(nav(1, R.id.navigation_sleep), nav(2, R.id.navigation_sleep), nav(2, R.id.navigation_me)).map { checker.shouldShowPrompt(it) })
        settings.showStayInTheLoopMainScreenOverlay = false
        assertEquals(false, checker.shouldShowPrompt(nav(2, R.id.navigation_sleep)))

        // The e-mail widget: gone once dismissed, while sign-up is still needed.
        assertEquals(true, checker.shouldShowEmailPrompt())
        settings.newsletterWidgetDismissed = true
        assertEquals(listOf(false, true), listOf(checker.shouldShowEmailPrompt(), checker.needsMailingListSignup()))

        // A language the newsletter isn't written in: never.
        RuntimeEnvironment.setQualifiers("it")
        assertEquals(false, checker.needsMailingListSignup())
    }
}
