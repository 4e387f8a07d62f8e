/*
 * Runs one sleep-settings action chosen by the int kind. Most kinds post a SleepDialogState, or a
 * RenleFen, to the fragment's view model stateHolder, and kind 4 sets a callback instead. Any kind
 * above 6 builds the sheet's SleepSettingsBinding by looking up its views.
 */
package app.alarm;

import android.view.View;
import android.widget.LinearLayout;


import app.settings.SettingsStore;
import app.ui.binding.SleepSettingsBinding;
import app.ui.util2.ViewUtils;

import callbacks.AlarmCallback;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.dorbenor.app.R;
import com.dorbenor.app.ui.customview.SleepSettingsItemView;

import events.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import time.Clocks;

public final class SleepSettingsAction implements Function0 {
    /**
     * Fixed at construction. Values 0 to 6 select the view-model actions, and any other value
     * builds the binding.
     */
    public final int kind;

    public final SleepSettingsFragment owner;

    public SleepSettingsAction(SleepSettingsFragment sleepSettingsFragment, int i) {
        this.kind = i;
        this.owner = sleepSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SleepSettingsFragment sleepSettingsFragment;
        // Except for the binding branch, every branch returns Unit.INSTANCE, so callers get no
        // result from it.
        switch (this.kind) {
            case 0:
                sleepSettingsFragment = this.owner;
                sleepSettingsFragment.getViewModel().stateHolder.post(SleepDialogState.CLOSED);
                return Unit.INSTANCE;
            case 1:
                sleepSettingsFragment = this.owner;
                sleepSettingsFragment.getViewModel().stateHolder.post(SleepDialogState.ALARM_SOUND);
                return Unit.INSTANCE;
            case 2:
                sleepSettingsFragment = this.owner;
                sleepSettingsFragment.getViewModel().stateHolder.post(SleepDialogState.IDLE);
                return Unit.INSTANCE;
            case 3:
                sleepSettingsFragment = this.owner;
                // The last-viewed time is saved in settings before the event is posted, so
                // whatever handles the event already sees the new timestamp.
                AlarmViewModel viewModel = sleepSettingsFragment.getViewModel();
                SettingsStore settings = viewModel.settings;
                // Wall-clock milliseconds come from Clocks.SYSTEM.
                long currentTimeMillis = Clocks.SYSTEM.currentTimeMillis();
                ((SettingsStore) settings).setLastViewedRenleFen(currentTimeMillis);
                // The event takes the view model's current pendingSessionId at the moment of the
                // call.
                viewModel.stateHolder.post(new RenleFen(viewModel.pendingSessionId));
                return Unit.INSTANCE;
            case 4:
                sleepSettingsFragment = this.owner;
                // This branch posts no dialog state and only passes an AlarmCallback built with 12
                // to the view model.
                sleepSettingsFragment.getViewModel().setCallback(new AlarmCallback(12));
                return Unit.INSTANCE;
            case 5:
                sleepSettingsFragment = this.owner;
                sleepSettingsFragment.getViewModel().stateHolder.post(SleepDialogState.ALARM_TYPE);
                return Unit.INSTANCE;
            case 6:
                sleepSettingsFragment = this.owner;
                AlarmViewModel viewModel2 = sleepSettingsFragment.getViewModel();
                SingleLiveEvent singleLiveEvent = viewModel2.stateHolder;
                // An empty bedtime-reminder list leads to NO_ALARM, and one or more reminders lead
                // to ALARM_SET.
                if (((SettingsStore) viewModel2.settings).getBedtimeReminders().isEmpty()) {
                    singleLiveEvent.post(SleepDialogState.NO_ALARM);
                } else {
                    singleLiveEvent.post(SleepDialogState.ALARM_SET);
                }
                return Unit.INSTANCE;
            default:
                // The default branch looks the views up in a fixed order and stops at the first
                // one missing.
                // The sheet's own layout, inside the bottom sheet's frame (getView() is the frame).
                View findViewById = this.owner.requireChild();
                // i2 always holds the id of the view currently being looked up, so when a lookup
                // fails it names the view for the error message.
                int i2 = R.id.buttonsContainer;
                if ((LinearLayout) ViewUtils.findViewByIdRecursive(findViewById, R.id.buttonsContainer) != null) {
                    i2 = R.id.sleepSettingsAlarmSound;
                    SleepSettingsItemView sleepSettingsItemView = (SleepSettingsItemView) ViewUtils.findViewByIdRecursive(findViewById, R.id.sleepSettingsAlarmSound);
                    if (sleepSettingsItemView != null) {
                        i2 = R.id.sleepSettingsAlarmType;
                        SleepSettingsItemView sleepSettingsItemView2 = (SleepSettingsItemView) ViewUtils.findViewByIdRecursive(findViewById, R.id.sleepSettingsAlarmType);
                        if (sleepSettingsItemView2 != null) {
                            i2 = R.id.sleepSettingsBedtimeReminder;
                            SleepSettingsItemView sleepSettingsItemView3 = (SleepSettingsItemView) ViewUtils.findViewByIdRecursive(findViewById, R.id.sleepSettingsBedtimeReminder);
                            if (sleepSettingsItemView3 != null) {
                                i2 = R.id.sleepSettingsGentleAwakening;
                                SleepSettingsItemView sleepSettingsItemView4 = (SleepSettingsItemView) ViewUtils.findViewByIdRecursive(findViewById, R.id.sleepSettingsGentleAwakening);
                                if (sleepSettingsItemView4 != null) {
                                    i2 = R.id.sleepSettingsLorsaZo;
                                    SleepSettingsItemView sleepSettingsItemView5 = (SleepSettingsItemView) ViewUtils.findViewByIdRecursive(findViewById, R.id.sleepSettingsLorsaZo);
                                    if (sleepSettingsItemView5 != null) {
                                        i2 = R.id.sleepSettingsRenleFen;
                                        SleepSettingsItemView sleepSettingsItemView6 = (SleepSettingsItemView) ViewUtils.findViewByIdRecursive(findViewById, R.id.sleepSettingsRenleFen);
                                        if (sleepSettingsItemView6 != null) {
                                            i2 = R.id.sleepSettingsWakeUpWindow;
                                            SleepSettingsItemView sleepSettingsItemView7 = (SleepSettingsItemView) ViewUtils.findViewByIdRecursive(findViewById, R.id.sleepSettingsWakeUpWindow);
                                            if (sleepSettingsItemView7 != null) {
                                                // The root is cast to FadingEdgeLayout, so the child
                                                // returned by requireChild must be that layout type.
                                                return new SleepSettingsBinding((FadingEdgeLayout) findViewById, sleepSettingsItemView, sleepSettingsItemView2, sleepSettingsItemView3, sleepSettingsItemView4, sleepSettingsItemView5, sleepSettingsItemView6, sleepSettingsItemView7);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If sleepSettingsAlarmType is missing, i2 still holds that id, and the exception
                // message gives its resource name.
                String resourceName = findViewById.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
