/*
 * Handles both buttons of an IncompleteSessionWarningSheet, chosen by action. Each click turns off
 * the incomplete-session warning setting. It then launches an ElapsedTimerCoroutine on the IO
 * dispatcher in the view model's scope. Action 0 passes 1 to that coroutine, and any other action
 * passes 0.
 */
package app.sleepsession;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.settings.SettingsStore;

import kotlin.Lazy;

import app.concurrency.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final IncompleteSessionWarningSheet owner;

    public ClickListener(IncompleteSessionWarningSheet incompleteSessionWarningSheet, int action) {
        this.action = action;
        this.owner = incompleteSessionWarningSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        IncompleteSessionWarningSheet sheet = this.owner;
        switch (i) {
            case 0: {
                // Reading the Lazy creates the view model on first access and returns the same one
                // afterwards.
                SessionDeleteViewModel sessionDeleteViewModel = (SessionDeleteViewModel) ((Lazy) sheet.viewModel).getValue();
                ((SettingsStore) sessionDeleteViewModel.settings).setShowSleepIncompleteSessionWarning(false);
                // The setting is written before the launch, so the warning stays off even if the
                // coroutine later fails or is cancelled.
                CoroutineScope scope = ViewModelKt.getViewModelScope(sessionDeleteViewModel);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // viewModelScope cancels this work once the view model is cleared.
                CoroutineLauncher.launch(scope, Dispatchers.getIO(), new ElapsedTimerCoroutine(sessionDeleteViewModel, 1), 2);
                return;
            }
            default: {
                SessionDeleteViewModel sessionDeleteViewModel = (SessionDeleteViewModel) ((Lazy) sheet.viewModel).getValue();
                ((SettingsStore) sessionDeleteViewModel.settings).setShowSleepIncompleteSessionWarning(false);
                CoroutineScope scope = ViewModelKt.getViewModelScope(sessionDeleteViewModel);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineLauncher.launch(scope, Dispatchers.getIO(), new ElapsedTimerCoroutine(sessionDeleteViewModel, 0), 2);
                return;
            }
        }
    }
}
