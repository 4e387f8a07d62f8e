package app.howtouse;

import androidx.compose.material3.q7_2;

import app.types.AlarmViewModel;
import app.types.SaveHandler;

import app.compose.graphics.ComposeColor;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import app.concurrency.CoroutineLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.units.ChartOffset;

import app.layout.LayoutHelperBase;

import app.cache.CacheDescriptor;
import app.cache.BaseWaveView;

import app.arrays.ArrayUtils;

import app.lambda2.MixerEventHandler;
import app.lambda2.SoundScapeState;
import app.lambda2.SoundscapeMixerViewModel;

import app.scroll.ScrollController;

/**
 * Deferred action whose behaviour depends on kind. The meaning of first, second and index changes
 * with each kind, so the casts in invoke must match the constructor that was used.
 */
public final class DeferredTask implements Function0 {
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * General constructor, with the kind as the last argument. Kinds 2 and 3 also have their own
     * constructors below.
     */
    public DeferredTask(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope contextProvider = (CoroutineScope) this.first;
                ScrollController scrollController = (ScrollController) this.second;
                // Launches q7_2 with the scroll controller and index on the given context
                // provider. The call returns without waiting for it.
                CoroutineLauncher.launch(contextProvider, null, new q7_2(scrollController, this.index, null, 1), 3);
                return Unit.INSTANCE;
            case 1:
                MixerEventHandler mixerEventHandler = (MixerEventHandler) this.first;
                // index must lie within the colour list, or get throws IndexOutOfBoundsException.
                long j = ((ComposeColor) ((List) this.second).get(this.index)).value;
                SoundScapeState soundScapeState = ((SoundscapeMixerViewModel) mixerEventHandler).mixerState;
                // The colour is stored in the mixer state first, and then the state is flagged as
                // favourite.
                soundScapeState.uniqueKey.setValue(new ComposeColor(j));
                soundScapeState.setFavorite(true);
                return Unit.INSTANCE;
            case 2:
                // Float division, so an index of 0 gives infinity or NaN instead of throwing.
                // Example: toInt returning 300 with index 4 gives 75.0.
                return Float.valueOf((float) ((LayoutHelperBase) this.first).toInt(((ChartOffset) ((MutableState) this.second).getValue()).packedValue) / this.index);
            default:
                String str = (String) this.first;
                SaveHandler saveHandler = (AlarmViewModel) this.second;
                int i = this.index;
                // Builds one descriptor per element, each named with the prefix, a dot and the
                // element name, e.g. "a" and "b" give "a.b". index must not exceed the length of
                // elementNames.
                CacheDescriptor[] cacheDescriptorArr = new CacheDescriptor[i];
                for (int i2 = 0; i2 < i; i2++) {
                    cacheDescriptorArr[i2] = ArrayUtils.build(str + "." + saveHandler.elementNames[i2], BaseWaveView.DEFAULT_KIND, new CacheDescriptor[0]);
                }
                return cacheDescriptorArr;
        }
    }

    /**
     * Fixed to kind 3, where index is the number of descriptors to build.
     */
    public DeferredTask(int i, String str, AlarmViewModel alarmViewModel) {
        this.kind = 3;
        this.first = str;
        this.second = alarmViewModel;
        this.index = i;
    }

    /**
     * Fixed to kind 2, where index is the divisor.
     */
    public DeferredTask(LayoutHelperBase layoutHelperBase, int i, MutableState mutableState) {
        this.kind = 2;
        this.first = layoutHelperBase;
        this.index = i;
        this.second = mutableState;
    }
}
