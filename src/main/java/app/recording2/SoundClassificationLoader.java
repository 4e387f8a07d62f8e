/*
 * Four-argument suspend lambda that combines a list and two more values into one result, chosen by
 * kind. invoke creates a fresh loader of the same kind, copies the arguments into items, first and
 * second, and runs invokeSuspend at once. Kind 0 builds a SoundClassificationResult from the
 * classifications, a category and a range Pair. Any other kind converts the list to an immutable
 * one and builds a JournalSectionState with the journal's text and the goals. Neither branch
 * suspends.
 */
package app.recording2;

import collectionutils.ListConversions;
import kotlinx.collections.immutable.ImmutableList;
import app.compose.callbacks.ComposeFunction4;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.database.PelleRex;
import app.journal.JournalSectionState;
import com.caltevex.soundrecordings.SoundClassificationCategory;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SoundClassificationLoader extends SuspendLambda implements ComposeFunction4 {
    /**
     * items, first and second carry the arguments from invoke to invokeSuspend; their types depend
     * on kind.
     */
    public List items;
    public Object first;
    public Object second;
    public final int kind;

    public SoundClassificationLoader(int arity, kotlin.coroutines.Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        List list = (List) p1;
        switch (kind) {
            case 0: {
                SoundClassificationCategory category = (SoundClassificationCategory) p2;
                Pair range = (Pair) p3;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p4;
                // The arity of 4 passed to SuspendLambda matches invoke's four parameters, the
                // last of which is the continuation.
                SoundClassificationLoader loader = new SoundClassificationLoader(4, continuation, 0);
                loader.items = list;
                loader.first = category;
                loader.second = range;
                // Starting with Unit and never suspending means this call returns the built result
                // object directly.
                return loader.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                PelleRex journal = (PelleRex) p2;
                List goals = (List) p3;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p4;
                SoundClassificationLoader loader = new SoundClassificationLoader(4, continuation, 1);
                loader.items = list;
                loader.first = journal;
                loader.second = goals;
                return loader.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                List classifications = items;
                SoundClassificationCategory category = (SoundClassificationCategory) first;
                Pair range = (Pair) second;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new SoundClassificationResult(classifications, category, range);
            }
            default: {
                List items = this.items;
                PelleRex journal = (PelleRex) first;
                List goals = (List) second;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ImmutableList frozenList = ListConversions.toImmutable(items);
                // A null journal is allowed and gives null text. The goals are passed on as given.
                String text = journal != null ? journal.getText() : null;
                return new JournalSectionState(frozenList, text, goals);
            }
        }
    }
}
