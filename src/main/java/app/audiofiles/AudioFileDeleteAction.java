/*
 * Packages a file and a one-argument callback as a no-argument function. Invoking it passes the
 * stored file to onDelete and returns Unit. The kind value picks a branch, and both branches make
 * that same call.
 */
package app.audiofiles;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AudioFileDeleteAction implements Function0 {
    /**
     * invoke reads this to pick a branch. Both 0 and any other value lead to the same onDelete
     * call.
     */
    public final int kind;
    public final Function1 onDelete;
    public final File file;

    public AudioFileDeleteAction(Function1 onDelete, File file, int kind) {
        this.kind = kind;
        this.onDelete = onDelete;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                onDelete.invoke(file);
                return Unit.INSTANCE;
            }
            default: {
                onDelete.invoke(file);
                return Unit.INSTANCE;
            }
        }
    }
}
