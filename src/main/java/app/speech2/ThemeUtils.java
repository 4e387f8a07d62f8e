/*
 * Picks one of five theme resource ids with a random generator whose seed depends only on the
 * current date key.
 */
package app.speech2;

import util.BundleArgs;
import app.collections.ImmutableCollection;
import app.random.SeededRandom;
import app.util4.UiUtilsKt;

import kotlin.collections.CollectionsKt;

import time.Clock2;

public final class ThemeUtils {

    public static final float DPI = 96;
    public static final ImmutableCollection themeResIds;

    static {
        // The ids are fixed literals, and the list holds exactly five of them.
        themeResIds = BundleArgs.immutableListOf(new Integer[]{2131952048, 2131952049, 2131952050, 2131952051, 2131952052});
    }

    public static int randomThemeResId() {
        int key = UiUtilsKt.toDateKey(Clock2.ClockProvider.now().toLocalDate());
        // key >> 31 is 0 for a non-negative key and -1 for a negative one, and it is passed as the
        // second seed argument.
        return ((Number) CollectionsKt.random(themeResIds, new SeededRandom(key, key >> 31))).intValue();
    }
}
