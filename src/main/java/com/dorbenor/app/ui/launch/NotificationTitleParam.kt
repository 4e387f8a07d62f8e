package com.dorbenor.app.ui.launch

import analytics2.AnalyticsTracker
import android.os.Bundle
import app.gesture.UiActionLambda

/** Writes the bedtime notification's title (a string resource id, or null) into params: UiActionLambda kind 7. */
fun AnalyticsTracker.putNotificationTitle(params: Bundle, titleRes: Int?) {
    UiActionLambda(7, titleRes, this).invoke(params)
}
