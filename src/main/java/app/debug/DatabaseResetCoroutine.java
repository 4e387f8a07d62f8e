package app.debug;

import android.net.Uri;

import app.settings.SettingsStore;

import app.settings.SleepSoundSource;

import app.calendar2.LocalDateCache;

import app.cache.reset.CacheTokenBus;

import app.cache.reset.CacheTargets;

import app.cache.reset.ClearToken;

import app.cache.reset.ResetToken;

import app.chart.jobs.DemoDataLoader;

import app.chart.jobs.SyncCoroutine;

import app.core.StorageUsage;

import app.scope.AppScope;

import app.lorsazo.SoundsActionRef;

import androidx.compose.runtime.MutableState;

import app.holder.x1_2;

import app.concurrency.d0_2;

import app.concurrency.f0_2;

import app.concurrency.q0_2;

import kotlin.coroutines.Continuation;

import lr.i_2;

import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 erases the database and resets caches and settings; mode 1 restores the database from the
 * selected file.
 */
public final class DatabaseResetCoroutine extends i_2 implements Function2 {
    public final int mode;
    public final DataImportViewModel owner;

    public DatabaseResetCoroutine(DataImportViewModel owner, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final c_2 create(Object p1, Continuation completion) {
        // The mode must be carried over, since invoke runs the newly created instance rather than
        // this one.
        switch (mode) {
            case 0:
                return new DatabaseResetCoroutine(this.owner, completion, 0);

            default:
                return new DatabaseResetCoroutine(this.owner, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d0_2 scope = (d0_2) p1;
        Continuation completion = (Continuation) p2;
        switch (mode) {
            case 0:
                return ((DatabaseResetCoroutine) create(scope,
                        completion)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((DatabaseResetCoroutine) create(scope,
                        completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    DataImportViewModel viewModel = owner;
                    viewModel.database.j();
                    LocalDateCache sessionStore = viewModel.selectedSessionStore;
                    final CacheTokenBus cacheBridge = sessionStore.cacheBridge;
                    cacheBridge.dispatchTokens(ResetToken.INSTANCE);
                    cacheBridge.dispatchTokens(ClearToken.INSTANCE);
                    final HashMap cacheByDate = sessionStore.cacheByDate;
                    cacheByDate.clear();
                    cacheByDate.clear();
                    final SleepSoundSource settings = viewModel.settings;
                    final SettingsStore store = (SettingsStore) settings;
                    store.defaultRenleFenLanguage.setValue(SettingsStore.propertyRefs[24], store, null);
                    ((SettingsStore) settings).setLastSessionDate(0L);
                    ((SettingsStore) settings).setCurrentSessionRefDate(0L);
                    DataImportViewModel.access$showError(viewModel.uiState, "DB is erased");
                    viewModel.resetCacheBridge.dispatchTokens(CacheTargets.INSTANCE);
                    final DemoDataLoader demoDatabase = viewModel.demoDatabase;
                    final ns.d_2 appScope = AppScope.scope;
                    final ps.d_2 defaultDispatcher = q0_2.a;
                    // The demo sync is launched on the app scope, not on this coroutine, and is
                    // not awaited before hasSessions is cleared.
                    f0_2.D(appScope, ps.c_2.c, new SyncCoroutine(demoDatabase, null, 0), 2);
                    ((SettingsStore) settings).setHasSessions(false);

                    return Unit.INSTANCE;
                }

            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    try {
                        DataImportViewModel viewModel = owner;
                        final Uri fileUri = viewModel.selectedFileUri;
                        // Without a chosen file nothing is restored, and only the error flag is
                        // cleared.
                        if (fileUri == null) {
                            ((MutableState) viewModel.uiState.isError).setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        }
                        // The app scope receives a CancellationException with this message before
                        // the database is closed and restored.
                        f0_2.j(AppScope.scope, new CancellationException("Restoring DB, all stop!"));

                        final x1_2 closeBarrier = owner.database.g;
                        closing: {
                            synchronized (closeBarrier) {
                                // Only the caller that flips the flag from false to true runs the
                                // close; a later caller goes straight to the restore.
                                if (!((AtomicBoolean) closeBarrier.d).compareAndSet(false, true)) {
                                    break closing;
                                }
                            }
                            // Wait until nothing holds the database any more, then close it.
                            final AtomicInteger blockers = (AtomicInteger) closeBarrier.c;
                            // The loop spins on the counter without sleeping or suspending.
                            while (blockers.get() != 0) {
                            }
                            ((SoundsActionRef) closeBarrier.b).invoke();
                        }

                        // This is reached after the close step, whether this call closed the
                        // database or another had already set the flag.
                        StorageUsage restored = owner.restoreDbUseCase.restore(fileUri);
                        DataImportViewModel.access$showError(owner.uiState, "Done\nDB restored!\n" + restored + "\nKill the app for restart");
                    } catch (Throwable error) {
                        // Any failure is shown as text with its message. The flags below are then
                        // set in both outcomes.
                        DataImportViewModel.access$showError(owner.uiState, "Error!:\n" + error.getMessage());
                    }
                    ((MutableState) owner.uiState.isErased).setValue(Boolean.TRUE);
                    ((MutableState) owner.uiState.isError).setValue(Boolean.FALSE);

                    return Unit.INSTANCE;
                }
        }
    }
}
