/*
 * A callable reference to the SleepYellow member of AppColors.
 */
package app.track

import app.theme3.AppColors

val SleepYellowProperty = AppColors::SleepYellow
