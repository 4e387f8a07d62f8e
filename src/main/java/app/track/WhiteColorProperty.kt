/*
 * A callable reference to the white member of AppColors.
 */
package app.track

import app.theme3.AppColors

val WhiteColorProperty = AppColors::white
