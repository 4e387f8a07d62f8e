package sessionlog;

import app.di.component.KoinComponent;

import app.di.context.AppContainer;

import app.di.core.Koin;

// Base class for Koin components
// Provides access to the shared Koin DI container for resolving dependencies
public abstract class KoinComponentBase implements KoinComponent {

    @Override
    public final Koin getKoin() {
        // Every call returns the shared AppContainer Koin, not a separate container per component.
        return AppContainer.getKoin();
    }

    public abstract int getKind();
}
