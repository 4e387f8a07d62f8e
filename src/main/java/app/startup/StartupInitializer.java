/*
 * Runs start-up once per process. The first init call builds a Cam16Constants from the context and
 * tries to place it in ClassificationInterest's initializer slot; later calls return at once.
 */
package app.startup;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import initialization.ClassificationInterest;

public abstract class StartupInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void init(Context context) {
        // getAndSet lets only the first caller through, even across threads; every later call
        // returns here without using context.
        if (initialized.getAndSet(true)) {
            return;
        }
        Cam16Constants constants = new Cam16Constants(context);
        // Even on this first call, an initialization already completed elsewhere is treated as an
        // error.
        if (ClassificationInterest.isInitialized.get()) {
            throw new IllegalStateException("Already initialized");
        }
        AtomicReference pending = ClassificationInterest.initializer;
        // Retry while the slot is still empty; fail once another initializer has been stored.
        do {
            if (pending.compareAndSet(null, constants)) {
                return;
            }
        } while (pending.get() == null);
        // Reached when compareAndSet failed and the slot already holds another value.
        throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
    }
}
