/*
 * Shows an insights article as Compose content. onCreateView returns a view hosting
 * InsightsArticleContent. The fragment builds its view model lazily through ViewModelLazyFactory
 * and, once the view exists, feeds the view model's retryQueue into observeEvents.
 */
package com.dorbenor.app.ui.insights.article

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseAudioFragment
import q1.b_2 as ComposableLambdaHolder
import app.ui.screens.EventDispatchObserver
import app.logs.ViewModelLazyFactory
import app.insights.InsightArticleViewModel
import app.insights.InsightsArticleContent
import app.tortavio.ScreenFactory

class InsightsArticleFragment : BaseAudioFragment(0) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = InsightsArticleContent(this, 0)
        return content { ComposableLambdaHolder(584696850, content, true).invoke(currentComposer, 0) }
    }

    /**
     * Unlike the Any? view models in other fragments, this value is non-null Any. It is created
     * unsynchronized on first read.
     */
    @JvmField val viewModel: Lazy<Any> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(3, this, ScreenFactory(this, 1))
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy here creates the view model if nothing read it earlier; a value that is
        // not an InsightArticleViewModel throws ClassCastException. The observer is tagged 17.
        observeEvents((viewModel.value as InsightArticleViewModel).retryQueue, EventDispatchObserver(this, 17))
    }
}
