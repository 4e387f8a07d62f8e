// Branches and the kind 3 constructor of DeferredTask for kinds whose creators are not built yet (only kind 2's
// creator, app/ui/compose/WheelPicker.kt, is); kept out of the build (not-built.txt). Moved verbatim from DeferredTask.java.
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

