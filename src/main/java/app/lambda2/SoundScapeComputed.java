/*
 * Computes one value derived from a SoundScapeState for each kind, and SoundScapeState wraps each
 * instance in a read-only State. Kinds read other states of the same object, so they depend on
 * each other: kinds 2, 3 and 6 read the count that kind 4 produces, and kind 2 also reads kind 0
 * through canStop.
 */
package app.lambda2;

import com.dorbenor.app.model.sound.CustomSound;
import com.dorbenor.app.ui.model.CustomSoundUiItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SoundScapeComputed implements Function0 {
    /**
     * Picks the branch in invoke; SoundScapeState creates kinds 0 through 6, and kind 6 falls
     * through to default.
     */
    public final int kind;
    public final SoundScapeState state;

    public SoundScapeComputed(SoundScapeState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 is the inverse of dirty and is exposed as canStop.
                return Boolean.valueOf(!((Boolean) this.state.dirty.getValue()).booleanValue());
            case 1:
                return Boolean.valueOf(this.state.getCount() > 0);
            case 2:
                // True only with at least one selected sound and canStop false, which means dirty
                // is true. With count 2 and dirty true the result is TRUE; with count 0 it is
                // FALSE whatever dirty holds.
                if (this.state.getCount() <= 0 || ((Boolean) this.state.canStop.getValue()).booleanValue()) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 3:
                // Needs at least one selected sound and a non-empty result of StringsKt.trim on the
                // query.
                if (this.state.getCount() <= 0 || StringsKt.trim((String) this.state.query.getValue()).toString().length() <= 0) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 4: {
                ArrayList arrayList = this.state.sounds;
                int i = 0;
                if (arrayList == null || !arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // Counts the selected items in the full catalog. If the pre-increment goes
                        // negative, the int has overflowed, and CollectionsKt.throwCountOverflow
                        // reports it.
                        if (((CustomSoundUiItem) it.next()).isSelected() && ++i < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                return Integer.valueOf(i);
            }
            case 5: {
                CustomSound customSound;
                ArrayList arrayList2 = this.state.sounds;
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    CustomSoundUiItem customSoundUiItem = (CustomSoundUiItem) next;
                    // Keeps selected items with a finite volume. Infinities fail the bound and NaN
                    // fails every comparison, so neither can win the maximum below.
                    if (customSoundUiItem.isSelected() && Math.abs(customSoundUiItem.getVolume()) <= 3.4028235E38f) {
                        arrayList3.add(next);
                    }
                }
                // selected item with the highest volume
                Iterator it3 = arrayList3.iterator();
                Object loudest;
                if (!it3.hasNext()) {
                    loudest = null;
                } else {
                    loudest = it3.next();
                    if (it3.hasNext()) {
                        float maxVolume = ((CustomSoundUiItem) loudest).getVolume();
                        do {
                            Object candidate = it3.next();
                            float volume = ((CustomSoundUiItem) candidate).getVolume();
                            // Only a strictly greater volume replaces the current winner, so on a
                            // tie the earlier item stays. With volumes 0.3, 0.7, 0.7, the first
                            // 0.7 item wins.
                            if (Float.compare(maxVolume, volume) < 0) {
                                loudest = candidate;
                                maxVolume = volume;
                            }
                        } while (it3.hasNext());
                    }
                }
                CustomSoundUiItem customSoundUiItem2 = (CustomSoundUiItem) loudest;
                Integer soundRes = null;
                // The result stays null when no selected item has a finite volume or the winner
                // has no CustomSound; otherwise it is the winner's sound key.
                if (!(customSoundUiItem2 == null || (customSound = customSoundUiItem2.getCustomSound()) == null)) {
                    soundRes = customSound.getSoundKey();
                }
                return soundRes;
            }
            default:
                // Kind 6, exposed as canAdd, is true while fewer than 10 sounds are selected: 9
                // gives TRUE and 10 gives FALSE.
                return Boolean.valueOf(this.state.getCount() < 10);
        }
    }
}
