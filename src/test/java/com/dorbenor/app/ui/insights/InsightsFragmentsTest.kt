package com.dorbenor.app.ui.insights

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.insights.InsightArticleViewModel
import app.insights.InsightsClose
import app.insights2.ArticleDestination
import app.insights2.InsightsViewModel
import androidx.fragment.app.FragmentActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.insights.article.InsightsArticleFragment
import com.dorbenor.app.ui.insights.list.InsightsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The insights list and article, in the app's navigation graph: a card's tap (the article's
 * destination on the list's events) opens the article with its id, whose view model Koin builds from that argument,
 * and the article's close leads back to the list.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsFragmentsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCardOpensItsArticleAndTheArticleClosesBackToTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The app's graph, entered at the insights list (as the Me screen's insights row navigates to it).
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.mobile_navigation)
            .apply { setStartDestination(R.id.navigation_insights) }
        shadowOf(Looper.getMainLooper()).idle()

        val list = host.childFragmentManager.primaryNavigationFragment as InsightsListFragment
        (list.viewModel.value as InsightsViewModel).events.setValue(ArticleDestination("article-7"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.navigation_insights_article, host.navController.currentDestination!!.id)
        val article = host.childFragmentManager.primaryNavigationFragment as InsightsArticleFragment
        val articleViewModel = article.viewModel.value as InsightArticleViewModel
        assertEquals("article-7", articleViewModel.id)

        articleViewModel.retryQueue.setValue(InsightsClose)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_insights, host.navController.currentDestination!!.id)
    }
}
