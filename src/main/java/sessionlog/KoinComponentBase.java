package sessionlog;

import org.koin.core.component.KoinComponent;

import org.koin.core.context.GlobalContext;

import org.koin.core.Koin;

// Base class for Koin components
// Provides access to the shared Koin DI container for resolving dependencies
public abstract class KoinComponentBase implements KoinComponent {

    @Override
    public final Koin getKoin() {
        // Every call returns the shared AppContainer Koin, not a separate container per component.
        return GlobalContext.INSTANCE.get();
    }

    public abstract int getKind();
}
