package com.dorbenor.app.ui.log

import androidx.annotation.StringRes
import com.dorbenor.app.R

/**
 * The span the log screen shows; LogFragment's selector lists the entries in this order.
 */
enum class LogPeriod(@StringRes val labelRes: Int) {
    WEEK(R.string.log_period_week),
    MONTH(R.string.log_period_month),
    YEAR(R.string.log_period_year),
}
