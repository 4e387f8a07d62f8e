package com.dorbenor.app.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorbenor.app.R

/** The tabs of the main bottom bar (app.ui.main.BottomBar), in the order shown. */
enum class MainBottomTabItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    HOME(R.string.tab_home, R.drawable.ic_tab_home),
    TRACK(R.string.tab_track, R.drawable.ic_tab_track),
    TRENDS(R.string.tab_trends, R.drawable.ic_tab_trends),
    PROFILE(R.string.tab_profile, R.drawable.ic_tab_profile),
}
