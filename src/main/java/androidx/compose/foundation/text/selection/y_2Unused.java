// Branches of y_2 for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from y_2.java, with its imports.
package androidx.compose.foundation.text.selection;

import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.material3.c6_2;
import androidx.compose.material3.jb_2;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.q3_2;
import androidx.compose.material3.q6_2;
import androidx.compose.material3.r3_2;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.u4_2;
import androidx.compose.material3.u7_2;

import app.concurrency.CoroutineDispatchers;
import graphics.ComposeColor;
import runtime.ProvidedLocal;
import runtime.StaticLocal;
import runtime.States;
import scheduling.DefaultDispatcher;
import scheduling.SchedulerDispatcher;
import serializers.ElementSerializer;
import serializers.KeyValueSerializer;
import app.types.SerializedListStrategy;
import serializers.TextSerializer;
import theme.ColorTokens;
import theme.ThemeDefaults;
import time.ClockProvider;
import units.Dimension;

import com.dorbenor.app.model.SoundCategory;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Default-value factory keyed by a. Cases that use new return a fresh object on every call; the
 * others return shared values.
 */
public final class y_2Unused implements Function0 {
    /**
     * Branch selector, fixed at construction; invoke reads it on every call, so one instance
     * always yields values of the same kind.
     */
    public final int a;

    public y_2Unused(int switchIndex) {
        this.a = switchIndex;
    }

