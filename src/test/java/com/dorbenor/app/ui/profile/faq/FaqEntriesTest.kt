/*
 * Opens the FAQ through the main activity's nav graph and clicks two entries by their titles in
 * its Compose semantics tree. A page entry must start a view intent for its address, and a text
 * entry must move the graph to the article destination with the entry as its argument.
 */
package com.dorbenor.app.ui.profile.faq

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts

/** The FAQ lists its entries: a text entry opens its article, a page entry opens the page. */
@RunWith(RobolectricTestRunner::class)
class FaqEntriesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theEntriesOpenTheirArticleOrPage() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_faq)
        shadowOf(Looper.getMainLooper()).idle()
        val faq = host.childFragmentManager.primaryNavigationFragment!!
        // Re-reads the Compose root on each call, lays it out so the semantics tree matches what
        // is composed, clicks the first clickable node whose texts include the localized title,
        // and idles the looper so the click's result is done.
        fun tap(title: Int) {
            val root = (faq.requireView() as ComposeView).getChildAt(0) as RootForTest
            root.measureAndLayoutForTest()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsActions.OnClick) != null && activity.getString(title) in texts(it) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(FaqItem.PRIVACY.title)
        // Robolectric's nextStartedActivity returns the intent started by the click and removes it
        // from the queue; a null here fails on the next line.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://app-site.example/privacy-policy", page.dataString)

        tap(FaqItem.PHONE_DISTANCE.title)
        // The article entry stays inside the app: the current destination is the item screen, and
        // its arguments carry the FaqItem under "faqItem".
        assertEquals(R.id.navigation_faq_item, host.navController.currentDestination!!.id)
        assertEquals(FaqItem.PHONE_DISTANCE, host.navController.currentBackStackEntry!!.arguments!!.getSerializable("faqItem"))
    }
}
