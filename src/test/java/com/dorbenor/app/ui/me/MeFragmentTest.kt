package com.dorbenor.app.ui.me

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.alarm4.InsightsStore
import app.alarm4.MailingListRepository
import app.settings.SettingsStore
import androidx.navigation.fragment.NavHostFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.assertStoredAsTheEmail
import testing.await
import testing.reviveComposeMainDispatcher
import testing.nodes
import testing.textColor
import testing.texts
import java.io.File

/**
 * The Me tab's help rows open the FAQ and the how-to-use guide; its insights list each article by category and title, and
 * their "more" opens the insights list; its newsletter
 * card shows until its close button dismisses it for good, and an address signed up on it is stored as the e-mail. Its header greets the person by the stored name; its texts read light on the app's dark window.
 */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theHelpAndInsightsRowsOpenTheirScreens() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A stored article: Me's insights list it by its category and its title.
        File(activity.filesDir, "insights.json").writeText("""[{"title":"Naps and night sleep","heroImageName":"h","category":"Lifestyle",""" +
            """"hexString":"a1","analyticsTag":"naps","new":true,"websiteUrlString":"","content":[]}]""")
        runBlocking { GlobalContext.get().get<InsightsStore>().loadInsights() }
        // The name that onboarding's name page stores in the signed-in user's mailing document.
        runBlocking {
            val uid = FirebaseAuth.getInstance().signInAnonymously().await().user!!.uid
            GlobalContext.get().get<MailingListRepository>().updateMailingListName(uid, "Dana")
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val nav = host.navController
        nav.navigate(R.id.navigation_me)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as MeFragment
        val viewModel = fragment.viewModel.value
        await { viewModel.uiStateHolder.insights.value.isNotEmpty() }
        val me = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
        me.measureAndLayoutForTest()
        assertTrue(texts(me.semanticsOwner.unmergedRootSemanticsNode).containsAll(listOf("Lifestyle", "Naps and night sleep")))
        // The header greets the person by that name.
        await { "Hi, Dana" in texts(me.semanticsOwner.unmergedRootSemanticsNode) }
        // The page reads light on the dark window that shows under it (and around the bar's round button).
        assertTrue(textColor(nodes(me.semanticsOwner.unmergedRootSemanticsNode).last { texts(it) == listOf("Naps and night sleep") }).luminance() > 0.5f)
        assertTrue(Color((activity.window.decorView.background as ColorDrawable).color).luminance() < 0.1f)
        val help = viewModel.uiStateHolder.help.value

        fun opened(tap: () -> Unit): Int {
            tap()
            shadowOf(Looper.getMainLooper()).idle()
            val id = nav.currentDestination!!.id
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            return id
        }
        assertEquals(R.id.navigation_faq, opened { viewModel.onHelpItemClick(help.first { it.titleRes == R.string.faq_title }) })
        assertEquals(R.id.navigation_how_to_use, opened { viewModel.onHelpItemClick(help.first { it.titleRes == R.string.how_to_use_title }) })
        assertEquals(R.id.navigation_insights, opened { viewModel.onInsightsMoreClicked() })
    }

    @Test
    fun theNewsletterWidgetShowsUntilItIsDismissed() {
        val (activity, fragment) = openMeWithItsNewsletterCard()
        val showWidget = fragment.viewModel.value.uiStateHolder.showMailingWidget

        val compose = fragment.requireView() as ComposeView
        (compose.getChildAt(0) as RootForTest).measureAndLayoutForTest()
        val root = (compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val sections = root.children.single().children
        val card = sections.indexOfFirst { activity.getString(R.string.mailing_sheet_title) in texts(it) }
        assertTrue(card >= 0)
        // The close button follows the card's texts.
        val close = sections.drop(card + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, showWidget.value)
        assertTrue(GlobalContext.get().get<SettingsStore>().newsletterWidgetDismissed)
    }

    @Test
    fun anAddressSignedUpOnTheNewsletterCardIsStoredAsTheEmail() {
        val (_, fragment) = openMeWithItsNewsletterCard()
        val compose = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
        val field = { nodes(compose.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { SemanticsActions.SetText in it.config } }
        await { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("sleeper@example.com"))
        shadowOf(Looper.getMainLooper()).idle()
        // The card's submit button follows its field.
        val all = nodes(compose.semanticsOwner.unmergedRootSemanticsNode)
        all.drop(all.indexOfFirst { SemanticsActions.SetText in it.config } + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertStoredAsTheEmail("sleeper@example.com")
    }

    /** The app on its Me tab, once the newsletter card shows. */
    private fun openMeWithItsNewsletterCard(): Pair<MainActivity, MeFragment> {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_me)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as MeFragment
        await { fragment.viewModel.value.uiStateHolder.showMailingWidget.value }
        return activity to fragment
    }
}
