/*
 * Returns a value chosen by kind: a zero float, a random UUID, a newly configured Paint, or Unit.
 */
package androidx.compose.foundation.text.selection;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class y_2 implements Function0 {
    public final int a;

    public y_2(int switchIndex) {
        this.a = switchIndex;
    }

    @Override
    public final Object invoke() {
        int switchIndex = this.a;
        return switch (switchIndex) {
            case 11 -> Float.valueOf(0.0f);
            // A new UUID object is generated on every call, so no two calls share one.
            case 16 -> UUID.randomUUID();
            case 23 -> {
                // A new Paint is built on each call, so one caller changing it does not affect
                // another.
                Paint paint = new Paint();
                paint.setColor(-65281);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setTextSize(28.0f);
                paint.setTypeface(Typeface.MONOSPACE);
                yield paint;
            }
            case 25 -> Unit.INSTANCE;
            // Any other index yields Unit, the same as case 25.
            default -> Unit.INSTANCE;
        };
    }
}
