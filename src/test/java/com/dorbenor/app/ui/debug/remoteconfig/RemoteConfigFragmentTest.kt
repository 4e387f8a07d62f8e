/*
 * Hosts the remote-config debug fragment in a plain FragmentActivity and reads its Koin view
 * model's state. The test checks that the defaults list is not empty and is sorted by key. It then
 * clicks the Defaults tab through Compose semantics and checks two things: the selected tab index,
 * and that the first default's key is shown on screen.
 */
package com.dorbenor.app.ui.debug.remoteconfig

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ui.screens.SettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.texts
import testing.nodes

/** The remote-config viewer, with its view model from the app's Koin: the defaults tab lists the XML defaults. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFragmentTest {

    @After
    fun tearDown() {
        // Koin is global, and the app object starts it again in each test.
        stopKoin()
    }

    @Test
    fun theDefaultsTabListsTheDefaultValues() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RemoteConfigFragment()
        // commitNow attaches the fragment right away, so its view and view model exist when the
        // next lines read them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val model = fragment.viewModel.value as SettingsViewModel
        val defaults = model.uiState.defaults
        assertTrue(defaults.isNotEmpty())
        // Each default is a key and value pair, and the keys must already be in sorted order.
        assertEquals(defaults.map { it.first }.sorted(), defaults.map { it.first })

        // The root is read again at each use, so every lookup sees the tree as it stands after the
        // last recomposition.
        val root = { ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
        val tab = nodes(root()).first { "Defaults" in texts(it) && SemanticsActions.OnClick in it.config }
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        // Index 1 is the Defaults tab.
        assertEquals(1, model.uiState.selectedTab.intValue)
        // The assertion message prints every shown text, so a failure shows what the screen held.
        assertTrue(texts(root()).toString(), texts(root()).contains(defaults.first().first))
    }
}
