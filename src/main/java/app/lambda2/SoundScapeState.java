/*
 * Holds the sound mixer's UI state as Compose MutableStates created by i1.b_2.t, plus read-only
 * States created by i1.b_2.q from SoundScapeComputed lambdas. The constructor builds the sorted
 * catalog of CustomSoundUiItems once, copies it into a snapshot list of visible sounds, and then
 * wires each derived State to a SoundScapeComputed kind that reads back into this object.
 * getCount, isFavorited and isSelected unwrap those states, and favoriteIconAndTint picks the
 * heart icon and tint during composition.
 */
package app.lambda2;

import androidx.compose.material3.ContentColorKt;

import app.sort.SegmentComparator;
import app.theme3.AppColors;
import app.theme3.ThemeColorsAdapter;
import app.theme3.ThemeUtils;
import app.util4.UiUtilsKt;

import b2.X_2Kt;

import com.dorbenor.app.R;
import com.dorbenor.app.model.sound.CustomSound;
import com.dorbenor.app.model.sound.CustomSoundCategory;
import com.dorbenor.app.ui.model.CustomSoundUiItem;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class SoundScapeState {
    /**
     * Static counter shared by all instances. Each construction takes the current value and then
     * increments it, so the first instance passes 0 to getCyclic, the next 1, and so on.
     */
    public static int nextId;
    /**
     * Fixed catalog of every CustomSound, built once; count and dominant iterate this list, not
     * visibleSounds.
     */
    public final ArrayList sounds;
    public final MutableState loading;
    /**
     * Starts with the same item objects as sounds, in the same order.
     */
    public final SnapshotStateList visibleSounds;
    public final MutableState categories;
    public final MutableState favorite;
    public final MutableState selected;
    public final MutableState expanded;
    public final MutableState dirty;
    public final MutableState category;
    public final MutableState uniqueKey;
    public final MutableState query;
    /** True while the mixer is locked for a user without premium. */
    public final MutableState locked;
    public final State canStop;
    public final State hasSounds;
    public final State canPlay;
    public final State favorited;
    public final State count;
    public final State dominant;
    public final State canAdd;

    public SoundScapeState() {
        // SegmentComparator(13) defines the order shared by sounds and visibleSounds.
        Iterable iterable = ArraysKt.sortedWith(CustomSound.values(), new SegmentComparator(13));
        Iterator it = iterable.iterator();
        // collectionSizeOrDefault presizes the list to the iterable's size, or to 10 when that
        // size is not known.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        while (it.hasNext()) {
            arrayList.add(new CustomSoundUiItem((CustomSound) it.next()));
        }
        this.sounds = arrayList;
        Boolean bool = Boolean.FALSE;
        this.loading = i1.b_2.t(bool);
        final SnapshotStateList soundList = new SnapshotStateList();
        soundList.addAll(arrayList);
        this.visibleSounds = soundList;
        this.categories = i1.b_2.t(ArraysKt.sortedWith(CustomSoundCategory.values(), new SegmentComparator(14)));
        this.favorite = i1.b_2.t(bool);
        this.selected = i1.b_2.t(bool);
        this.expanded = i1.b_2.t(bool);
        this.dirty = i1.b_2.t(bool);
        this.category = i1.b_2.t(CustomSoundCategory.All);
        List miniDesigns = AppColors.Companion.miniDesigns;
        int i = nextId;
        nextId = i + 1;
        // UiUtilsKt.getCyclic picks the uniqueKey value from miniDesigns using this instance's
        // number.
        this.uniqueKey = i1.b_2.t(UiUtilsKt.getCyclic(miniDesigns, i));
        this.query = i1.b_2.t("");
        this.locked = i1.b_2.t(bool);
        // Kind mapping is 0 canStop, 1 hasSounds, 2 canPlay, 4 count, 5 dominant, 6 canAdd and 3
        // favorited. Kinds 1, 2, 3 and 6 read count through getCount, and kind 2 also reads
        // canStop.
        this.canStop = i1.b_2.q(new SoundScapeComputed(this, 0));
        this.hasSounds = i1.b_2.q(new SoundScapeComputed(this, 1));
        this.canPlay = i1.b_2.q(new SoundScapeComputed(this, 2));
        this.count = i1.b_2.q(new SoundScapeComputed(this, 4));
        this.dominant = i1.b_2.q(new SoundScapeComputed(this, 5));
        this.canAdd = i1.b_2.q(new SoundScapeComputed(this, 6));
        this.favorited = i1.b_2.q(new SoundScapeComputed(this, 3));
    }

    public final boolean isSelected() {
        return ((Boolean) this.selected.getValue()).booleanValue();
    }

    public final boolean isFavorited() {
        // favorited is kind 3, which is true only with at least one selected sound and a non-blank
        // query.
        return ((Boolean) this.favorited.getValue()).booleanValue();
    }

    public final int getCount() {
        // Evaluates kind 4, the number of selected items in sounds.
        return ((Number) this.count.getValue()).intValue();
    }

    /**
     * Not favorited gives the outline heart in the disabled color. Favorited with favorite false
     * gives the filled heart. Favorited with favorite true gives the outline heart and the LocalContentColor
     * value, which callers cast to Color.
     */
    public final Pair favoriteIconAndTint(androidx.compose.runtime.Composer composer) {
        // The outline heart id is shared by the first and third branches.
        Integer num = R.drawable.ic_heart_outline;
        if (!isFavorited()) {
            // Each branch opens its own replace group with a distinct key, and every start has a
            // matching end before the return.
            composer.startReplaceGroup(-572778450);
            Pair pair = TuplesKt.to(num, X_2Kt.box(((ThemeColorsAdapter) composer.consume(ThemeUtils.LocalAppColors)).iconDisabled));
            composer.endReplaceGroup();
            return pair;
        } else if (!((Boolean) this.favorite.getValue()).booleanValue()) {
            composer.startReplaceGroup(-572775636);
            Integer num2 = R.drawable.ic_heart_filled;
            Pair pair2 = TuplesKt.to(num2, X_2Kt.box(((ThemeColorsAdapter) composer.consume(ThemeUtils.LocalAppColors)).iconFavorite));
            composer.endReplaceGroup();
            return pair2;
        } else {
            composer.startReplaceGroup(-572773267);
            Pair pair3 = TuplesKt.to(num, composer.consume(ContentColorKt.getLocalContentColor()));
            composer.endReplaceGroup();
            return pair3;
        }
    }

    public final void setFavorite(boolean z) {
        // favorite affects the icon only while favorited is true: false gives the filled heart and
        // true gives the outline heart.
        this.favorite.setValue(z);
    }
}
