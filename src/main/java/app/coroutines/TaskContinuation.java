/*
 * Runs the kind-25 body as a one-argument suspend lambda. invoke builds a fresh copy through
 * create, stores the argument in the copy's value field, and then runs invokeSuspend on that copy.
 * invokeSuspend reads target and value from that copy.
 */
package app.coroutines;

import app.settings.SelectedSounds;
import com.dorbenor.app.model.SoundCategory;
import com.dorbenor.app.ui.model.SoundUiItem;
import com.dorbenor.app.ui.sounds.SoundCategoryController;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda of one value that works on [target]; [kind] selects the work. Kind 25: a sounds
 * screen's state follows a stored selection (SelectedSounds): each item is checked when the
 * selection holds its id in the item's category.
 */
public final class TaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;
    public Object value;

    /**
     * Arity 2 matches Function2: the argument plus the continuation.
     */
    public TaskContinuation(Object target, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        TaskContinuation task = new TaskContinuation(this.target, continuation, this.kind);
        // The argument goes on the copy, not on this, so each call keeps its own value.
        task.value = value;
        return task;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TaskContinuation) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Any other kind throws here, so only kind-25 instances can be invoked.
        if (this.kind != 25) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        SoundCategoryController state = (SoundCategoryController) this.target;
        Map<SoundCategory, Set<Integer>> ids = ((SelectedSounds) this.value).getIds();
        for (Map.Entry<SoundCategory, List<SoundUiItem>> entry : state.getCategoryItems().entrySet()) {
            // A category missing from the selection gives null and unchecks every item in it. For
            // example, with selection {A: {3}}, item 3 in A is checked, item 5 in A is unchecked,
            // and all items in B are unchecked.
            Set<Integer> selected = ids.get(entry.getKey());
            for (SoundUiItem item : entry.getValue()) {
                item.setChecked(selected != null && selected.contains(item.getSound().getId()));
            }
        }
        return Unit.INSTANCE;
    }
}
