/*
 * Serves two Compose call sites with one class. The second constructor sets kind 0, and invoke
 * then redraws RecordingScreens.categoryTabRow; the first sets kind 1, and invoke calls
 * CompositionHelpers.renderLayers. The category and onSelected fields are typed broadly so both
 * cases share storage, and invoke casts them back according to kind.
 */
package app.recording2;

import com.caltevex.soundrecordings.SoundClassificationCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.CompositionHelpers;

public final class DeleteStatementBinder implements Function2 {
    public final /* synthetic */ int changed;
    public final /* synthetic */ float size;
    public final /* synthetic */ List items;
    public final /* synthetic */ Object category;
    public final /* synthetic */ kotlin.Function onSelected;
    public final /* synthetic */ int kind;

    /**
     * In this form category holds a Modifier and onSelected holds the Function2 content, which
     * only the kind 1 branch reads back.
     */
    public /* synthetic */ DeleteStatementBinder(float size, kotlinx.collections.immutable.ImmutableList items, androidx.compose.ui.Modifier category, Function2 onSelected, int changed) {
        this.kind = 1;
        this.size = size;
        this.items = items;
        this.category = category;
        this.onSelected = onSelected;
        this.changed = changed;
    }

    /**
     * In this form category holds a SoundClassificationCategory and onSelected holds a Function1,
     * matching the casts in the kind 0 branch.
     */
    public /* synthetic */ DeleteStatementBinder(List items, SoundClassificationCategory category, Function1 onSelected, float size, int changed) {
        this.kind = 0;
        this.items = items;
        this.category = category;
        this.onSelected = onSelected;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                // Bit 0 is set on the stored flags before they pass through i1.b_2.D; p2 is only
                // checked to be an Integer, and the cast throws on any other type.
                int comebacks = i1.b_2.D(this.changed | 1);
                RecordingScreens.categoryTabRow(this.items, (SoundClassificationCategory) this.category, (Function1) this.onSelected, this.size, composer, comebacks);
                return Unit.INSTANCE;
            default:
                kotlinx.collections.immutable.ImmutableList itemList = (kotlinx.collections.immutable.ImmutableList) this.items;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.category;
                Function2 content = (Function2) this.onSelected;
                androidx.compose.runtime.Composer comp2 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int comebacks2 = i1.b_2.D(this.changed | 1);
                CompositionHelpers.renderLayers(this.size, itemList, modifier, content, comp2, comebacks2);
                return Unit.INSTANCE;
        }
    }
}
