package com.dorbenor.app.ui.log

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dorbenor.app.R
import com.dorbenor.app.widget.AnimatedOptionsSelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.log.ui.LogViewModel as LogCommonStateRepository

/**
 * The Log tab (navigation_log): its selector lists the periods, and a tap on one keeps that period in the log
 * screens' shared state, through the screen's view model from the app's Koin.
 */
@RunWith(RobolectricTestRunner::class)
class LogFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPeriodTappedInTheLogTabBecomesTheSharedPeriod() {
        // The home tab's sleep screen, MainActivity's start destination, waits on a view model that is not built yet, so
        // the Log tab's fragment is hosted by a plain activity here; its view model still comes from the app's Koin.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val selector = fragment.requireView().requireViewById<AnimatedOptionsSelector>(R.id.logPeriodSelector)
        assertEquals(LogPeriod.entries.size, selector.childCount)

        selector.getChildAt(LogPeriod.YEAR.ordinal).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LogPeriod.YEAR, GlobalContext.get().get<LogCommonStateRepository>().periodState.value!!.period)
    }
}
