package app.database;

import app.container.AppContainer;
import app.koin.Koin;
import app.koin.api.KoinComponent;

public final class KoinAccess implements KoinComponent {

    @Override
    public final Koin getKoin() {
        // Holds no state, so every call reads the container's Koin again.
        return AppContainer.getKoinInstance();
    }
}