    @Override
    public final Object invoke() {
        // The index is read once into a local; each case below yields one value as Object, so
        // callers must cast the result to the type that their index produces.
        int switchIndex = this.a;
        return switch (switchIndex) {
            case 0 -> {
                // Reading a static field first forces its declaring class to initialize before the
                // value is returned. The same holds in cases 2, 6, 8, 12, 14 and 17.
                SchedulerDispatcher scheduler = CoroutineDispatchers.scheduler;
                // The same shared dispatcher object comes back on every call, so callers may
                // compare results by identity.
                yield DefaultDispatcher.instance;
            }
            // A fresh d2_2 built with 1L on each call, so two calls never return the same
            // instance.
            case 1 -> new d2_2(1L);
            case 2 -> {
                StaticLocal local = e2_2.a;
                // Yields null, not a default object.
                yield null;
            }
            // A static field returned as is, so every caller of index 3 gets the one shared
            // object.
            case 3 -> c3_2.b;
            case 4 -> androidx.compose.material.d_2.a;
            // Unlike index 4 just above, this builds a new c_2 per call instead of returning a
            // static.
            case 5 -> new androidx.compose.material.c_2();
            case 6 -> {
                float size = androidx.compose.material3.k.a;
                // Only q3_2.a is returned; the float read above is kept in an unused local.
                yield q3_2.a;
            }
            case 7 -> {
                // All colour tokens are read into locals and then passed in constructor order,
                // which q0_2 defines.
                long primary = ColorTokens.primary;
                long onPrimary = ColorTokens.onPrimary;
                long primaryContainer = ColorTokens.primaryContainer;
                long onPrimaryContainer = ColorTokens.onPrimaryContainer;
                long inversePrimary = ColorTokens.inversePrimary;
                long secondary = ColorTokens.secondary;
                long onSecondary = ColorTokens.onSecondary;
                long secondaryContainer = ColorTokens.secondaryContainer;
                long onSecondaryContainer = ColorTokens.onSecondaryContainer;
                long tertiary = ColorTokens.tertiary;
                long onTertiary = ColorTokens.onTertiary;
                long tertiaryContainer = ColorTokens.tertiaryContainer;
                long onTertiaryContainer = ColorTokens.onTertiaryContainer;
                long background = ColorTokens.background;
                long onBackground = ColorTokens.onBackground;
                long surface = ColorTokens.surface;
                long onSurface = ColorTokens.onSurface;
                long surfaceVariant = ColorTokens.surfaceVariant;
                long onSurfaceVariant = ColorTokens.onSurfaceVariant;
                long inverseSurface = ColorTokens.inverseSurface;
                long inverseOnSurface = ColorTokens.inverseOnSurface;
                long error = ColorTokens.error;
                long onError = ColorTokens.onError;
                long errorContainer = ColorTokens.errorContainer;
                long onErrorContainer = ColorTokens.onErrorContainer;
                long outline = ColorTokens.outline;
                long outlineVariant = ColorTokens.outlineVariant;
                long scrim = ColorTokens.scrim;
                long surfaceBright = ColorTokens.surfaceBright;
                long surfaceContainer = ColorTokens.surfaceContainer;
                long surfaceContainerHigh = ColorTokens.surfaceContainerHigh;
                long surfaceContainerHighest = ColorTokens.surfaceContainerHighest;
                long surfaceContainerLow = ColorTokens.surfaceContainerLow;
                long surfaceContainerLowest = ColorTokens.surfaceContainerLowest;
                long surfaceDim = ColorTokens.surfaceDim;
                long primaryFixed = ColorTokens.primaryFixed;
                long primaryFixedDim = ColorTokens.primaryFixedDim;
                long onPrimaryFixed = ColorTokens.onPrimaryFixed;
                long onPrimaryFixedVariant = ColorTokens.onPrimaryFixedVariant;
                long secondaryFixed = ColorTokens.secondaryFixed;
                long secondaryFixedDim = ColorTokens.secondaryFixedDim;
                long onSecondaryFixed = ColorTokens.onSecondaryFixed;
                long onSecondaryFixedVariant = ColorTokens.onSecondaryFixedVariant;
                long tertiaryFixed = ColorTokens.tertiaryFixed;
                long tertiaryFixedDim = ColorTokens.tertiaryFixedDim;
                long onTertiaryFixed = ColorTokens.onTertiaryFixed;
                long onTertiaryFixedVariant = ColorTokens.onTertiaryFixedVariant;
                // Forty-eight arguments from forty-seven tokens: primary is passed a second time,
                // in the slot after onSurfaceVariant, and surfaceDim is passed right after
                // surfaceBright even though it is read after surfaceContainerLowest, so the
                // argument order differs from the read order above.
                yield new androidx.compose.material3.q0_2(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
            }
            case 8 -> {
                ProvidedLocal local = androidx.compose.material3.r0_2.a;
                yield Boolean.TRUE;
            }
            // A new mutable state on every call, so callers never share it.
            case 9 -> States.stateOf(new androidx.compose.ui.text.input.TextFieldValue((String) null, 0L, null, 7, null));
            // As with index 9, a new state object on each call, here starting at false; writes to
            // one never reach another caller's state.
            case 10 -> States.stateOf(Boolean.FALSE);
            case 12 -> {
                androidx.compose.ui.layout.m_2 measurePolicy = InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentSize();
                yield Boolean.TRUE;
            }
            // A new Dimension of 48 per call; index 20 builds a Dimension of 0 the same way.
            case 13 -> new Dimension(48);
            case 14 -> {
                ProvidedLocal local = u4_2.a;
                yield Boolean.FALSE;
            }
            case 15 -> c6_2.a;
            case 17 -> {
                float size = q6_2.a;
                yield r3_2.a;
            }
            // Built anew on each call from the shared default colour and a null second argument,
            // so the result is not cached here.
            case 18 -> androidx.compose.material3.N7_2Kt.n7_2(ComposeColor.defaultValue, null);
            // A new u7_2 with no arguments, made fresh every time.
            case 19 -> new u7_2();
            case 20 -> new Dimension(0);
            // Returns the shared singleton, so every caller of index 21 sees the same theme
            // defaults object.
            case 21 -> ThemeDefaults.instance;
            // All fourteen object arguments are null and only the final int is set, giving a new
            // jb_2 per call.
            case 22 -> new jb_2(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
            // Reads the clock each time, so each call returns the current moment.
            case 24 -> ClockProvider.current.now();
            // A new serializer per call: keys use SoundCategory's companion serializer, values use
            // a list strategy over ElementSerializer with the same second argument 1 as index 28.
            case 26 -> new KeyValueSerializer(SoundCategory.Companion.serializer(), new SerializedListStrategy(ElementSerializer.instance, 1));
            // The companion's serializer is returned directly, without the key-value wrapping that
            // index 26 adds.
            case 27 -> SoundCategory.Companion.serializer();
            // A new list strategy over TextSerializer on each call, built like the value strategy
            // in index 26 but with a different element serializer.
            case 28 -> new SerializedListStrategy(TextSerializer.instance, 1);
        };
    }
}
