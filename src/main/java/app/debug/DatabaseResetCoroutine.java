/*
 * Runs one of two database jobs for a DataImportViewModel as a coroutine body, picked by mode.
 * Mode 0 erases all tables, resets the session caches and session settings, then reseeds demo
 * data. Any other mode restores the database from the file the view model has selected. Each path
 * reports its outcome as text through DataImportViewModel.showError and ends with Unit. create and
 * invoke carry the mode into each fresh instance, so a started block runs the job it was built
 * for.
 */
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

import app.core.StorageUsage;

import app.scope.AppScope;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import lr.i_2;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class DatabaseResetCoroutine extends i_2 implements Function2 {
    public final int mode;
    public final DataImportViewModel owner;

    public DatabaseResetCoroutine(DataImportViewModel owner, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        // Any nonzero mode becomes 1, which takes the same restore path as every other nonzero
        // value.
        switch (mode) {
            case 0:
                return new DatabaseResetCoroutine(this.owner, completion, 0);

            default:
                return new DatabaseResetCoroutine(this.owner, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        // Both cases do the same thing: build a fresh copy bound to the given completion and start
        // it with Unit.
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
                    // Rethrows if the value passed in carries a failure, before any data is
                    // touched.
                    ResultKt.throwOnFailure(obj);
                    DataImportViewModel viewModel = owner;
                    // After the tables are wiped, the selected session's cached state is reset
                    // too: ResetToken and then ClearToken go to the cache bridge, and the per-date
                    // map is emptied.
                    viewModel.getDb().clearAllTables();
                    LocalDateCache sessionStore = viewModel.getSelectedSessionStore();
                    final CacheTokenBus cacheBridge = sessionStore.getCacheBridge();
                    cacheBridge.dispatchTokens(ResetToken.INSTANCE);
                    cacheBridge.dispatchTokens(ClearToken.INSTANCE);
                    final HashMap cacheByDate = sessionStore.getCacheByDate();
                    cacheByDate.clear();
                    cacheByDate.clear();
                    final SleepSoundSource settings = viewModel.getSettings();
                    final SettingsStore store = (SettingsStore) settings;
                    // Session settings are zeroed: the default language becomes null, and the last
                    // and current session dates become 0.
                    store.setDefaultRenleFenLanguage(null);
                    ((SettingsStore) settings).setLastSessionDate(0L);
                    ((SettingsStore) settings).setCurrentSessionRefDate(0L);
                    DataImportViewModel.showError(viewModel.uiState, "DB is erased");
                    // CacheTargets goes to the separate reset bridge after the erase message is
                    // set.
                    viewModel.getResetCacheBridge().dispatchTokens(CacheTargets.INSTANCE);
                    final DemoDataLoader demoDatabase = viewModel.getDemoDb();
                    final CoroutineScope appScope = AppScope.scope;
                    final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Demo data is generated in the app-wide scope on the IO dispatcher, not in
                    // this coroutine, so this block does not wait for it; setHasSessions(false)
                    // below can run before generation finishes.
                    BuildersKt.launch(appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (sync, continuation) -> demoDatabase.generateDemoData((Continuation) continuation));
                    ((SettingsStore) settings).setHasSessions(false);

                    return Unit.INSTANCE;
                }

            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    try {
                        DataImportViewModel viewModel = owner;
                        final Uri fileUri = viewModel.getSelectedFileUri();
                        // Without a selected file nothing is restored; only isError is reset, and
                        // the early return also skips the isErased update below.
                        if (fileUri == null) {
                            ((MutableState) viewModel.uiState.isError).setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        }
                        // Cancelling AppScope stops its running coroutines before the database is
                        // closed; later launches in that cancelled scope are cancelled at once.
                        CoroutineScopeKt.cancel(AppScope.scope, new CancellationException("Restoring DB, all stop!"));

                        // Close waits until nothing holds the database any more; only the first caller
                        // closes it, a later one goes straight to the restore.
                        owner.getDb().close();

                        // The StorageUsage result is appended to the success text through its
                        // toString.
                        StorageUsage restored = owner.getRestoreDbUseCase().restoreBackup(fileUri);
                        DataImportViewModel.showError(owner.uiState, "Done\nDB restored!\n" + restored + "\nKill the app for restart");
                    } catch (Throwable error) {
                        DataImportViewModel.showError(owner.uiState, "Error!:\n" + error.getMessage());
                    }
                    ((MutableState) owner.uiState.isErased).setValue(Boolean.TRUE);
                    ((MutableState) owner.uiState.isError).setValue(Boolean.FALSE);

                    return Unit.INSTANCE;
                }
        }
    }
}
