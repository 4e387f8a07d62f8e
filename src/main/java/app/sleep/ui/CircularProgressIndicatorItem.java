/*
 * Value object pairing an end angle with a packed color; equality, hashing and the text form all
 * treat the start angle as 0.
 */
package app.sleep.ui;

import app.compose.graphics.ComposeColor;
import app.ui.select.LongBox;
import app.ui.select.LongBoxValue;

import kotlin.collections.unsigned.a_2;

public final class CircularProgressIndicatorItem {

	public final float endAngle;
	public final long color;

	public CircularProgressIndicatorItem(float endAngle, long color) {
		this.endAngle = endAngle;
		this.color = color;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CircularProgressIndicatorItem)) {
			return false;
		}
		CircularProgressIndicatorItem item = (CircularProgressIndicatorItem) other;
		float startAngle1 = 0.0f;
		float startAngle2 = 0.0f;
		if (Float.compare(startAngle1, startAngle2) != 0) {
			return false;
		}
		// Float.compare makes NaN equal NaN and 0.0f differ from -0.0f, unlike ==.
		if (Float.compare(endAngle, item.endAngle) != 0) {
			return false;
		}
		// Colors compare through ComposeColor.areEqual, so two items with end 90f and the same
		// color are equal.
		return ComposeColor.areEqual(color, item.color);
	}

	@Override
	public final int hashCode() {
		float zero = 0.0f;
		int result = Float.hashCode(zero);
		result = a_2.b(result * 31, endAngle, 31);
		int colorIndex = ComposeColor.stable;
		LongBoxValue longBoxValue = LongBox.instance;
		// Long.hashCode folds the color's high and low 32 bits together before adding them to the
		// angle part.
		return Long.hashCode(color) + result;
	}

	@Override
	public final String toString() {
		float zero = 0.0f;
		String colorString = ComposeColor.format(color);
		return "CircularProgressIndicatorItem(start=" + zero + ", end=" + endAngle + ", color=" + colorString + ")";
	}
}
