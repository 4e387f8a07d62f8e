/*
 * Supplies Koin access from the process-wide global context, which is looked up on every getKoin
 * call.
 */
package app.database;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class KoinAccess implements KoinComponent {

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
