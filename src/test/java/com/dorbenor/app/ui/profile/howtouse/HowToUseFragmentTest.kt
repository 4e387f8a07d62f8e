/*
 * Shows the how-to-use guide and the FAQ, each in its own bare activity, and checks through their
 * Compose semantics trees that they show their titles and the first step, with every text drawn
 * light. The class replaces the app's Application with the plain Android one, so Koin is started
 * here by hand with the app's module and stopped in a finally block.
 */
package com.dorbenor.app.ui.profile.howtouse

import android.app.Application
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.AppModule
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.faq.FaqFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import testing.nodes
import testing.textColor
import testing.texts

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HowToUseFragmentTest {

    /**
     * Builds a new activity on each call, adds the fragment to its content, idles the main looper
     * so the Compose content is built, checks the text colors and returns every text in the tree.
     */
    private fun shownTexts(fragment: Fragment): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Every text reads light on the dark page.
        assertTrue(nodes(root).filter { SemanticsProperties.Text in it.config }.all { textColor(it).luminance() > 0.5f })
        return texts(root)
    }

    /** The help screens reached from the Me tab show under the app's Koin, light on the dark page: the guide's steps and the FAQ's title. */
    @Test
    fun helpScreensShowTheirContent() {
        val context = RuntimeEnvironment.getApplication()
        // Started here because the plain Application does not start it; the finally block stops it
        // even when an assertion fails, so the next test can start Koin again.
        startKoin { androidContext(context); modules(AppModule.module) }
        try {
            val guide = shownTexts(HowToUseFragment())
            // The list of shown texts is the failure message, so a failed check prints what was on
            // screen.
            assertTrue(guide.toString(), guide.contains(context.getString(R.string.how_to_use_title)))
            // Uses endsWith rather than equality, so a shown step may carry text before the step
            // string.
            assertTrue(guide.toString(), guide.any { it.endsWith(context.getString(R.string.how_to_use_step_1)) })
            val faq = shownTexts(FaqFragment())
            assertTrue(faq.toString(), faq.contains(context.getString(R.string.faq_title)))
        } finally {
            stopKoin()
        }
    }
}
