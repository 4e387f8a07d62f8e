/*
 * Tests the color themes screen through the main activity's nav graph. The first test opens it
 * from the settings menu's row, lays out its list by hand and clicks a theme that is not the
 * current one, expecting the upgrade sheet and no theme change. The second opens the themes, goes
 * on to another screen and pops back, then checks that the rebuilt list has the fragment's adapter
 * and that the toolbar's button returns to settings.
 */
package com.dorbenor.app.ui.profile.themes

import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.settings.SettingsStore
import app.settings3.ClickableItem
import app.settings3.SettingsGroup
import app.upgrade.UpgradeBottomSheet
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.ui.settings.SettingsFragment
import com.dorbenor.app.ui.settings.SettingsOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsViewModel
import testing.await

/**
 * The settings menu's color themes row opens the themes; unpaid, a tapped theme opens the upgrade sheet and is not applied.
 * Back from another screen, the themes keep their list and back button.
 */
@RunWith(RobolectricTestRunner::class)
class ThemesFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theColorThemesRowOpensTheThemesAndALockedThemeOpensTheUpgradeSheet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SettingsStore>()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_settings)
        shadowOf(Looper.getMainLooper()).idle()

        val menu = (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).viewModelLazy.value as SettingsViewModel
        // A lambda, so each call rereads the menu's current list: the clickable items from every
        // settings group.
        val rows = { menu.state.list.filterIsInstance<SettingsGroup>().flatMap { it.items }.filterIsInstance<ClickableItem>() }
        // The menu list fills in asynchronously, so await waits until a row exists.
        await { rows().isNotEmpty() }
        // single fails unless exactly one row carries COLOR_THEMES.
        menu.onSettingsItemAction(rows().single { it.data == SettingsOption.COLOR_THEMES })
        shadowOf(Looper.getMainLooper()).idle()

        val themes = host.childFragmentManager.primaryNavigationFragment as ThemesFragment
        val list = themes.binding.recyclerView
        // Measures and lays out the list at 1080 by 1920 so that it binds rows and
        // findViewHolderForAdapterPosition can return them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // One row per ColorThemeOption entry.
        assertEquals(ColorThemeOption.entries.size, list.adapter!!.itemCount)
        val before = settings.colorTheme
        // A theme other than the current one, so an applied change would show in colorTheme.
        val tapped = ColorThemeOption.entries.first { it != before }
        // Relies on the adapter listing the themes in ColorThemeOption.entries order.
        val row = list.findViewHolderForAdapterPosition(ColorThemeOption.entries.indexOf(tapped)) as app.themes.ThemeViewHolder
        row.binding.content.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("overlay") as UpgradeBottomSheet
        // The sheet's screenOrigin argument is the tapped theme's name in lower case.
        assertEquals(tapped.name.lowercase(), sheet.requireArguments().getSerializable("screenOrigin"))
        // The stored theme is unchanged after the tap.
        assertEquals(before, settings.colorTheme)
    }

    @Test
    fun afterReturningFromAnotherScreenTheNewListHasItsThemesAndTheBackButtonWorks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_settings)
        host.navController.navigate(R.id.color_themes)
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving for another screen and popping back makes the themes fragment build its view
        // again.
        host.navController.navigate(R.id.preferences_settings)
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        val themes = host.childFragmentManager.primaryNavigationFragment as ThemesFragment
        // The rebuilt RecyclerView must hold the fragment's own themeAdapter instance.
        assertSame(themes.themeAdapter, themes.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter)
        // The toolbar's only ImageButton is taken as its back button; single fails if there is
        // none or more than one.
        val toolbar = themes.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back from the themes lands on the settings screen.
        assertEquals(R.id.navigation_settings, host.navController.currentDestination!!.id)
    }
}
