/*
 * SoundsUiState variant that starts with content and timer hidden, tracks a
 * LorsaZoPickerUiState.Screen starting at Sounds, and holds a selection that starts empty. Its
 * category options are the inherited ones, narrowed by what soundPlayerState holds for each
 * option's type.
 */
package app.tortavio;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.runtime.MutableState;
import app.model.OptionItem;

import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoPickerUiState;

import kotlinx.collections.immutable.ExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LorsaZoViewModel extends SoundsUiState {
    public final boolean enabled;
    public final MutableState screen;
    public final MutableState selection;

    public LorsaZoViewModel() {
        this.showContent.setValue(Boolean.valueOf(false));
        this.showTimer.setValue(Boolean.valueOf(false));
        this.enabled = true;
        this.screen = ComposerUpdater.mutableStateOf(LorsaZoPickerUiState.Screen.Sounds);
        this.selection = ComposerUpdater.mutableStateOf(CollectionsKt.emptyList());
    }

    @Override
    public final ImmutableList getCategoryOptions(Composer composer, int changed) {
        composer.startReplaceGroup(-1547642899);
        Iterable options = super.getCategoryOptions(composer, changed);
        // Only offer categories that actually contain sounds.
        ArrayList filtered = new ArrayList();
        for(Object option: options) {
            // A type missing from soundPlayerState gives null and is dropped, as is one mapped to
            // an empty list; for example, Custom mapped to an empty list disappears from the
            // result.
            Collection sounds = (List)this.soundPlayerState.get(((OptionItem)option).type);
            if(sounds != null && !sounds.isEmpty()) {
                filtered.add(option);
            }
        }
        ImmutableList result = ExtensionsKt.toImmutableList(filtered);
        // This must pair with startReplaceGroup above on every path; an early return between the
        // two calls would leave the composer's groups unbalanced.
        composer.endReplaceGroup();
        return result;
    }

    @Override
    public final boolean isAllowed() {
        // enabled is final and set to true in the constructor, so this always returns true.
        return this.enabled;
    }
}
