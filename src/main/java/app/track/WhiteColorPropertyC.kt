/*
 * A callable reference to AppColors' white member, the same target as WhiteColorProperty.
 */
package app.track

import app.theme3.AppColors

val WhiteColorPropertyC = AppColors::white
