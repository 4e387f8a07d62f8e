/*
 * Comparator with two modes chosen by kind; key and scope change type with the mode. Kind 0 orders
 * SleepNotes by whether the view model reports them visible for the given set. Any other kind
 * orders SoundRecordings by the rank of their first interest that matches the category, using the
 * holder's content as the SoundClassificationManager.
 */
package app.renlefen;

import app.database.SleepNote;
import app.holder.ComponentHolder;
import app.recording.SoundClassificationManager;
import app.recording.SoundRecording;
import app.ui.util2.ViewUtils;
import util.comparison.Comparisons;

import com.caltevex.soundrecordings.SoundClassificationCategory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Set;

public final class NoteComparator implements Comparator {
    public final int kind;
    public final Object key;
    public final Object scope;

    public NoteComparator(int n, Object object, Object object2) {
        this.kind = n;
        this.key = object;
        this.scope = object2;
    }

    @Override
    public final int compare(Object object, Object object2) {
        int n2 = this.kind;
        if (n2 == 0) {
            SleepNote sleepNote = (SleepNote)object;
            RenleFenViewModel2 viewModel = (RenleFenViewModel2)this.key;
            Set set = (Set)this.scope;
            // Visibility is negated before comparing, so with false ordered before true, visible
            // notes sort ahead of hidden ones.
            return Comparisons.compareValues(!viewModel.isItemVisible(sleepNote, set), !viewModel.isItemVisible((SleepNote)object2, set));
        }
        ArrayList interests = ((SoundRecording)object2).classificationInterests;
        SoundClassificationCategory category = (SoundClassificationCategory)this.key;
        ComponentHolder holder = (ComponentHolder)this.scope;
        // The second recording's rank is passed first, which reverses the order. If a ranks 1 and
        // b ranks 3, compare(a, b) compares 3 with 1, so higher ranks sort earlier.
        return Comparisons.compareValues(ViewUtils.firstMatchingCategory(interests, category, (SoundClassificationManager)holder.content).rank(), ViewUtils.firstMatchingCategory(((SoundRecording)object).classificationInterests, category, (SoundClassificationManager)holder.content).rank());
    }
}
