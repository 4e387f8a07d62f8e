/*
 * Mode 0 composes FractionLayout with the stored fraction; other modes turn an offset and a size
 * into a packed ChartOffsetValue. The (int, float) constructor always selects mode 0.
 */
package app.sleep.ui;

import app.chart.ChartOffset;
import app.chart.ChartOffsetValue;
import app.chart.ChartSize;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.math.MathUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {

	public final int mode;
	public final float fraction;

	public LayoutLambda(float fraction, int mode, byte unused) {
		this.mode = mode;
		this.fraction = fraction;
	}

	public LayoutLambda(int unused, float fraction) {
		this.mode = 0;
		this.fraction = fraction;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (mode) {
			case 0: {
				Composer composer = (Composer) p1;
				((Integer) p2).intValue();
				int flags = ComposerUpdater.updateChangedFlags(1);
				SleepComponentsKt.FractionLayout(fraction, composer, flags);
				return Unit.INSTANCE;
			}
			case 1: {
				// Horizontal offset centred on the fraction, clamped to the available space
				ChartOffset offset = (ChartOffset) p1;
				ChartSize size = (ChartSize) p2;
				// E.g. height 200 and fraction 0.5 give scaled 100; an upper half of 40 gives half
				// 20, x 80 and limit 160, so x stays 80.
				int scaled = MathUtils.roundToInt(ChartSize.height(size.value) * fraction);
				int half = (int) ((offset.value >> 32)) / 2;
				int x = scaled - half;
				int limit = ChartSize.height(size.value) - (int) ((offset.value >> 32));
				// The upper clamp runs first, so when the offset is larger than the height the
				// negative limit is replaced by the zero clamp.
				if (x > limit) {
					x = limit;
				}
				if (x < 0) {
					x = 0;
				}
				long value = ((long) x << 32) | (long) 0 & (long) 0xFFFFFFFF;
				return new ChartOffsetValue(value);
			}
			default: {
				// Vertical offset centred on the fraction
				ChartOffset offset = (ChartOffset) p1;
				ChartSize size = (ChartSize) p2;
				// Unclamped: width 100, fraction 0.25 and lower half 60 give y = 25 - 30 = -5.
				int y = MathUtils.roundToInt(ChartSize.width(size.value) * fraction) - (int) ((offset.value & 0xFFFFFFFFL)) / 2;
				// The mask keeps a negative y from sign-extending into the upper 32 bits.
				long value = ((long) 0 << 32) | (long) y & 0xFFFFFFFFL;
				return new ChartOffsetValue(value);
			}
		}
	}
}
