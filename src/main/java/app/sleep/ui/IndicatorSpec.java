/*
 * Describes an indicator through five getters: constraint set, text style, colors, stroke width
 * and track width.
 */
package app.sleep.ui;

import androidx.constraintlayout.compose.q_2;

import app.compose.color.TextStyleSpec;
import app.theme3.WidgetColors;

public interface IndicatorSpec {
	q_2 getConstraintSet();

	TextStyleSpec getTextStyle();

	WidgetColors getColors();

	float getStrokeWidth();

	float getTrackWidth();
}
